/*
 * Drives the chat screen: reads friends, chat rooms, messages and conversations from the local
 * database, fills gaps from the server, and passes results to the ChatView through the observer
 * classes in this package. loadChatDetail must run before loadMessages, because it stores the
 * sender name and head image in showName and headImageUrl, which HistoryMessageObserver copies
 * onto each page of older messages. Message deletion, drafts, adding and removing faces, and card
 * sending also update local rows and post RxBus events for other listeners.
 */
package app.messenger.main.ui.chat.presenter;

import android.text.TextUtils;

import app.base.BasePresenter;
import app.chat.db.ChatRoomDetailSaver;
import app.net.ApiClient;
import app.network.error.ApiException;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.chat.view.ChatView;
import app.util.RxBus;
import app.util.UserSession;
import app.chat.sync.PendingSendManager;
import app.chat.sync.RemoteSendManager;

import com.brinetra.apollo.bean.CardBean;
import com.brinetra.apollo.bean.ChatRoomDetailBean;
import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.FaceBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.FriendDetailBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.WechatDetailBean;
import com.brinetra.apollo.bean.event.ChangeHomeEvent;
import com.brinetra.apollo.bean.event.ConversationEvent;
import com.brinetra.apollo.bean.event.FaceEvent;
import com.brinetra.apollo.bean.event.SendMessageEvent;
import com.brinetra.apollo.dao.AppDatabase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

public class ChatDetailPresenter extends BasePresenter<ChatView> {
    /**
     * Name and head image given to outgoing messages (isSend == 1); written inside
     * loadChatDetail's zip step, so they stay null until that step has run.
     */
    public String showName, headImageUrl;

    public ChatDetailPresenter(ChatView mvpView) {
        super(mvpView);
    }

    /**
     * messageType 1 is handled as a one-to-one chat and any other value as a group, with clusterId
     * as the friend or room id. With a clientMsgId the first page is read around that message,
     * otherwise from the newest end; the chain ends in TextResultObserver with the saved draft.
     */
    public void loadChatDetail(long personalId, long clusterId, int messageType, String clientMsgId, String searchMsg) {
        view.showLoading(false);

        Observable chatsObservable;
        Observable<List<Message>> messagesObservable;

        if (messageType == 1) {
            //单聊
            chatsObservable = AppDatabase.getInstance().getFriendDao().observeFriendById(clusterId);
            if (clientMsgId == null) {
                // Long.MAX_VALUE, the largest possible id and timestamp, for both bounds, so no
                // stored message is excluded by them.
                messagesObservable = AppDatabase.getInstance().getMessageDao().getFriendMessagesPage(clusterId, Long.MAX_VALUE, Long.MAX_VALUE);
            } else {
                messagesObservable = AppDatabase.getInstance().getMessageDao().getFriendMessagesAroundClientMsg(clientMsgId, clusterId);
            }
        } else {
            //群聊
            chatsObservable = AppDatabase.getInstance().getChatRoomDao().observeByClusterId(clusterId);
            // A separate subscription: the stored member count goes to ChatRoomLoadObserver, which
            // fetches the room from the server when the count is 0.
            subscribe(AppDatabase.getInstance().getGroupMemberDao().countMembers(clusterId), new ChatRoomLoadObserver(this, clusterId));
            if (clientMsgId == null) {
                messagesObservable = AppDatabase.getInstance().getMessageDao().getGroupMessagesPage(clusterId, Long.MAX_VALUE, Long.MAX_VALUE);
            } else {
                messagesObservable = AppDatabase.getInstance().getMessageDao().getGroupMessagesAroundClientMsg(clientMsgId, clusterId);
            }
        }

        // Sent up front and independent of the main chain, with type 2 for groups and 1 for every
        // other value.
        markConversationRead(clusterId, messageType == 2 ? 2 : 1, personalId);

        subscribe(Observable.just(personalId)
                .flatMap(new Function<Long, Observable<FriendBean>>() {
                    @Override
                    public Observable<FriendBean> apply(@NonNull Long personalId) throws Exception {
                        // friendBean is the account row for personalId and object is the friend or
                        // room row; only when both exist locally is the network skipped, otherwise
                        // the server answer is stored first.
                        FriendBean friendBean = AppDatabase.getInstance().getFriendDao().getGroupByPersonal(personalId);
                        Object object;
                        if (messageType == 1) {
                            object = AppDatabase.getInstance().getFriendDao().getFriendById(clusterId);
                        } else {
                            object = AppDatabase.getInstance().getChatRoomDao().findByClusterId(clusterId).blockingGet();
                        }
                        if (friendBean != null && object != null) return Observable.just(friendBean);
                        if (messageType == 1) {
                            // The customer detail is saved as a friend row, and its source
                            // account, when present, is saved as type 2 with the detail's
                            // personalId. If there is no source info and friendBean is null,
                            // Observable.just receives null and the chain ends in an error.
                            return ApiClient.getApi().getCustomerDetail(clusterId, "")
                                    .compose(ResponseTransformers.<FriendDetailBean>resultTransformer())
                                    .flatMap(new Function<FriendDetailBean, Observable<FriendBean>>() {
                                        @Override
                                        public Observable<FriendBean> apply(@NonNull FriendDetailBean friendDetailBean) throws Exception {
                                            FriendBean customer = friendDetailBean.parseFriendBean();
                                            AppDatabase.getInstance().getFriendDao().insert(customer);
                                            if (friendDetailBean.getSourceWechatInfo() != null) {
                                                friendDetailBean.getSourceWechatInfo().setType(2);
                                                friendDetailBean.getSourceWechatInfo().setPersonalId(friendDetailBean.getPersonalId());
                                                AppDatabase.getInstance().getFriendDao().insert(friendDetailBean.getSourceWechatInfo());
                                            }
                                            // Without source info the locally stored work phone
                                            // is used.
                                            return Observable.just(friendDetailBean.getSourceWechatInfo() != null ? friendDetailBean.getSourceWechatInfo() : friendBean);
                                        }
                                    });
                        }

                        // The room detail is saved through ChatRoomDetailSaver; its source
                        // account, or the local friendBean when absent, becomes the chat owner.
                        return ApiClient.getApi().getChatroomInfo(clusterId)
                                .compose(ResponseTransformers.<ChatRoomDetailBean>resultTransformer())
                                .flatMap(new Function<ChatRoomDetailBean, Observable<FriendBean>>() {
                                    @Override
                                    public Observable<FriendBean> apply(@NonNull ChatRoomDetailBean detailBean) throws Exception {
                                        ChatRoomDetailSaver.saveDetail(detailBean);
                                        return Observable.just(detailBean.getSourceWechatInfo() != null ? detailBean.getSourceWechatInfo() : friendBean);
                                    }
                                });
                    }

                })
                .flatMap(new Function<FriendBean, ObservableSource<List<Message>>>() {
                    @Override
                    public ObservableSource<List<Message>> apply(@NonNull final FriendBean friendBean) throws Exception {
                        // zip pairs the n-th emission of the chat source with the n-th message
                        // list; each pair triggers one showFriendMessages call and one draft
                        // lookup below.
                        return Observable.zip(
                                chatsObservable,
                                messagesObservable,
                                new BiFunction<Object, List<Message>, List<Message>>() {
                                    @Override
                                    public List<Message> apply(@NonNull Object chat, @NonNull List<Message> messages) throws Exception {
                                        showName = friendBean.getShowName();
                                        headImageUrl = friendBean.getHeadImgUrl();
                                        for (Message message : messages) {
                                            // Only outgoing messages take the owner's name and
                                            // picture; incoming ones keep what the database gave
                                            // them.
                                            if (message.getIsSend() == 1) {
                                                message.setNickName(showName);
                                                message.setHeadImage(headImageUrl);
                                            }
                                            // The message the chat was opened at gets msgId set to
                                            // that same clientMsgId and carries searchMsg; with
                                            // clientMsgId null nothing matches.
                                            if (clientMsgId != null && clientMsgId.equals(message.getClientMsgId())) {
                                                message.setMsgId(clientMsgId);
                                                message.setSearchMsg(searchMsg);
                                            }
                                        }
                                        view.showFriendMessages(friendBean, chat, messages);
                                        return messages;
                                    }
                                });
                    }
                })
                .flatMap(new Function<List<Message>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(@NonNull List<Message> messages) throws Exception {
                        // Emits the saved draft, or an empty string when there is no conversation
                        // or its draft is null or empty.
                        Conversation conversation = AppDatabase.getInstance().getConversationDao().getByTargetAndType(clusterId, messageType);
                        if (conversation == null) return Observable.just("");
                        return Observable.just(TextUtils.isEmpty(conversation.getDraft()) ? "" : conversation.getDraft());
                    }
                })
                .switchIfEmpty(Observable.<String>error(new ApiException(-3, "不存在该聊天")))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()), new TextResultObserver(this));
    }

    /**
     * Finds the face whose picture path equals the message's common URL and deletes it on the
     * server; only after that succeeds is the local row removed and a FaceEvent posted.
     */
    public void removeFace(final Message message) {
        view.showLoading(false);
        subscribe(AppDatabase.getInstance().getFaceDao().findByPicPath(message.getCommon().getUrl())
                .flatMap(new Function<FaceBean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(@NonNull final FaceBean expressionBean) throws Exception {
                        return ApiClient.getApi().deleteExpression(expressionBean.getExpressionId())
                                .compose(ResponseTransformers.<Boolean>resultTransformer())
                                .flatMap(new Function<Boolean, Observable<Boolean>>() {
                                    @Override
                                    public Observable<Boolean> apply(@NonNull Boolean baseResult) throws Exception {
                                        AppDatabase.getInstance().getFaceDao().delete(expressionBean);
                                        RxBus.getInstance().post(new FaceEvent());
                                        return Observable.just(baseResult);
                                    }
                                });
                    }
                })
                .compose(SchedulerTransformers.<Boolean>ioToMainThread()), new FaceRemoveObserver(this));
    }

    /**
     * Fire-and-forget: both result and error are ignored and nothing reaches the view.
     */
    public void markConversationRead(long friendId, int chatType, long personalId) {
        ApiClient.getApi().readMessage(friendId, chatType, UserSession.getInstance().getUser().getUserId(), personalId)
                .compose(ResponseTransformers.responseTransformer(false))
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribe(result -> { }, throwable -> { });
    }

    /**
     * Runs on the io scheduler: pending entries for the clientMsgId are removed from both send
     * managers before the database delete. With deleteRelated the conversation row is rebuilt or
     * removed; the chain never emits a value, so MessageDeleteObserver only sees completion or an
     * error.
     */
    public void deleteMessage(final Message message, final boolean deleteRelated) {
        Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                RemoteSendManager.getInstance().removePending(message.getClientMsgId());
                PendingSendManager.getInstance().removePending(message.getClientMsgId());
                return AppDatabase.getInstance().getMessageDao().deleteMessage(message);
            }
        })
                .subscribeOn(SchedulerTransformers.ioScheduler())
                .flatMap(new Function<Integer, ObservableSource<Conversation>>() {
                    @Override
                    public ObservableSource<Conversation> apply(@NonNull Integer integer) throws Exception {
                        // completes without emitting anything
                        if (!deleteRelated) return new ObservableSource<Conversation>() {
                            @Override
                            public void subscribe(@NonNull Observer<? super Conversation> observer) {
                                observer.onComplete();
                            }
                        };
                        // Loads the messages before the deleted one's id and timestamp in its own
                        // chat (a non-zero friendId marks a one-to-one chat) to find the new last
                        // message.
                        List<Message> messages;
                        if (message.getFriendId() != 0) {
                            messages = AppDatabase.getInstance()
                                    .getMessageDao()
                                    .getFriendMessagesPage(message.getFriendId(), message.getId(), message.getCreateTimeStamp())
                                    .blockingFirst();
                        } else {
                            messages = AppDatabase.getInstance()
                                    .getMessageDao()
                                    .getGroupMessagesPage(message.getClusterId(), message.getId(), message.getCreateTimeStamp())
                                    .blockingFirst();
                        }

                        Conversation conversation;
                        // Both branches recompute the type from friendId, which gives 1 in the
                        // first and 2 in the second; e.g. friendId 0 looks up (clusterId, 2).
                        if (message.getFriendId() != 0) {
                            //单聊
                            conversation = AppDatabase.getInstance().getConversationDao().getByTargetAndType(message.getFriendId(), message.getFriendId() != 0 ? 1 : 2);
                        } else {
                            //群聊
                            conversation = AppDatabase.getInstance().getConversationDao().getByTargetAndType(message.getClusterId(), message.getFriendId() != 0 ? 1 : 2);
                        }

                        // With no earlier message the conversation row is deleted; otherwise the
                        // page's last element supplies the preview content, type, send status,
                        // clientMsgId and reply time.
                        if (messages == null || messages.isEmpty()) {
                            AppDatabase.getInstance().getConversationDao().deleteConversation(conversation);
                        } else {
                            Message lastMessage = messages.get(messages.size() - 1);
                            // Nickname and wechat id come from the deleted message, not
                            // lastMessage: the sender's id when it was received (isSend 0), the
                            // recipient's otherwise.
                            conversation.setNickName(message.getNickName() == null ? "" : message.getNickName());
                            conversation.setWechatId(message.getIsSend() == 0 ? message.getFromWechatId() : message.getToWechatId());
                            conversation.setContent(lastMessage.getContent());
                            conversation.setType(lastMessage.getMsgType());
                            conversation.setSendStatus(lastMessage.getSendStatus());
                            conversation.setClientMsgId(lastMessage.getClientMsgId());
                            conversation.setLastReplyTime(lastMessage.getCreateTimeStamp());
                            AppDatabase.getInstance().getConversationDao().update(conversation);
                        }

                        // Posted whether the row was deleted or updated; saveDraft posts the same
                        // kind of event.
                        RxBus.getInstance().post(new ConversationEvent(2, conversation));
                        return Observable.just(conversation);
                    }
                })
                .flatMap(new Function<Conversation, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(@NonNull Conversation conversation) throws Exception {
                        return new ObservableSource<Integer>() {
                            @Override
                            public void subscribe(@NonNull Observer<? super Integer> observer) {
                                observer.onComplete();
                            }
                        };
                    }
                })
                .compose(SchedulerTransformers.<Integer>ioToMainThread())
                .subscribe(new MessageDeleteObserver(this));

    }

    /**
     * chatType 1 reads the one-to-one page and any other value the group page, bounded by before
     * and after.
     */
    public void loadMessages(final long clusterId, final int chatType, final long before, final long after) {
        subscribe(
                Observable.just(chatType).flatMap(new Function<Integer, ObservableSource<List<Message>>>() {
                    @Override
                    public ObservableSource<List<Message>> apply(@NonNull Integer integer) throws Exception {
                        if (integer == 1) {
                            //单聊
                            return AppDatabase.getInstance().getMessageDao().getFriendMessagesPage(clusterId, before, after);
                        } else {
                            //群聊
                            return AppDatabase.getInstance().getMessageDao().getGroupMessagesPage(clusterId, before, after);
                        }
                    }
                }),
                new HistoryMessageObserver(this));
    }

    /**
     * Keyed by clientMsgId; deleteMessage removes the entry under the same key.
     */
    public void cacheSendEvent(Message message, SendMessageEvent event) {
        PendingSendManager.getInstance().addPending(message.getClientMsgId(), event);
    }

    /**
     * Posts the message for the current user with sender, friend and room ids; MessageSendObserver
     * shows success as code 0.
     */
    public void sendMessage(Message message, String myWechatId, String friendWechatId, String roomId) {
        view.showLoading(false);
        subscribe(ApiClient.getApi().collectMessage(
                UserSession.getInstance().getUser().getUserId(),
                myWechatId,
                friendWechatId,
                roomId,
                message.getContent(),
                message.getMsgType(),
                "",
                message.getDuration())
                .compose(ResponseTransformers.<String>responseTransformer(false))
                .compose(SchedulerTransformers.<String>ioToMainThread()), new MessageSendObserver(this));
    }

    /**
     * The server saves the picture as a face, the returned FaceBean is stored locally and
     * FaceEvent posted; the emitted true lets FaceAddObserver clear the view's messages.
     */
    public void addFace(final Message message) {
        view.showLoading(false);
        subscribe(ApiClient.getApi().addExpression(message.getCommon().getUrl())
                .compose(ResponseTransformers.<FaceBean>resultTransformer())
                .flatMap(new Function<FaceBean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(@NonNull FaceBean expressionBean) throws Exception {
                        AppDatabase.getInstance().getFaceDao().insert(expressionBean);
                        RxBus.getInstance().post(new FaceEvent());
                        return Observable.just(true);
                    }
                })
                .compose(SchedulerTransformers.<Boolean>ioToMainThread()), new FaceAddObserver(this));
    }

    /**
     * Looks up the account named by the card's username without showing loading; CardSendObserver
     * then completes the message.
     */
    public void sendCard(final Message message, final CardBean cardBean) {
        subscribe(ApiClient.getApi().getWechatByWechatId(cardBean.getUsername())
                .compose(ResponseTransformers.<WechatDetailBean>resultTransformer())
                .compose(SchedulerTransformers.<WechatDetailBean>ioToMainThread()), new CardSendObserver(this, message));
    }

    /**
     * On the io scheduler, writes the draft into the chat's conversation row, creating the row
     * from the given names, images and wechatId when none exists. Nothing is written when there is
     * no row and the draft is empty, or when the draft equals the stored one. Once a row exists
     * draft.equals is called, so callers pass non-null text.
     */
    public void saveDraft(final long chatId, final int chatType, final long myFriendId, final String myNickName, final String myHeadImageUrl, final String mySelfHeadImageUrl, final String draft, final String wechatId) {
        Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                Conversation conversation;
                // Both branches run the same lookup with chatType as passed.
                if (chatType == 1) {
                    //单聊
                    conversation = AppDatabase.getInstance().getConversationDao().getByTargetAndType(chatId, chatType);
                } else {
                    conversation = AppDatabase.getInstance().getConversationDao().getByTargetAndType(chatId, chatType);
                }

                if (conversation == null && TextUtils.isEmpty(draft)) return "";
                if (conversation == null) conversation = Conversation.genConversation(chatId, chatType, myFriendId, myNickName, myHeadImageUrl, mySelfHeadImageUrl, wechatId);
                // Example: stored "hi" and new "" differ, so the row is saved with an empty draft
                // and ConversationEvent posted, but ChangeHomeEvent is skipped.
                if (!draft.equals(conversation.getDraft())) {
                    if (!TextUtils.isEmpty(draft)) {
                        RxBus.getInstance().post(new ChangeHomeEvent(myFriendId));
                    }

                    conversation.setDraft(draft);
                    AppDatabase.getInstance().getConversationDao().insertConversation(conversation);
                    RxBus.getInstance().post(new ConversationEvent(2, conversation));
                    return conversation;
                }
                return "";
            }
        }).compose(SchedulerTransformers.ioToMainThread())
                .subscribe();
    }

    /**
     * Saves the room through ChatRoomDetailSaver before emitting; triggered by
     * ChatRoomLoadObserver when the room has no stored members.
     */
    public void loadChatRoom(long clusterId) {
        subscribe(ApiClient.getApi().getChatroomInfo(clusterId)
                .compose(ResponseTransformers.<ChatRoomDetailBean>resultTransformer())
                .flatMap(new Function<ChatRoomDetailBean, Observable<ChatRoomDetailBean>>() {
                    @Override
                    public Observable<ChatRoomDetailBean> apply(@NonNull ChatRoomDetailBean chatRoomDetailBean) throws Exception {
                        ChatRoomDetailSaver.saveDetail(chatRoomDetailBean);
                        return Observable.just(chatRoomDetailBean);
                    }
                })
                .compose(SchedulerTransformers.<ChatRoomDetailBean>ioToMainThread()), new ChatRoomDetailObserver(this)
        );
    }
}
