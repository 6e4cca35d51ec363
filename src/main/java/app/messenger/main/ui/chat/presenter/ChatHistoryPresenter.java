/*
 * Finds past messages for a conversation picker, either in the local database or through the
 * server's message search, and passes them to the ConversationPickerView as Conversation rows.
 * loadHistory turns server results into Message objects, fills each one's nickname and head image
 * from stored friends, group members and personal-account rows, then wraps every message in its
 * own Conversation that carries the search text. Results go to ConversationSearchObserver or
 * HistoryLoadObserver, which show the list or put an error text in the title.
 */
package app.messenger.main.ui.chat.presenter;

import android.text.TextUtils;

import app.base.BasePresenter;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.chat.view.ConversationPickerView;
import app.util.UserSession;

import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.GroupMemberBean;
import com.brinetra.apollo.bean.HistoryBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.dao.AppDatabase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChatHistoryPresenter extends BasePresenter<ConversationPickerView> {
    public ChatHistoryPresenter(ConversationPickerView mvpView) {
        super(mvpView);
    }

    /**
     * Local search by text within one chat; an error's message becomes the title.
     */
    public void searchHistory(String msgText, long chatId, int chatType) {
        subscribe(AppDatabase.getInstance().getMessageDao()
                .searchConversations(msgText, chatId, chatType)
                .compose(SchedulerTransformers.<List<Conversation>>ioToMainThread()), new ConversationSearchObserver(this));
    }

    /**
     * contactType 1 is treated as one-to-one and any other value as group; the merchant id comes
     * from the user session. Every returned message becomes one row, so a page of pageSize results
     * yields up to pageSize rows.
     */
    public void loadHistory(final String msgText, final long userId, String wechatId, int pageIndex, int pageSize, int contactType, final long chatId, String wechatIdLabel, String filterWechatId) {
        subscribe(
                ApiClient.getApi().searchMessageRecord(msgText, userId, wechatId, pageIndex, pageSize, contactType, chatId, UserSession.getInstance().getUser().getMerchantId())
                        .compose(ResponseTransformers.<List<HistoryBean>>resultTransformer())
                        .flatMap(new Function<List<HistoryBean>, ObservableSource<List<Message>>>() {
                            @Override
                            public ObservableSource<List<Message>> apply(@NonNull List<HistoryBean> historyBeans) throws Exception {
                                List<Message> messages = new ArrayList<>();
                                // One Message per history bean, with msgId replaced by the bean's
                                // msgId as a string, e.g. 42 becomes "42".
                                for (HistoryBean historyBean : historyBeans) {
                                    Message message = historyBean.getMsgData().to();
                                    message.setMsgId(String.valueOf(historyBean.getMsgId()));
                                    messages.add(message);
                                }

                                // Ids are gathered in sets so each is queried once: incoming
                                // messages add the friend id, or in groups a non-empty member
                                // wechat id; outgoing messages add their personalId.
                                Set<Long> friendIds = new HashSet<>();
                                Set<Long> personalIds = new HashSet<>();
                                Set<String> friendWechatIds = new HashSet<>();
                                for (Message message : messages) {
                                    if (contactType == 1) {
                                        if (message.getIsSend() == 0) {
                                            friendIds.add(message.getFriendId());
                                        } else {
                                            personalIds.add(message.getPersonalId());
                                        }
                                    } else {
                                        String friendWechatId = message.getGroupMemberWechatId();
                                        if (message.getIsSend() == 0) {
                                            if (!TextUtils.isEmpty(friendWechatId)) {
                                                friendWechatIds.add(friendWechatId);
                                            }
                                        } else {
                                            personalIds.add(message.getPersonalId());
                                        }
                                    }
                                }

                                if (contactType == 1) {
                                    //单聊
                                    List<FriendBean> friendBeans = AppDatabase.getInstance().getFriendDao().getFriendsByIds(friendIds);
                                    // Every message is checked against every bean, so cost grows
                                    // with messages times beans, and a later match overwrites an
                                    // earlier one.
                                    if (friendBeans != null && !friendBeans.isEmpty()) {
                                        for (Message message : messages) {
                                            for (FriendBean friendBean : friendBeans) {
                                                if (message.getIsSend() == 0 && message.getFriendId() == friendBean.getFriendsId()) {
                                                    message.setNickName(friendBean.getShowName());
                                                    message.setHeadImage(friendBean.getHeadImgUrl());
                                                }
                                            }
                                        }
                                    }

                                    // Outgoing messages take name and image from the rows found
                                    // for their personalId, the list form of the lookup
                                    // loadChatDetail uses.
                                    friendBeans = AppDatabase.getInstance().getFriendDao().getGroupsByPersonalIds(personalIds);
                                    if (friendBeans != null && !friendBeans.isEmpty()) {
                                        for (Message message : messages) {
                                            for (FriendBean friendBean : friendBeans) {
                                                if (message.getIsSend() == 1 && message.getPersonalId() == friendBean.getPersonalId()) {
                                                    message.setNickName(friendBean.getShowName());
                                                    message.setHeadImage(friendBean.getHeadImgUrl());
                                                }
                                            }
                                        }
                                    }
                                } else if (!messages.isEmpty()) {
                                    //群聊
                                    List<GroupMemberBean> groupMemberBeans = AppDatabase.getInstance().getGroupMemberDao().findByWechatIdsAndCluster(friendWechatIds, messages.get(0).getClusterId());
                                    // Members are looked up in the first message's cluster for the
                                    // whole page; the isEmpty check above keeps get(0) in range.
                                    if (groupMemberBeans != null && !groupMemberBeans.isEmpty()) {
                                        for (Message message : messages) {
                                            for (GroupMemberBean groupMemberBean : groupMemberBeans) {
                                                // The null check guards equals; messages without a
                                                // member wechat id keep their own name and image.
                                                if (message.getIsSend() == 0 && message.getGroupMemberWechatId() != null && message.getGroupMemberWechatId().equals(groupMemberBean.getWechatId())) {
                                                    message.setNickName(groupMemberBean.getShowName());
                                                    message.setHeadImage(groupMemberBean.getHeadImgUrl());
                                                }
                                            }
                                        }
                                    }

                                    List<FriendBean> friendBeans = AppDatabase.getInstance().getFriendDao().getGroupsByPersonalIds(personalIds);
                                    if (friendBeans != null && !friendBeans.isEmpty()) {
                                        for (Message message : messages) {
                                            for (FriendBean friendBean : friendBeans) {
                                                if (message.getIsSend() == 1 && message.getPersonalId() == friendBean.getPersonalId()) {
                                                    message.setNickName(friendBean.getShowName());
                                                    message.setHeadImage(friendBean.getHeadImgUrl());
                                                }
                                            }
                                        }
                                    }
                                }
                                return Observable.just(messages);
                            }
                        })
                        .flatMap(new Function<List<Message>, ObservableSource<List<Conversation>>>() {
                            @Override
                            public ObservableSource<List<Conversation>> apply(@NonNull List<Message> messages) throws Exception {

                                List<Conversation> conversations = new ArrayList<>();
                                // Walks from the end, so rows are in reverse order: messages m0,
                                // m1, m2 give rows for m2, m1, m0.
                                for (int i = messages.size() - 1; i >= 0; i--) {
                                    Message message = messages.get(i);
                                    // userId fills the chat id slot and contactType the chat type;
                                    // the wechat id is the sender's for outgoing messages and the
                                    // recipient's for incoming ones.
                                    Conversation c = Conversation.genConversation(userId, contactType, message.getPersonalId(), message.getNickName(), "", message.getHeadImage(), message.getIsSend() == 1 ? message.getFromWechatId() : message.getToWechatId());
                                    // Each row keeps the message time, content, server msgId and
                                    // the search text.
                                    c.setLastReplyTime(message.getCreateTimeStamp());
                                    c.setContent(message.getContent());
                                    c.setMsgId(message.getMsgId());
                                    c.setSearchMsg(msgText);
                                    conversations.add(c);
                                }
                                return Observable.just(conversations);
                            }
                        })
                        .compose(SchedulerTransformers.<List<Conversation>>ioToMainThread()), new HistoryLoadObserver(this));

    }
}
