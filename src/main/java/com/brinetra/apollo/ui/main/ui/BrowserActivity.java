package com.brinetra.apollo.ui.main.ui;

import android.os.Bundle;
import android.os.Handler;

import app.ui.callbacks.BrowserChromeClient;
import app.ui.callbacks.BrowserDownloadListener;
import app.ui.callbacks.BrowserHandler;
import app.ui.callbacks.BrowserPageClient;
import app.util.BrowserWebView;

import com.brinetra.apollo.base.BaseToolBarActivity;
import com.wechatgj.app.R;

/**
 * In-app browser (X5 web view) for the link in extra "data": shared links, moments and collected
 * links open here; the title follows the page.
 */
public class BrowserActivity extends BaseToolBarActivity {

    public BrowserWebView webView;
    public String url;
    public Handler handler;

    public static void openWebPage(BrowserActivity activity) {
        activity.webView.loadUrl(activity.url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    public int getTitleRes() {
        return R.string.media_browser_title;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("data");
        webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new BrowserPageClient(this));
        webView.setWebChromeClient(new BrowserChromeClient(this));
        webView.setDownloadListener(new BrowserDownloadListener(this));
        // The page loads once the view is laid out (message 1 of the handler).
        handler = new BrowserHandler(this);
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        webView.destroy();
        super.onDestroy();
    }
}
