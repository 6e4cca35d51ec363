package app.friend.listener;

import app.util.LogUtils;
import app.util.RxBus;

import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.event.GroupChangeEvent;
import com.brinetra.apollo.ui.friend.ui.GroupDetailsActivity;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

/**
 * Ends the local write of a renamed group: once the stored chat room carries the new name, the
 * change is posted as GroupChangeEvent(2) so the group lists reload it. No stored room completes
 * without a post.
 */
public class GroupNameSaveObserver implements MaybeObserver<ChatRoomBean> {
    public final GroupDetailsActivity activity;

    public GroupNameSaveObserver(GroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(ChatRoomBean chatRoom) {
        RxBus.getInstance().post(new GroupChangeEvent(2, chatRoom));
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.log(GroupDetailsActivity.class.getName(), "onEditGroupNameError:" + e);
    }

    @Override
    public void onComplete() {
    }
}
