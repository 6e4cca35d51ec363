/*
 * Shows the activity's progress bar when a page starts loading and hides it when the page
 * finishes. WebProgressClient sets the bar's value in between.
 */
package app.web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brinetra.apollo.ui.web.WebActivity;

/**
 * 方法描述：自定义WebViewClient（控制加载等待的显示）
 */
public class WebPageClient extends WebViewClient {

  public final WebActivity activity;

  public WebPageClient(WebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    // Each start and finish pair toggles the bar, so repeated loads show and hide it again.
    super.onPageFinished(view, url);
    // 页面加载完成，关闭加载等待
    WebActivity.getProgressBar(activity).setVisibility(View.GONE);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    // 页面开始加载，开发加载等待
    WebActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
  }
}
