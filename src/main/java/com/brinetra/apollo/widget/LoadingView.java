/*
 * Overlays a page's content with one of three state views (loading, empty or error) and switches
 * between them and the content. Layout ids come from the loadLayout attributes, with built-in
 * defaults. The loading view is inflated in the constructor, while the empty and error views are
 * inflated the first time they are shown and then reused. Each of the loading, empty and error
 * paths makes its own view visible and hides every other registered view and contentView. tipsText
 * and imageView are re-pointed at the views of whichever state was shown last.
 */
package com.brinetra.apollo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wechatgj.app.R;

/**
 * page 加载状态管理
 *
 */
public class LoadingView extends FrameLayout {
    /**
     * State views keyed by their layout resource id; a view enters here once inflated and is never
     * removed, so the hide loops cover every state created so far.
     */
    public SparseArray<View> views = new SparseArray<>();
    public LayoutInflater inflater;
    public ImageView imageView;
    public TextView tipsText;
    public TextView actionButton;
    public int loadingLayoutId;
    public int emptyLayoutId;
    public int errorLayoutId;
    public OnClickListener retryListener;
    /**
     * contentView is the page's own child from XML, the other three are the inflated state views;
     * empty and error stay null until first shown.
     */
    public View contentView, loadingView, emptyView, errorView;

    public LoadingView(@NonNull Context context) {
        this(context, null);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indices 0, 1 and 2 below follow the attribute order of the loadLayout styleable; an
        // attribute left unset falls back to the default layout.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.brinetra.apollo.R.styleable.loadLayout);
        emptyLayoutId = typedArray.getResourceId(0, R.layout.empty_view);
        errorLayoutId = typedArray.getResourceId(1, R.layout.error_view);
        loadingLayoutId = typedArray.getResourceId(2, R.layout.loading_view);
        inflater = LayoutInflater.from(getContext());
        typedArray.recycle();
        // Inflated with no parent, so addView gives it FrameLayout's default match-parent size; it
        // stays hidden until showLoadingView runs.
        loadingView = inflater.inflate(loadingLayoutId, null);
        if (loadingView.getVisibility() != GONE) {
            loadingView.setVisibility(GONE);
        }
        addView(loadingView);
        views.put(loadingLayoutId, loadingView);
    }

    public void showLoading(String tips, @DrawableRes int ivRes) {
        showLoading(tips, ivRes, null);
    }

    /**
     * Same as the two-argument form, then puts one listener on both the image and the whole empty
     * view; a null listener clears both.
     */
    public void showEmpty(String tips, int imageId, OnClickListener click) {
        showEmpty(tips, imageId);
        imageView.setOnClickListener(click);
        emptyView.setOnClickListener(click);
    }

    public void showEmpty(String emptyTips, @DrawableRes int ivRes) {
        emptyView = views.get(emptyLayoutId);
        if (emptyView == null) {
            emptyView = inflater.inflate(emptyLayoutId, null);
            addView(emptyView);
            views.put(emptyLayoutId, emptyView);
            actionButton = emptyView.findViewById(R.id.btn_event);
        }
        // Looked up on every call, because another show method may have pointed these fields at
        // its own views; the button, by contrast, is found only on first inflation.
        tipsText = emptyView.findViewById(R.id.tv_tips);
        imageView = emptyView.findViewById(R.id.iv_image);
        if (emptyView.getVisibility() != VISIBLE) {
            emptyView.setVisibility(VISIBLE);
        }
        //隐藏其他view
        for (int i = 0, size = views.size(); i < size; i++) {
            if (views.keyAt(i) != emptyLayoutId) {
                View view = views.valueAt(i);
                if (view != null && view.getVisibility() != GONE) {
                    views.valueAt(i).setVisibility(View.GONE);
                }
            }
        }
        //隐藏内容页
        if (contentView != null) {
            contentView.setVisibility(GONE);
        }
        tipsText.setText(emptyTips);
        if (ivRes != 0) {
            imageView.setImageResource(ivRes);
        }
        // Hidden on every call, including a zero image resource that keeps the current image;
        // showEmptyWithButton shows it again afterwards.
        actionButton.setVisibility(View.GONE);
    }

    public void showEmptyWithButton(String emptyTips, String buttonText, OnClickListener listener) {
        // Must come first because showEmpty hides the button that the next lines show; passing 0
        // leaves the layout's image as it is.
        showEmpty(emptyTips, 0);
        actionButton.setText(buttonText);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(listener);
    }



    /**
     * showLoadingView has to run first so that tipsText and imageView belong to the loading layout
     * rather than to a state shown earlier.
     */
    public void showLoading(String tips, @DrawableRes int ivRes, OnClickListener listener) {
        showLoadingView();
        tipsText.setText(tips);
        if (ivRes != 0) {
            imageView.setImageResource(ivRes);
        }
        imageView.setOnClickListener(listener);
    }

    /**
     * The listener goes on both the image and the whole error view, and on the image it replaces
     * the retry handler set at first inflation.
     */
    public void showError(String tips, @DrawableRes int ivRes, OnClickListener listener) {
        showErrorView();
        tipsText.setText(tips);
        if (ivRes != 0) {
            imageView.setImageResource(ivRes);
        }
        imageView.setOnClickListener(listener);
        errorView.setOnClickListener(listener);
    }
    /**
     * Hides every registered state view, loading included, and shows contentView if one was found.
     */
    public void showContent() {
        //隐藏其他view
        for (int i = 0, size = views.size(); i < size; i++) {
            View view = views.valueAt(i);
            if (view != null && view.getVisibility() != GONE) {
                views.valueAt(i).setVisibility(GONE);
            }
        }
        if (contentView != null) {
            contentView.setVisibility(VISIBLE);
        }
    }

    public void showLoadingView() {
        // The loading view always exists because the constructor registered it, so there is no
        // lazy inflation on this path.
        loadingView = views.get(loadingLayoutId);
        tipsText = loadingView.findViewById(R.id.tv_tips);
        imageView = loadingView.findViewById(R.id.iv_image);
        if (loadingView.getVisibility() != VISIBLE) {
            loadingView.setVisibility(VISIBLE);
        }
        for (int i = 0, size = views.size(); i < size; i++) {
            if (views.keyAt(i) != loadingLayoutId) {
                View view = views.valueAt(i);
                if (view != null && view.getVisibility() != GONE) {
                    views.valueAt(i).setVisibility(View.GONE);
                }
            }
        }
        if (contentView != null) {
            contentView.setVisibility(GONE);
        }
    }
    public void showErrorView() {
        errorView = views.get(errorLayoutId);
        if (errorView == null) {
            errorView = inflater.inflate(errorLayoutId, null);
            addView(errorView);
            views.put(errorLayoutId, errorView);
            ImageView iv_image = errorView.findViewById(R.id.iv_image);
            // retryListener is read when the click happens, so setOnRetryClickListener may be
            // called before or after the error view is created.
            iv_image.setOnClickListener(v -> {
                if (retryListener != null) {
                    retryListener.onClick(iv_image);
                }
            });
        }
        tipsText = errorView.findViewById(R.id.tv_tips);
        imageView = errorView.findViewById(R.id.iv_image);
        if (errorView.getVisibility() != VISIBLE) {
            errorView.setVisibility(VISIBLE);
        }
        for (int i = 0, size = views.size(); i < size; i++) {
            if (views.keyAt(i) != errorLayoutId) {
                View view = views.valueAt(i);
                if (view != null && view.getVisibility() != GONE) {
                    views.valueAt(i).setVisibility(GONE);
                }
            }
        }
        if (contentView != null) {
            contentView.setVisibility(GONE);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Takes the first child whose id isn't load_view as the content; the loading view added in
        // the constructor is child 0, so it is passed over only if its root carries that id.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() != R.id.load_view) {
                contentView = getChildAt(i);
                break;
            }
        }
    }
    public void setOnRetryClickListener(OnClickListener onClickListener) {
        this.retryListener = onClickListener;
    }
}
