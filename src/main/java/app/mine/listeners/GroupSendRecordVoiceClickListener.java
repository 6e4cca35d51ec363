/*
 * Plays or stops the voice clip of one group send record row. A tap first stops any clip the
 * shared VoicePlayer is playing, and if that clip was started by this row, the tap ends there.
 * Otherwise the clip's local file is looked up in the app's voice folder under a name derived from
 * its URL. A missing file starts a download through the activity. A present file is played under
 * the row's adapter position as its key, and the play animation starts on the row.
 */
package app.mine.listeners;

import android.view.View;

import app.util.AppStorage;
import app.util.FileNameUtil;
import com.app.base.chat.audio.VoicePlayer;

import com.brinetra.apollo.bean.CommonMessageBean;
import com.brinetra.apollo.bean.GroupSendRecordBean;
import com.brinetra.apollo.ui.mine.ui.GroupSendRecordActivity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

import java.io.File;

public final class GroupSendRecordVoiceClickListener implements View.OnClickListener {
    public final GroupSendRecordActivity owner;
    /**
     * This player is shared with other rows; its playing message ID is compared with this row's
     * position string to tell whether this row started the clip.
     */
    public final VoicePlayer voicePlayer;
    /**
     * The adapter position is read at click time, so it reflects the row's current place in the
     * list.
     */
    public final BaseViewHolder holder;
    public final GroupSendRecordBean bean;

    @Override
    public final void onClick(View view) {
        if (voicePlayer.isPlaying()) {
            voicePlayer.stop();
            GroupSendRecordActivity groupSendRecordActivity = owner;
            // The stop animation runs on the iv_voice view found under the clicked view.
            View voiceIcon = view.findViewById(R.id.iv_voice);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(voiceIcon, "v.findViewById(R.id.iv_voice)");
            groupSendRecordActivity.stopVoicePlayAnimation(voiceIcon);
            VoicePlayer imageLoader = voicePlayer;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageLoader, "voicePlayer");
            String playingKey = imageLoader.getPlayingMessageId();
            // The row key is the adapter position as text, for example "3" for the fourth row. It
            // is built the same way as the key passed to playVoiceFrom below, so the comparison
            // matches only the row that started playback.
            String pos = "" + String.valueOf(holder.getAdapterPosition());
            // Tapping the item that was playing only stops it
            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) pos, (Object) playingKey))
                return;
        }
        // A record without a common message has no clip, so the tap does nothing beyond any stop
        // above.
        if (bean.getCommon() != null) {
            StringBuilder sb = new StringBuilder();
            AppStorage pathUtil = AppStorage.getInstance();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(pathUtil, "PathUtil.getInstance()");
            File voicePath = pathUtil.getVoiceDir();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(voicePath, "PathUtil.getInstance().voicePath");
            sb.append(voicePath.getAbsolutePath()).append("/");
            CommonMessageBean commonMessageBean = bean.getCommon();
            if (commonMessageBean == null)
                kotlin.jvm.internal.Intrinsics.throwNpe();
            // The local path is the voice folder, a slash, the URL converted by FileNameUtil, then
            // ".mp3", so the same URL always resolves to the same cached file.
            String localPath = sb.append(FileNameUtil.toFileName(commonMessageBean.getUrl())).append(".mp3").toString();
            File file = new File(localPath);
            // A missing path, or a directory at that path, triggers a download and returns;
            // playback needs a later tap once the file exists.
            if (!file.exists() || !file.isFile()) {
                GroupSendRecordActivity groupSendRecordActivity = owner;
                CommonMessageBean commonMessageBean2 = bean.getCommon();
                if (commonMessageBean2 == null)
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                String url = commonMessageBean2.getUrl();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(url, "item.common!!.url");
                GroupSendRecordActivity.downloadVoiceFrom(groupSendRecordActivity, url);
                return;
            }
            GroupSendRecordActivity groupSendRecordActivity2 = owner;
            String pos2 = "" + String.valueOf(holder.getAdapterPosition());
            View voiceIcon2 = view.findViewById(R.id.iv_voice);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(voiceIcon2, "v.findViewById(R.id.iv_voice)");
            // The key passed here is what a later tap compares against getPlayingMessageId.
            GroupSendRecordActivity.playVoiceFrom(groupSendRecordActivity2, pos2, localPath, voiceIcon2);
            GroupSendRecordActivity groupSendRecordActivity3 = owner;
            View view2 = holder.itemView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view2, "helper.itemView");
            // The start animation is given the whole row view.
            groupSendRecordActivity3.startVoicePlayAnimation(view2);
        }
    }

    public GroupSendRecordVoiceClickListener(GroupSendRecordActivity owner, VoicePlayer imageLoader, BaseViewHolder baseViewHolder, GroupSendRecordBean groupSendRecordBean) {
        this.owner = owner;
        this.voicePlayer = imageLoader;
        this.holder = baseViewHolder;
        this.bean = groupSendRecordBean;
    }
}
