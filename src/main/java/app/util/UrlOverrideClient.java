/*
 * Keeps every link inside the embedded WebView: each URL loads in the same view, and returning
 * true marks the navigation as handled.
 */
package app.util;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class UrlOverrideClient extends WebViewClient {

    public final BrowserWebView host;

    public UrlOverrideClient(BrowserWebView host){
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //必须在界面内部打开，不要跳转到外部浏览器
        view.loadUrl(url);
        return true;
    }
}
