/*
 * Item provider for received voice messages. convert shows the duration, restores the playing
 * animation on the row whose message VoicePlayer reports as playing, and installs a fresh
 * ReceivedVoiceClickListener on the icon. That listener calls the static start helpers, which
 * either play the cached file through VoicePlayer or download it through DownloadManager. Both the
 * playLocal completion callback and the listener's stop path reset the icon through
 * stopPlayingAnimation.
 */
package app.chat.provider;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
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

public class ReceivedVoiceProvider extends BaseItemProvider<Message, BaseViewHolder> {


    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.row_received_voice;
    }

    @Override
    public void convert(BaseViewHolder helper, Message message, final int pos) {
        helper.addOnLongClickListener(R.id.iv_voice);
        helper.addOnClickListener(R.id.bubble);
        MessageItemHelper.bindCommonFields(mData, false, helper, message, pos);
        // getDuration is divided by 1000 and rounded half up: 2500 gives 2.5 and then 3'', and 400
        // gives 0''.
        helper.setText(R.id.tv_length, Math.round(message.getDuration() / 1000f) + "''");

        VoicePlayer playerManager = VoicePlayer.getInstance(mContext);
        if (playerManager.isPlaying()) {
            String playingId = playerManager.getPlayingMessageId();
            // getClientMsgId must be non-null because equals is called on it. The match keeps the
            // animation on a recycled row that scrolls back into view.
            if (message.getClientMsgId().equals(playingId)) {
                showPlayingAnimation(message, helper.itemView);
            }
        }

        // A new listener is built on every bind with the current message, and it replaces whatever
        // the row's previous item left on the icon.
        helper.getView(R.id.iv_voice).setOnClickListener(new ReceivedVoiceClickListener(ReceivedVoiceProvider.this,
                message, playerManager, helper));

    }

    public static void startVoicePlayback(ReceivedVoiceProvider provider, Message message, View v) {
        provider.downloadAndPlay(message, v);
    }

    public static void startLocalPlayback(ReceivedVoiceProvider provider, Message message, View v) {
        provider.playLocal(message, v);
    }

    /**
     * The file is saved in the voice directory under the name the click listener checks, and the
     * callback re-clicks v afterwards to play it. getCommon must be non-null here.
     */
    public final void downloadAndPlay(final Message message, final View v) {

        ((BaseActivity) v.getContext()).showLoading(false);
        DownloadManager.getInstance().subscribeDownload(AppStorage.getInstance().getVoiceDir().getAbsolutePath(),
                FileNameUtil.fileNameFromUrl(message.getCommon().getUrl()) + ".mp3", message.getCommon().getUrl(),new ReceivedVoiceDownloadCallback(this,v));
    }

    public final void playLocal(final Message message, final View v) {
        // When playback ends, the lambda resets the icon of the view that started it.
        VoicePlayer.getInstance(mContext).play(message, mp -> stopPlayingAnimation(v));
    }

    public void showPlayingAnimation(Message message, View incomingVoiceView) {
        ImageView playIcon = incomingVoiceView.findViewById(R.id.iv_voice);
        playIcon.setImageResource(R.drawable.voice_from_icon);
        // The cast requires voice_from_icon to be an animation drawable. The icon is found by
        // iv_voice under the item view.
        AnimationDrawable icon = (AnimationDrawable) playIcon.getDrawable();
        icon.start();
    }


    /**
     * The view must be an ImageView. On this side the icon is reset to chatfrom_voice_playing even
     * when no animation was running.
     */
    public void stopPlayingAnimation(View playingVoiceView) {
        ImageView playIcon = (ImageView) playingVoiceView;

        if (playIcon.getDrawable() instanceof AnimationDrawable) {
            Drawable drawable = playIcon.getDrawable();
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        }
        playIcon.setImageResource(R.drawable.chatfrom_voice_playing);
    }

}
