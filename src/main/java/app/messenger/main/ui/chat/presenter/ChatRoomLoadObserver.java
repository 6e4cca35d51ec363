/*
 * Gets the stored member count of a group chat from loadChatDetail and, only when it is 0, asks
 * the presenter to fetch and save the room; e.g. a count of 3 does nothing.
 */
package app.messenger.main.ui.chat.presenter;

import app.net.observer.SuccessObserver;

public class ChatRoomLoadObserver extends SuccessObserver<Integer> {
    public final ChatDetailPresenter presenter;
    public final long roomId;

    public ChatRoomLoadObserver(ChatDetailPresenter presenter, long roomId) {
        this.presenter = presenter;
        this.roomId = roomId;
    }

    @Override
    public void onSuccess(Integer integer) {
        if (integer == 0) {
            //群聊，触发数据刷新
            presenter.loadChatRoom(roomId);
        }
    }
}
