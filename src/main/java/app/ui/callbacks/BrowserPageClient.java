/*
 * Keeps every link inside the web view, because shouldOverrideUrlLoading returns false. When a
 * page finishes loading, its title is copied into the activity's title.
 */
package app.ui.callbacks;

import com.brinetra.apollo.ui.main.ui.BrowserActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BrowserPageClient extends WebViewClient {
    public final BrowserActivity activity;

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        activity.setTitle(webView.getTitle());
    }

    public BrowserPageClient(BrowserActivity activity) {
        super();
        this.activity = activity;
    }
}
