/*
 * Receives the account found by ChatRoomListPresenter.bindChatRoom. On success or error it
 * forwards to the list view only while that view is still attached. The FriendBean itself is
 * ignored, and the stored chat room is shown instead.
 */
package app.friend.presenter;

import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.FriendBean;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

public class ChatRoomBindObserver implements MaybeObserver<FriendBean> {
    private final ChatRoomBean chatRoom;
    private final ChatRoomListPresenter presenter;

    public ChatRoomBindObserver(ChatRoomListPresenter presenter, ChatRoomBean chatRoom) {
        this.presenter = presenter;
        this.chatRoom = chatRoom;
    }

    /**
     * Subscription and completion are ignored, so an empty result with no account shows nothing on
     * the view.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(FriendBean friendBean) {
        if (presenter.view != null) {
            presenter.view.showChatRoom(chatRoom);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            presenter.view.showRoomListError(e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }
}
