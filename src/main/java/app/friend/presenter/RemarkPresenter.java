/*
 * Changes a friend's remark on the server, then spreads the new remark through local data. After
 * the request succeeds, the flatMap step saves the friend and refreshes its single conversation if
 * the name or avatar no longer match. It also rewrites the remark on every group member row for
 * the same wechat id and personal account, posting a bus event for each kind of change. The
 * server's reply string then goes on to RemarkUpdateCallback.
 */
package app.friend.presenter;

import app.base.BasePresenter;
import app.net.ApiClient;
import app.net.transform.ResponseTransformers;
import app.friend.view.StatusView;
import app.util.LogUtils;
import app.util.RxBus;
import app.util.UserSession;

import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.GroupMemberBean;
import com.brinetra.apollo.bean.event.ConversationEvent;
import com.brinetra.apollo.bean.event.FriendEvent;
import com.brinetra.apollo.bean.event.GroupMemberEvent;
import com.brinetra.apollo.dao.AppDatabase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class RemarkPresenter extends BasePresenter<StatusView> {

    public RemarkPresenter(StatusView statusView) {
        super(statusView);
    }

    public void updateRemark(FriendBean friend, String newRemark) {
        Observable<String> resultObservable = ApiClient.getApi()
                .editFriendRemark(friend.getPersonalId(), friend.getFriendsId(), newRemark, UserSession.getInstance().getUser().getMerchantId())
                .compose(ResponseTransformers.responseTransformer(false))
                .flatMap(new Function<Object, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Object s) throws Exception {
                        // This runs only after the server has accepted the change, so a failed
                        // request skips every local write.
                        friend.setRemark(newRemark);
                        AppDatabase.getInstance().getFriendDao().insert(friend);

                        // 如果有单独会话，更新会话信息
                        Conversation conversation = AppDatabase.getInstance().getConversationDao().getByTargetAndType(friend.getFriendsId(), 1);
                        // The type 1 conversation is found by friend id. It is rewritten, and a
                        // type 3 event posted, only when its name differs from the show name or
                        // its image differs from the avatar URL.
                        if (conversation != null && !(friend.getShowName().equals(conversation.getName()) && friend.getHeadImgUrl().equals(conversation.getHeadImageUrl()))) {
                            conversation.setHeadImageUrl(friend.getHeadImgUrl());
                            conversation.setName(friend.getShowName());
                            AppDatabase.getInstance().getConversationDao().update(conversation);
                            RxBus.getInstance().post(new ConversationEvent(3, conversation));
                        }
                        LogUtils.log(RemarkPresenter.class.getName(), "我调起了推送好友更新");

                        // Example: a friend in 3 groups has 3 member rows. Each row gets the new
                        // remark, notifyTypes holds three 2s, and one event carries all three
                        // rows.
                        List<GroupMemberBean> members = AppDatabase.getInstance().getGroupMemberDao().findByWechatAndPersonal(friend.getWechatId(), friend.getPersonalId());
                        List<Integer> notifyTypes = new ArrayList<>();
                        List<GroupMemberBean> updates = new ArrayList<>();
                        for (GroupMemberBean memberBean : members) {
                            notifyTypes.add(2);
                            updates.add(memberBean);
                            // The remark is set after the row is added to updates, but both lists
                            // hold the same objects, so the event sees the new remark.
                            memberBean.setRemark(newRemark);
                        }
                        // The list is saved even when empty, but the event is posted only for a
                        // non-empty list.
                        AppDatabase.getInstance().getGroupMemberDao().insertMembers(members);
                        if (!members.isEmpty()) {
                            RxBus.getInstance().post(new GroupMemberEvent(notifyTypes, updates));
                        }
                        RxBus.getInstance().post(new FriendEvent(1, friend));
                        // The friend event above is posted whether or not anything else changed,
                        // and the reply is cast to String for the callback.
                        return Observable.just((String) s);
                    }
                });
        subscribeWithDialog(this.view.createCancelableDialog(false), resultObservable,
                new RemarkUpdateCallback(this));
    }
}
