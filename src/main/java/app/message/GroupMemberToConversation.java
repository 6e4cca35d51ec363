/*
 * Maps a resolved group member to the conversation for a group message. It copies the member's
 * display name and avatar onto the message. It then runs a ConversationUpdater with the group's
 * avatar and name and the member's name as nickname. Unread counting stays on unless the chat
 * screen is resumed on this same group, which is chat type 2 with a matching group id.
 */
package app.message;

import app.util.LogUtils;

import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.GroupMemberBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.ui.message.ui.ChatActivity;

import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

public final class GroupMemberToConversation implements Function<GroupMemberBean, MaybeSource<Conversation>> {
    public final Message message;

    public GroupMemberToConversation(Message message) {
        this.message = message;
    }

    @Override
    public MaybeSource<Conversation> apply(GroupMemberBean groupMemberBean)
            throws Exception {
        LogUtils.log(GroupMemberToConversation.class.getName(), "success");
        // 有群成员数据
        message.setNickName(groupMemberBean.getShowName());
        message.setHeadImage(groupMemberBean.getHeadImgUrl());
        return new MessageHandler.ConversationUpdater(message, message.getClusterHeadImgUrl(),
                message.getClusterName(), groupMemberBean.getShowName(),
                !(ChatActivity.targetId == message.getClusterId() &&
                        ChatActivity.chatType == 2
                        && ChatActivity.resumed))
                .buildObservable()
                .firstElement();


    }
}
