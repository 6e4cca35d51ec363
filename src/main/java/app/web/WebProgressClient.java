/*
 * Copies the WebView's loading progress, reported from 0 to 100, onto the activity's progress bar
 * each time it changes.
 */
package app.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brinetra.apollo.ui.web.WebActivity;

/**
 * 方法描述：自定义WebChromeClient（控制进度）
 */
public class WebProgressClient extends WebChromeClient {
  public final WebActivity activity;

  public WebProgressClient(WebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    WebActivity.getProgressBar(activity).setProgress(newProgress);
  }
}
