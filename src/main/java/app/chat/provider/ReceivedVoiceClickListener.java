/*
 * Handles a tap on a received voice row's icon and picks one of four outcomes: ask the server for
 * a missing url, stop the current playback, play a cached mp3, or download the file first. A
 * download goes through ReceivedVoiceProvider.downloadAndPlay, whose ReceivedVoiceDownloadCallback
 * clicks the icon again when it finishes. This listener is that icon's click handler, so the
 * second pass finds the file and plays it.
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

public class ReceivedVoiceClickListener implements View.OnClickListener {

    public final BaseViewHolder viewHolder;
    public final ReceivedVoiceProvider provider;
    /**
     * These values are captured when the row is bound, and convert builds a new listener on every
     * bind, so message matches the row's current item.
     */
    public final Message message;
    public final VoicePlayer playerManager;

    public ReceivedVoiceClickListener(ReceivedVoiceProvider provider, Message message, VoicePlayer playerManager, BaseViewHolder viewHolder) {
        this.provider = provider;
        this.message = message;
        this.playerManager = playerManager;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {

        // No voice url yet: ask the server for it and tell the user to wait
        if (message.getCommon() != null && TextUtils.isEmpty(message.getCommon().getUrl())) {
            // Both callbacks are empty and the click returns after the toast, so playback needs
            // another tap. 4L and msgSvrId are passed to getVideo as they are.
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
            // message ends the old playback and then goes on to play this one.
            provider.stopPlayingAnimation(v);

            // A click on the message that is playing only stops it
            String playingId = playerManager.getPlayingMessageId();
            if (message.getClientMsgId().equals(playingId)) {
                return;
            }
        }

        // With no common data there is no url, and the click does nothing, as on the sent side.
        if (message.getCommon() == null) {
            return;
        }

        // The cache path is the voice directory plus the url's file name plus .mp3, the same name
        // downloadAndPlay writes. For example, if fileNameFromUrl returns abc, the path is
        // <voiceDir>/abc.mp3.
        String path = AppStorage.getInstance()
                .getVoiceDir()
                .getAbsolutePath() + "/" + FileNameUtil.fileNameFromUrl(message.getCommon().getUrl()) + ".mp3";

        if (path == null) {
            ReceivedVoiceProvider.startVoicePlayback(provider, message, viewHolder.getView(R.id.iv_voice));
            return;
        }

        File file = new File(path);
        // An existing regular file plays at once. A missing file, or a directory with that name,
        // goes to download.
        if (file.exists() && file.isFile()) {
            ReceivedVoiceProvider.startLocalPlayback(provider, message, v);
            provider.showPlayingAnimation(message, viewHolder.itemView);
        } else {
            ReceivedVoiceProvider.startVoicePlayback(provider, message, viewHolder.getView(R.id.iv_voice));
        }
    }

}
