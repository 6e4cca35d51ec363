/*
 * Resends a message from the GroupSendActivity list after the user confirms. The message at the
 * stored position gets send status 2 and a fresh timestamp, and it is moved to the end of the
 * adapter's data. It is then sent through the activity's media path or its plain send path.
 */
package app.mine.listeners;

import android.text.TextUtils;
import android.view.View;

import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.ui.mine.ui.GroupSendActivity;

import app.ui.dialog.ConfirmDialog.ClickCallback;

public final class GroupSendResendConfirmListener implements ClickCallback {
    public final GroupSendChildClickListener owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The message object is taken before its row is removed, so it survives the removal and
        // can be re-added.
        Message message = (Message) GroupSendActivity.getMessageAdapter(owner.activity).getItem(position);
        if (message == null)
            kotlin.jvm.internal.Intrinsics.throwNpe();
        message.setSendStatus(2);
        message.setCreateTimeStamp(System.currentTimeMillis());
        // Removing and then re-adding places the retried message after every other message in the
        // list.
        GroupSendActivity.getMessageAdapter(owner.activity).remove(position);
        GroupSendActivity.getMessageAdapter(owner.activity).addData(message);
        // Media messages without content take the media path, everything else is sent directly
        if ((message.getMsgType() == 34 || message.getMsgType() == 3 || message.getMsgType() == 43) && TextUtils.isEmpty(message.getContent()))
            owner.activity.sendMediaMessage(message);
        else
            owner.activity.sendMessage(message);
    }

    public GroupSendResendConfirmListener(GroupSendChildClickListener groupSendChildClickListener, int i) {
        this.owner = groupSendChildClickListener;
        this.position = i;
    }
}
