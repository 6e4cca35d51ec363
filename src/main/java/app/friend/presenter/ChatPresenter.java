/*
 * Fetches a chat's message records from the API, turns each HistoryBean into a Message, and fills
 * in display names and head images from the local database before the view gets the list.
 * loadChatHistory and searchMessages run the same pipeline: the API call, then resultTransformer
 * to unwrap the result, then a flatMap that converts and enriches, then ioToMainThread, then a
 * callback. The mode argument picks the lookup: 1 looks up friends and personal accounts, and any
 * other value looks up group members in the first message's cluster. fillCardInfo is a separate
 * path that fetches a card owner's details and lets MessageCardCallback rewrite and re-show the
 * message.
 */
package app.friend.presenter;

import android.text.TextUtils;

import app.base.BasePresenter;
import app.friend.view.MessageView;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.util.UserSession;

import com.brinetra.apollo.bean.CardBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.GroupMemberBean;
import com.brinetra.apollo.bean.HistoryBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.WechatDetailBean;
import com.brinetra.apollo.dao.AppDatabase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChatPresenter extends BasePresenter<MessageView> {

    public ChatPresenter(MessageView mvpView) {
        super(mvpView);
    }

    /**
     * Sends the seven arguments to searchMessageRecord as given, plus the session user's merchant
     * id. value6 also becomes messageMapper's mode, and MessageRangeCallback receives the result.
     * UserSession must hold a user, because getUser() is dereferenced at once.
     */
    public void loadChatHistory(String value1, long value2, String value3, int value4,
                                int value5, int value6, long value7) {
        Observable<List<Message>> list = ApiClient.getApi()
                .searchMessageRecord(value1, value2, value3, value4, value5, value6, value7,
                        UserSession.getInstance().getUser().getMerchantId())
                .compose(ResponseTransformers.resultTransformer())
                .flatMap(messageMapper(value6))
                .compose(SchedulerTransformers.ioToMainThread());
        // The flatMap sits upstream of ioToMainThread, so the DAO queries inside it run before
        // that scheduler transformer is applied.
        subscribe2(list, new MessageRangeCallback(this));
    }

    /**
     * Builds the conversion step for loadChatHistory. value1 is the mode: 1 means one-to-one
     * enrichment by friend and personal ids, and anything else means group-member enrichment. The
     * observable it returns emits one list, in the server's order.
     */
    public final Function<List<HistoryBean>, ObservableSource<List<Message>>> messageMapper(final int value1) {
        return new Function<List<HistoryBean>, ObservableSource<List<Message>>>() {

            @Override
            public ObservableSource<List<Message>> apply(List<HistoryBean> above) {
                // The three sets remove duplicate ids, so each DAO query gets each id only once
                // even when many messages share a sender.
                List<Message> messages = new ArrayList<>();
                Set<Long> friends = new HashSet<>();
                Set<Long> wechats = new HashSet<>();
                Set<String> members = new HashSet<>();
                for (HistoryBean above2 : above) {
                    // Each record's msgData becomes a Message, and its msgId is replaced by the
                    // record's id as a string. The range callbacks later parse that string.
                    Message message = above2.getMsgData().to();
                    message.setMsgId(String.valueOf(above2.getMsgId()));
                    messages.add(message);
                }
                for (Message message2 : messages) {
                    // In mode 1, a message with isSend 0 adds its friendId and any other isSend
                    // adds its personalId. In every other mode, only non-empty group member ids
                    // are collected, so null and "" are left out.
                    switch (value1) {
                        case 1: {
                            if (message2.getIsSend() == 0) {
                                friends.add(message2.getFriendId());
                                break;
                            }
                            wechats.add(message2.getPersonalId());
                            break;
                        }
                        default: {
                            String wechatId = message2.getGroupMemberWechatId();
                            if (TextUtils.isEmpty(wechatId)) break;
                            members.add(wechatId);
                        }
                    }
                }
                if (value1 == 1) {

                    // This is a nested scan, so the cost is messages times returned friends. Only
                    // messages with isSend 0 and a matching friendId take the name and head image,
                    // and if several beans match, the last one wins.
                    List<FriendBean> allOwnerById = AppDatabase.getInstance().friendDao().getFriendsByIds(friends);
                    if (allOwnerById != null && !allOwnerById.isEmpty()) {
                        for (Message msg : messages) {
                            for(FriendBean friend : allOwnerById){
                                if (msg.getIsSend() == 0 && msg.getFriendId() == friend.getFriendsId()) {
                                    msg.setNickName(friend.getShowName());
                                    msg.setHeadImage(friend.getHeadImgUrl());
                                }
                            }
                        }
                    }
                    // This second pass covers messages with isSend 1, matched by personalId
                    // against the beans returned for the collected personal ids.
                    List<FriendBean> groupsById = AppDatabase.getInstance().friendDao().getGroupsByPersonalIds(wechats);
                    if (groupsById != null && !groupsById.isEmpty()) {
                        for (Message msg : messages) {
                            for(FriendBean friend : groupsById){
                                if (msg.getIsSend() == 1 && msg.getPersonalId() == friend.getPersonalId()) {
                                    msg.setNickName(friend.getShowName());
                                    msg.setHeadImage(friend.getHeadImgUrl());
                                }
                            }
                        }
                    }
                } else if (!messages.isEmpty()) {
                    // The cluster id comes from the first message only, so the lookup treats every
                    // message as belonging to that cluster. The isEmpty guard above keeps get(0)
                    // from throwing.
                    List<GroupMemberBean> allOwnerById = AppDatabase.getInstance().getGroupMemberDao().findByWechatIdsAndCluster(members, messages.get(0).getClusterId());
                    if (allOwnerById != null && !allOwnerById.isEmpty()) {
                        for (Message msg : messages) {
                            for(GroupMemberBean friend : allOwnerById){
                                // Messages without a member wechat id are skipped here and keep
                                // their original name.
                                if (msg.getGroupMemberWechatId() != null && msg.getGroupMemberWechatId().equals(friend.getWechatId())) {
                                    msg.setNickName(friend.getShowName());
                                    msg.setHeadImage(friend.getHeadImgUrl());
                                }
                            }
                        }
                    }
                }

                // Messages with no match keep whatever name and image their msgData carried.
                return Observable.just(messages);
            }
        };
    }

    /**
     * Runs the same conversion as messageMapper, written inline, with value3 as the mode. value2
     * is the id of the message being searched for, and it must be non-null because equals is
     * called on it. Example: value2 "1005" gives the record with msgId 1005 value1 as its search
     * text.
     */
    public void searchMessages(String value1, String value2, int value3, long value5) {
        Observable<List<Message>> list = ApiClient.getApi().getMessageRecordById(value2, value3, value5)
                .compose(ResponseTransformers.resultTransformer()).flatMap(new Function<List<HistoryBean>, ObservableSource<List<Message>>>() {

            @Override
            public ObservableSource<List<Message>> apply(List<HistoryBean> above) {
                List<Message> messages = new ArrayList<>();
                Set<Long> friends = new HashSet<>();
                Set<Long> wechats = new HashSet<>();
                Set<String> members = new HashSet<>();
                for (HistoryBean above2 : above) {
                    Message message = above2.getMsgData().to();
                    message.setMsgId(String.valueOf(above2.getMsgId()));
                    // The match compares the string form of the record's id, so value2 must carry
                    // no padding or sign that String.valueOf would not produce.
                    if (value2.equals(String.valueOf(above2.getMsgId()))) {
                        message.setSearchMsg(value1);
                    }
                    messages.add(message);
                }
                for (Message message2 : messages) {
                    switch (value3) {
                        case 1: {
                            if (message2.getIsSend() == 0) {
                                friends.add(message2.getFriendId());
                                break;
                            }
                            wechats.add(message2.getPersonalId());
                            break;
                        }
                        default: {
                            String wechatId = message2.getGroupMemberWechatId();
                            if (TextUtils.isEmpty(wechatId)) break;
                            members.add(wechatId);
                        }
                    }
                }
                if (value3 == 1) {

                    List<FriendBean> allOwnerById = AppDatabase.getInstance().friendDao().getFriendsByIds(friends);
                    if (allOwnerById != null && !allOwnerById.isEmpty()) {
                        for (Message msg : messages) {
                            for(FriendBean friend : allOwnerById){
                                if (msg.getIsSend() == 0 && msg.getFriendId() == friend.getFriendsId()) {
                                    msg.setNickName(friend.getShowName());
                                    msg.setHeadImage(friend.getHeadImgUrl());
                                }
                            }
                        }
                    }
                    List<FriendBean> groupsById = AppDatabase.getInstance().friendDao().getGroupsByPersonalIds(wechats);
                    if (groupsById != null && !groupsById.isEmpty()) {
                        for (Message msg : messages) {
                            for(FriendBean friend : groupsById){
                                if (msg.getIsSend() == 1 && msg.getPersonalId() == friend.getPersonalId()) {
                                    msg.setNickName(friend.getShowName());
                                    msg.setHeadImage(friend.getHeadImgUrl());
                                }
                            }
                        }
                    }
                } else if (!messages.isEmpty()) {
                    // Like loadChatHistory, an empty result skips the lookup.
                    List<GroupMemberBean> allOwnerById = AppDatabase.getInstance().getGroupMemberDao().findByWechatIdsAndCluster(members, messages.get(0).getClusterId());
                    if (allOwnerById != null && !allOwnerById.isEmpty()) {
                        for (Message msg : messages) {
                            for(GroupMemberBean friend : allOwnerById){
                                if (msg.getGroupMemberWechatId() != null && msg.getGroupMemberWechatId().equals(friend.getWechatId())) {
                                    msg.setNickName(friend.getShowName());
                                    msg.setHeadImage(friend.getHeadImgUrl());
                                }
                            }
                        }
                    }
                }
                return Observable.just(messages);
            }
        });
        // ioToMainThread is applied after the inline flatMap, and MessageHistoryCallback receives
        // the result.
        subscribe2(list.compose(SchedulerTransformers.ioToMainThread()),
                new MessageHistoryCallback(this));
    }

    /**
     * Fetches details for the card's username. The Message itself is handed to
     * MessageCardCallback, which changes it in place and shows it again. A failed lookup leaves
     * the message as it was.
     */
    public void fillCardInfo(Message value1, CardBean cardBean) {
        Observable<WechatDetailBean> observable = ApiClient.getApi()
                .getWechatByWechatId(cardBean.getUsername())
                .compose(ResponseTransformers.resultTransformer())
                .compose(SchedulerTransformers.ioToMainThread());
        subscribe2(observable,
                new MessageCardCallback(this, value1));
    }
}
