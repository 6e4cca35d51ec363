package com.brinetra.apollo.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.web.WebPageClient;
import app.web.WebProgressClient;

import com.brinetra.apollo.base.BaseToolBarActivity;
import com.wechatgj.app.R;

/**
 * Shows one page (the bundled user agreement and privacy policy) in the system WebView, with a
 * progress bar while it loads.
 */
public class WebActivity extends BaseToolBarActivity {

    public WebView webView;
    public ProgressBar progressBar;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static ProgressBar getProgressBar(WebActivity activity) {
        return activity.progressBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.progress_bar);
        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new WebProgressClient(this));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
