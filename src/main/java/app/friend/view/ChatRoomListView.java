/*
 * View callbacks for a chat room list: one room, a list of multi-type adapter items, or an error
 * string.
 */
package app.friend.view;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.ChatRoomBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public interface ChatRoomListView extends DialogProvider {

    void showChatRoom(ChatRoomBean chatRoom);

    void showChatRooms(List<MultiItemEntity> rooms);

    void showRoomListError(String error);
}
