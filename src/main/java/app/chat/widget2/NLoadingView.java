package app.chat.widget2;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.wechatgj.app.R;

/**
 * Loading / empty / error state of a list, used as the list adapter's empty view: a spinner while
 * loading, else an image (the "type" drawable) and a text; the error state retries on a tap.
 */
public class NLoadingView extends LinearLayout {

    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final TextView textView;

    public NLoadingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        addView(progressBar);
        addView(imageView);
        addView(textView);
    }

    public void showLoading(int type) {
        setState(true, "加载中", type, true, null);
    }

    public void showEmpty(int type) {
        showEmpty("暂无数据", type);
    }

    public void showEmpty(String text, int type) {
        setState(false, text, type, true, null);
    }

    public void showError(String text, int type, OnClickListener retry) {
        setState(false, text, type, true, retry);
    }

    /**
     * Empty state with the given text; the image shows only when showImage is true.
     */
    public void setEmptyState(String text, int type, boolean showImage) {
        setState(false, text, type, showImage, null);
    }

    private void setState(boolean loading, String text, int type, boolean showImage, OnClickListener listener) {
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        imageView.setVisibility(!loading && showImage && type != 0 ? VISIBLE : GONE);
        if (type != 0) {
            imageView.setImageResource(type);
        }
        textView.setText(text);
        setOnClickListener(listener);
        setClickable(listener != null);
    }
}
