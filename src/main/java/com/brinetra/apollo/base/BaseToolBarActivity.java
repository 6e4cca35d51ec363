package com.brinetra.apollo.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.wechatgj.app.R;

/**
 * Screen with the app's toolbar above its layout: a centred title with a progress mark beside it, a left
 * text, and on the right a text button and an icon button.
 */
public abstract class BaseToolBarActivity extends BaseActivity {

    /**
     * Right-hand toolbar button listener.
     */
    public interface NavigationClickListener extends View.OnClickListener {
    }

    public Toolbar toolbar;

    /** The toolbar title; {@link #mTvTitle} is the same view. */
    public TextView titleView;

    public TextView mTvTitle;

    /** The progress mark beside the title; {@link #progressView} is the same view. */
    public View loadingView;

    public View progressView;

    public TextView leftTV;

    public TextView rightTV;

    public ImageView rightIcon;

    @Override
    public void setContentView(int layoutResID) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_base_toolbar, null);
        ViewGroup content = root.findViewById(R.id.base_content);
        LayoutInflater.from(this).inflate(layoutResID, content, true);
        setContentView(root);
        toolbar = root.findViewById(R.id.toolbar);
        titleView = root.findViewById(R.id.tv_toolbar_title);
        mTvTitle = titleView;
        loadingView = root.findViewById(R.id.pb_toolbar_loading);
        progressView = loadingView;
        leftTV = root.findViewById(R.id.tv_toolbar_left);
        rightTV = root.findViewById(R.id.tv_toolbar_right);
        rightIcon = root.findViewById(R.id.iv_toolbar_right);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(showBackButton());
        }
        leftTV.setOnClickListener(v -> onBackPressed());
        int titleRes = getTitleRes();
        if (titleRes != 0) {
            setTitle(titleRes);
        }
    }

    // ---- hooks (subclasses override one name of each) ----

    public int getTitleRes() {
        return getTitleResId();
    }

    public int getTitleResId() {
        return getTitleId();
    }

    public int getTitleId() {
        return getTitleBarType();
    }

    public int getTitleBarType() {
        return 0;
    }

    public int getMenuResId() {
        return getMenuId();
    }

    public int getMenuId() {
        return 0;
    }

    public boolean showBackButton() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int menuRes = getMenuResId();
        if (menuRes != 0) {
            getMenuInflater().inflate(menuRes, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    // ---- title ----

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    public void setToolbarText(String title) {
        setTitle(title);
    }

    public void initToolbar(String title) {
        setTitle(title);
    }

    public void initSimpleToolbar(String title) {
        setTitle(title);
    }

    public void initHeader(String title) {
        setTitle(title);
    }

    public void initHeaderText(String title) {
        setTitle(title);
    }

    public void setupToolbarTitle(String title) {
        setTitle(title);
    }

    public void setTitleBar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    public void hideTitleBar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    // ---- left ----

    public void setLeftText(String text) {
        leftTV.setText(text);
        leftTV.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Left text with an optional icon before it (0 for none).
     */
    public void setLeftTitle(String text, int iconRes) {
        setLeftText(text);
        leftTV.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        if (iconRes != 0) {
            leftTV.setVisibility(View.VISIBLE);
        }
    }

    // ---- right text ----

    public void setRightText(String text) {
        rightTV.setText(text);
        rightTV.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setRightText(String text, View.OnClickListener listener) {
        setRightText(text);
        rightTV.setOnClickListener(listener);
    }

    public void setRightTextRes(int stringRes, View.OnClickListener listener) {
        setRightText(getString(stringRes), listener);
    }

    public void setRightTitle(String text) {
        setRightText(text);
    }

    public void setMenuText(String text) {
        setRightText(text);
    }

    public void setToolbarMenuText(String text) {
        setRightText(text);
    }

    public void setRightTextColor(int colorRes) {
        rightTV.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    public TextView getRightView() {
        return rightTV;
    }

    public TextView getRightTV() {
        return rightTV;
    }

    // ---- right button: a string resource shows as text, a drawable as an icon ----

    public void setRightButton(int res, View.OnClickListener listener) {
        if ("string".equals(getResources().getResourceTypeName(res))) {
            setRightTextRes(res, listener);
        } else {
            setRightIcon(res, listener);
        }
    }

    public void setRightButtonClickListener(int res, NavigationClickListener listener) {
        setRightButton(res, listener);
    }

    public void setRightButtonColor(int colorRes) {
        setRightTextColor(colorRes);
    }

    public void setRightButtonVisibility(int visibility) {
        rightTV.setVisibility(visibility);
        rightIcon.setVisibility(visibility);
    }

    // ---- right icon ----

    public void setRightIcon(int drawableRes, View.OnClickListener listener) {
        rightIcon.setImageResource(drawableRes);
        rightIcon.setOnClickListener(listener);
        rightIcon.setVisibility(View.VISIBLE);
    }

    public void setRightIconVisibility(int visibility) {
        rightIcon.setVisibility(visibility);
    }

    // ---- colours ----

    public void setToolbarColor(int colorRes) {
        toolbar.setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    public void setToolbarBackground(int colorRes) {
        setToolbarColor(colorRes);
    }

    public void setStatusBarColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }
}
