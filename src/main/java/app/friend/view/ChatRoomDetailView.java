/*
 * View callbacks for a chat room's detail screen. One takes the full detail bean and one takes a
 * member list with a title. Each of the rest takes a single string for errors, hints, the name, a
 * notice, failures, warnings, updates or a not-found case.
 */
package app.friend.view;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.ChatRoomDetailBean;
import com.brinetra.apollo.bean.FriendBean;

import java.util.List;

public interface ChatRoomDetailView extends DialogProvider {

    void showRoomDetail(ChatRoomDetailBean chatRoomDetailBean);

    void showRoomMembers(List<FriendBean> members, String title);

    void showRoomError(String s);

    void showRoomHint(String m);

    void showRoomName(String name);

    void showRoomNotice(String result);

    void showRoomMessage(String message);

    void showRoomFailure(String f);

    void showRoomInfo(String message);

    void showRoomWarning(String message);

    void showRoomUpdate(String s);

    void showRoomNotFound(String s);

}
