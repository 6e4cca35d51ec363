/*
 * Handles a tap on a sent voice row's icon: it asks the server for a missing url, stops the
 * current playback, then plays the cached mp3 or downloads it through SentVoiceProvider.
 * SentVoiceDownloadCallback re-clicks the icon after the download, so this listener runs a second
 * time and takes the local-play branch. A message without common data ends the tap after any stop.
 */
package app.chat.provider;

import android.text.TextUtils;
import android.view.View;

import app.net.ApiClient;
import app.net.transform.ResponseTransformers;
import app.util.AppStorage;
import app.util.ToastUtils;
import app.util.UserSession;
import com.app.base.chat.audio.VoicePlayer;
import app.util.FileNameUtil;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.bean.Message;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class SentVoiceClickListener implements View.OnClickListener {

    public final SentVoiceProvider provider;
    /**
     * These values are captured when SentVoiceProvider binds the row, and the provider builds a
     * new listener on every bind.
     */
    public final Message message;
    public final VoicePlayer playerManager;
    public final BaseViewHolder viewHolder;

    public SentVoiceClickListener(SentVoiceProvider provider, Message message, VoicePlayer playerManager, BaseViewHolder viewHolder) {
        this.provider = provider;
        this.message = message;
        this.playerManager = playerManager;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {

        // No voice url yet: ask the server for it and tell the user to wait
        if (message.getCommon() != null && TextUtils.isEmpty(message.getCommon().getUrl())) {
            // Both callbacks are empty and the click returns after a toast asking the user to
            // wait, so playback needs another tap.
            ApiClient.getApi().getVideo(message.getPersonalId(),
                    UserSession.getInstance().getUser().getMerchantId(),
                    4L, message.getMsgSvrId())
                    .subscribeOn(Schedulers.io())
                    .compose(ResponseTransformers.resultTransformer())
                    .subscribe(result -> { }, throwable -> { });
            ToastUtils.showToast(BrineTraApplication.getInstance(),"语言获取中，请稍等");
            return;
        }

        if (playerManager.isPlaying()) {
            playerManager.stop();
            // The tapped icon is reset and stop runs before the id comparison, so a tap on another
            // message ends the old playback and goes on to play this one.
            provider.stopPlayingAnimation(v);

            // A click on the message that is playing only stops it
            String playingId = playerManager.getPlayingMessageId();
            if (message.getClientMsgId().equals(playingId)) {
                return;
            }
        }

        if (message.getCommon() != null) {
            String path = AppStorage.getInstance()
                    .getVoiceDir()
                    .getAbsolutePath() + "/" + FileNameUtil.fileNameFromUrl(message.getCommon().getUrl()) + ".mp3";
            // A missing file goes to download, which re-clicks the icon when it is done. For
            // example, if fileNameFromUrl gives abc, the listener looks for <voiceDir>/abc.mp3.
            if ( TextUtils.isEmpty(path) || !new File(path).exists()) {
                SentVoiceProvider.startVoicePlayback(provider,message,viewHolder.getView(R.id.iv_voice));
                return;
            }

            File file = new File(path);
            // This is reached only when the path exists. A directory of that name passes the
            // earlier check but fails isFile, so the tap does nothing.
            if (file.exists() && file.isFile()) {
                SentVoiceProvider.startLocalPlayback(provider,message,v);
                provider.showPlayingAnimation(message, viewHolder.itemView);
            }
        }

    }

}
