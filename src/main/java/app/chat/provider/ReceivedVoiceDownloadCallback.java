/*
 * Ends a voice download started by ReceivedVoiceProvider.downloadAndPlay. It hides the loading
 * indicators and then re-clicks the voice icon, so ReceivedVoiceClickListener runs again and now
 * finds the cached mp3.
 */
package app.chat.provider;

import android.view.View;

import app.net.DownloadInfo;
import app.net.DownloadObserver;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.base.BaseActivity;

public class ReceivedVoiceDownloadCallback extends DownloadObserver {

    public final View view;
    public final ReceivedVoiceProvider provider;

    public ReceivedVoiceDownloadCallback(ReceivedVoiceProvider provider, View view) {
        this.provider = provider;
        this.view = view;
    }

    @Override
    public void onNext(DownloadInfo downloadInfo) {
        super.onNext(downloadInfo);
    }

    /**
     * The top activity and the view's context are both cast to BaseActivity. The progress is
     * dismissed on the top activity, and the loading that downloadAndPlay showed is hidden on the
     * view's context.
     */
    @Override
    public void onComplete() {

        ((BaseActivity) BrineTraApplication.getInstance().getTopActivity()).dismissProgress();
        ((BaseActivity) view.getContext()).hideLoading();
        // Click again so the downloaded file gets played
        view.callOnClick();
    }

    /**
     * A failed download only hides the loading. The icon is not re-clicked, so nothing plays.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ((BaseActivity) view.getContext()).hideLoading();
    }

}
