/*
 * Writes a freshly fetched group detail into the local tables and then notifies listeners. Members
 * that are no longer present are kept but flagged. The room and the optional source friend record
 * are stored, and the matching conversation is renamed only when its name differs.
 */
package app.chat.db;

import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.ChatRoomDetailBean;
import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.GroupMemberBean;
import com.brinetra.apollo.bean.event.ConversationEvent;
import com.brinetra.apollo.bean.event.GroupChangeEvent;
import com.brinetra.apollo.dao.AppDatabase;

import app.util.RxBus;

import java.util.List;

/**
 * 群詳情儲存工具類
 */
public class ChatRoomDetailSaver {

    /**
     * 群詳情回來後寫入本地資料庫。
     *
     * 副作用:
     *   - DB 寫入: groupMember, chatRoom, wechatInfo, conversation
     *   - RxBus.post: GroupChangeEvent(2, chatRoom), ConversationEvent(3, conversation)
     */
    public static void saveDetail(ChatRoomDetailBean out) {
        // Loads the stored members for this cluster before anything is written, so the comparison
        // sees the previous state.
        List<GroupMemberBean> oldMemberList = AppDatabase.getInstance().getGroupMemberDao().findByCluster(out.getClusterId());
        // 對比找出被剔除的成員，標記 changeType = 3
        for (int i = oldMemberList.size() - 1; i >= 0; i--) {
            GroupMemberBean old = oldMemberList.get(i);
            boolean flag = false;
            for (GroupMemberBean wxInfo : out.getMemberList()) {
                if (wxInfo.getMemberId() == old.getMemberId()) {
                    oldMemberList.remove(i);
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                old.setChangeType(3);
            }
        }
        List<GroupMemberBean> memberList = out.getMemberList();
        // The new member list is written first, then the flagged leftovers.
        AppDatabase.getInstance().getGroupMemberDao().insertMembers(memberList);
        if (oldMemberList != null && !oldMemberList.isEmpty()) {
            AppDatabase.getInstance().getGroupMemberDao().insertMembers(oldMemberList);
        }
        ChatRoomBean chatRoom = out.parseChatRoomBean();
        AppDatabase.getInstance().getChatRoomDao().insertRoom(chatRoom);
        if (out.getSourceWechatInfo() != null) {
            out.getSourceWechatInfo().setType(2);
            out.getSourceWechatInfo().setPersonalId(out.getPersonalId());
            AppDatabase.getInstance().getFriendDao().insert(out.getSourceWechatInfo());
        }
        // Looks up the conversation whose target is this clusterId with type 2. If there is none,
        // nothing is renamed and no ConversationEvent is posted.
        Conversation conversation = AppDatabase.getInstance().getConversationDao().getByTargetAndType(out.getClusterId(),2);
        if (conversation != null && !chatRoom.getClusterName().equals(conversation.getName())) {
            conversation.setName(chatRoom.getClusterName());
            AppDatabase.getInstance().getConversationDao().update(conversation);
            RxBus.getInstance().post(new ConversationEvent(3, conversation));
        }
        // Posted on every call, whether or not the conversation changed.
        RxBus.getInstance().post(new GroupChangeEvent(2, chatRoom));
    }
}
