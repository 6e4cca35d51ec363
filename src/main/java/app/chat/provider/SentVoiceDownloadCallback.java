/*
 * Ends a voice download started by SentVoiceProvider.downloadAndPlay. It hides the loading
 * indicators, then re-clicks the voice icon so SentVoiceClickListener finds the cached mp3 and
 * plays it.
 */
package app.chat.provider;

import android.view.View;

import app.net.DownloadInfo;
import app.net.DownloadObserver;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.base.BaseActivity;

public class SentVoiceDownloadCallback extends DownloadObserver {

    public final View view;
    public final SentVoiceProvider provider;

    public SentVoiceDownloadCallback(SentVoiceProvider provider, View view) {
        this.provider = provider;
        this.view = view;
    }

    @Override
    public void onNext(DownloadInfo downloadInfo) {
        super.onNext(downloadInfo);
    }

    /**
     * The top activity and the view's context are both cast to BaseActivity. hideLoading on the
     * view's context matches the showLoading call in downloadAndPlay.
     */
    @Override
    public void onComplete() {
        ((BaseActivity) BrineTraApplication.getInstance().getTopActivity()).dismissProgress();
        ((BaseActivity) view.getContext()).hideLoading();
        // Click again so the downloaded file gets played
        view.callOnClick();
    }

    /**
     * A failed download only hides the loading, and the icon is not re-clicked.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ((BaseActivity) view.getContext()).hideLoading();
    }

}
