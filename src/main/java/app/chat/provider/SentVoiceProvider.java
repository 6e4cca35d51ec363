/*
 * Item provider for voice messages sent by this side. convert shows the send status and duration,
 * restores the playing animation for the message VoicePlayer reports as playing, and installs a
 * fresh SentVoiceClickListener on the icon. That listener reaches playLocal or downloadAndPlay
 * through the static start helpers. Local playback ends through VoicePlaybackCompletionListener,
 * which calls stopPlayingAnimation, and showNickName is forwarded to MessageItemHelper.
 */
package app.chat.provider;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import app.net.DownloadManager;
import app.util.AppStorage;
import com.app.base.chat.audio.VoicePlayer;
import app.util.FileNameUtil;

import com.brinetra.apollo.base.BaseActivity;
import com.brinetra.apollo.bean.Message;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class SentVoiceProvider extends BaseItemProvider<Message, BaseViewHolder> {

    public boolean showNickName;

    public SentVoiceProvider(boolean showNickName) {
        this.showNickName = showNickName;
    }

    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.row_sent_voice;
    }

    @Override
    public void convert(BaseViewHolder helper, Message message, final int pos) {
        helper.addOnLongClickListener(R.id.iv_voice);
        helper.setVisible(R.id.progress_bar, message.getSendStatus() == 2);
        helper.setVisible(R.id.msg_status, message.getSendStatus() == 8);
        // Registering msg_status as a child click sends taps on it to the adapter's item-child
        // click listener.
        helper.addOnClickListener(R.id.msg_status);

        MessageItemHelper.bindCommonFields(mData, true, helper, message, pos, showNickName);

        // getDuration is divided by 1000 and rounded half up: 1400 gives 1'' and 1500 gives 2''.
        helper.setText(R.id.tv_length, Math.round(message.getDuration() / 1000f) + "''");
        VoicePlayer playerManager = VoicePlayer.getInstance(mContext);
        if (playerManager.isPlaying()) {

            String playingId = playerManager.getPlayingMessageId();

            // getClientMsgId must be non-null. The match keeps the animation on the playing row
            // after it is recycled and rebound.
            if (message.getClientMsgId().equals(playingId)) {
                showPlayingAnimation(message, helper.itemView);
            }
        }

        helper.getView(R.id.iv_voice).setOnClickListener(new SentVoiceClickListener(this,message,playerManager,helper));
    }

    public static void startVoicePlayback(SentVoiceProvider provider, Message message, View v) {
        provider.downloadAndPlay(message, v);
    }

    public static void startLocalPlayback(SentVoiceProvider provider, Message message, View v) {
        provider.playLocal(message, v);
    }

    public final void playLocal(final Message message, final View v) {
        // VoicePlaybackCompletionListener handles the end of playback by resetting the icon of v.
        VoicePlayer.getInstance(mContext).play(message, new VoicePlaybackCompletionListener(this,v));
    }

    public final void downloadAndPlay(final Message message, final View v) {

        ((BaseActivity) v.getContext()).showLoading(false);
        // The file is saved in the voice directory under the url's file name plus .mp3, the path
        // SentVoiceClickListener checks. SentVoiceDownloadCallback later hides the loading shown
        // here. getCommon must be non-null.
        DownloadManager.getInstance().subscribeDownload(AppStorage.getInstance().getVoiceDir().getAbsolutePath(),
                FileNameUtil.fileNameFromUrl(message.getCommon().getUrl()) + ".mp3", message.getCommon().getUrl(),new SentVoiceDownloadCallback(this,v));
    }

    public void showPlayingAnimation(Message message, View outgoingVoiceView) {
        ImageView playIcon = outgoingVoiceView.findViewById(R.id.iv_voice);
        playIcon.setImageResource(R.drawable.voice_to_icon);
        // voice_to_icon must be an animation drawable, or this cast throws.
        AnimationDrawable icon = (AnimationDrawable) playIcon.getDrawable();
        icon.start();
    }

    public void stopPlayingAnimation(View playingVoiceView) {
        ImageView playIcon = (ImageView) playingVoiceView;

        // The icon is reset to chatto_voice_playing only when an animation drawable is present,
        // and a static icon is left alone.
        if (playIcon.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) playIcon.getDrawable();
            if (drawable != null) {
                drawable.stop();
            }
            playIcon.setImageResource(R.drawable.chatto_voice_playing);
        }
    }

}
