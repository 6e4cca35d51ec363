/*
 * Delivers the grouped chat room items built by ChatRoomListPresenter.fetchChatRooms to the list
 * view, or passes the error message to showRoomListError. Loading is dismissed in both cases.
 */
package app.friend.presenter;

import app.net.observer.SuccessObserver;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GroupChatRoomCallback extends SuccessObserver<List<MultiItemEntity>> {
    private final ChatRoomListPresenter presenter;

    public GroupChatRoomCallback(ChatRoomListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<MultiItemEntity> beans) {
        presenter.view.showChatRooms(beans);
        presenter.view.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showRoomListError(e.getMessage());
        presenter.view.dismissLoading();
    }
}
