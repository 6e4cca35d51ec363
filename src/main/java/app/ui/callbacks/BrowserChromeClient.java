/*
 * Chrome client for the X5 web view in BrowserActivity. onHideCustomView leaves full-screen mode:
 * it notifies the pending callback once and then puts contentView back in place of fullscreenView
 * inside the same parent. JavaScript alert and confirm dialogs go to the base client's handling.
 */
package app.ui.callbacks;

import android.view.View;
import android.view.ViewGroup;

import com.brinetra.apollo.ui.main.ui.BrowserActivity;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class BrowserChromeClient extends WebChromeClient {
    public View fullscreenView;
    public View contentView;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    public final BrowserActivity activity;

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    }
    @Override
    public void onHideCustomView() {
        // The callback is cleared after use, so a second hide does not notify the web view again.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        if (fullscreenView != null) {
            // contentView is added to whatever parent held the full-screen view, so the two views
            // share that container.
            ViewGroup parent = (ViewGroup) fullscreenView.getParent();
            parent.removeView(fullscreenView);
            parent.addView(contentView);
        }
    }
    @Override
    public boolean onJsAlert(WebView webView, String url,
                             String message, JsResult jsResult) {
        return super.onJsAlert(null, url, message, jsResult);
    }
    @Override
    public boolean onJsConfirm(WebView webView, String url,
                               String message, JsResult result) {
        return super.onJsConfirm(webView, url, message, result);
    }

    public BrowserChromeClient(BrowserActivity activity) {
        super();
        this.activity = activity;
    }
}
