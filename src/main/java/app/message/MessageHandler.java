/*
 * Turns each incoming chat message into stored rows and a refreshed conversation. handleMessage
 * first lets red-packet and transfer notices update the stored payment records they refer to, and
 * it may stop there. Messages whose server id is already stored are merged into that stored copy
 * instead of being added again. New messages go to loadConversation for groups or
 * loadSingleConversation for one-to-one chats; these find the sender's name and avatar locally or
 * through the API. ConversationUpdater then saves the message and updates the conversation.
 * Several steps block the calling thread, and the static ChatActivity fields decide whether unread
 * counts rise.
 */
package app.message;

import android.text.TextUtils;

import app.chat.db.ChatRoomDetailSaver;
import app.util.FileNameUtil;
import app.net.ApiClient;
import app.net.DownloadInfo;
import app.net.DownloadManager;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.util.RxBus;
import app.util.AppStorage;

import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.ChatRoomDetailBean;
import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.FriendDetailBean;
import com.brinetra.apollo.bean.GroupMemberBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.RxNullBean;
import com.brinetra.apollo.bean.event.ConversationEvent;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.ui.message.ui.ChatActivity;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class MessageHandler {

    /**
     * needConfirmRead becomes MessageSaveObserver's skip flag: when it is true, the saved message
     * is not sent on to the server.
     */
    public static void handleMessage(Message message, boolean needConfirmRead) {
        LogUtils.log(MessageHandler.class.getName(), "-------------------------");
        LogUtils.log(MessageHandler.class.getName(), "setMessageResult");
        // A message with neither a group id nor a friend id has no conversation to belong to and
        // is dropped.
        if (message.getClusterId() == 0 && message.getFriendId() == 0) {
            return;
        }
        // Type 10000 notices that carry a send id and an amount other than -1 refer to an earlier
        // payment message. The stored message is updated instead of the notice being saved.
        if (message.getMsgType() == 10000 && message.getSystemMsg().getSendId() != null
                && message.getSystemMsg().getAmount() != -1) {
            // blockingGet runs the DAO lookup on the calling thread and gives null when no stored
            // red packet matches.
            Message message1 = AppDatabase.getInstance().getMessageDao()
                    .findPaymentMessage(message.getSystemMsg().getSendId(), message.getClusterId(), message.getFriendId(), message.getPersonalId())
                    .flatMap(message2 -> {
                        // The red pack status is copied from the notice and the content JSON is
                        // rebuilt, because content is the stored form of the red pack.
                        message2.getRedPack().setDb_trans_status(message.getSystemMsg().getDb_trans_status());
                        message2.setContent(JsonUtils.toJson(message2.getRedPack()));
                        if (message.getSystemMsg().getIsAlreadyReceive() == 1
                                || message.getSystemMsg().getDb_trans_status() == 8) {
                            // The toast is moved to the main scheduler because this block runs on
                            // the calling thread.
                            Observable.just(message.getSystemMsg().getStatusMess())
                                    .observeOn(SchedulerTransformers.mainScheduler())
                                    .subscribe(new ToastStringCallback());
                        }
                        AppDatabase.getInstance().getMessageDao().insertMessage(message2);
                        return Maybe.just(message2);
                    }).blockingGet();

            // If a stored payment message was found, only its update is posted and the notice
            // itself is not saved. Otherwise the notice falls through to normal handling.
            if (message1 != null) {
                RxBus.getInstance().post(message1);
                return;
            }
        }

        // 转账消息，这里获取该转账的本地记录进行验证
        if (message.getMsgType() == 419430449) {
            // 是否要更新聊天转账记录
            if (message.getTransfer().getPaysubtype() != 1) {
                // For type 419430449 with a pay subtype other than 1, every stored message with
                // the same transfer id is loaded; blockingFirst waits for the first list.
                List<Message> messageList = AppDatabase.getInstance().getMessageDao()
                        .findTransferMessages(message.getTransfer().getTransferid(), message.getClusterId(), message.getFriendId(), message.getPersonalId())
                        .blockingFirst();
                // Becomes true when any stored message for this transfer has a subtype other than
                // 1. The incoming message is then treated as already known and is not saved.
                boolean isValidate = false;
                if (messageList != null && !messageList.isEmpty()) {
                    // 如果是收到了转账，发送转账成功的通知
                    if (message.getTransfer().getIsAlreadyReceive() == 1) {
                        Observable.just(message.getTransfer().getDes())
                                .observeOn(SchedulerTransformers.mainScheduler())
                                .subscribe(new ToastTextCallback());
                    }
                    // 对收款消息，将转账的状态更新一下
                    for (Message message1 : messageList) {
                        // Stored subtype-1 entries get status 4 when the incoming subtype is 3,
                        // and 8 otherwise; for example, an incoming subtype of 2 gives 8. Each
                        // entry is then saved and posted.
                        if (message1.getTransfer().getPaysubtype() == 1) {
                            // 收款更新为发送时接口返回的状态
                            message1.getTransfer().setDb_trans_status(message.getTransfer().getPaysubtype() == 3 ?
                                    4 : 8);
                            message1.setContent(JsonUtils.toJson(message1.getTransfer()));
                            AppDatabase.getInstance().getMessageDao().insertMessage(message1);
                            RxBus.getInstance().post(message1);
                        }
                        if (message1.getTransfer().getPaysubtype() != 1) {
                            isValidate = true;
                        }
                    }
                }
                if (isValidate) {
                    return;
                }
            }
        }

        // No scheduler is set on this chain, so it starts on the calling thread. The first step
        // either merges the message into a stored duplicate and emits nothing, or passes it on as
        // new.
        Observable.just(message)//
                .flatMap((Function<Message, ObservableSource<Message>>) msg -> {
                    // Type 3: an empty or "0" server id skips the lookup, so the message is new. A
                    // stored copy changes only when the incoming attach type is higher: stored 1
                    // with incoming 2 updates the type and URL, while incoming 1 leaves it as is.
                    // In both cases nothing is emitted.
                    if (msg.getMsgType() == 3) {
                        Message mt = null;
                        if (TextUtils.isEmpty(msg.getMsgSvrId()) == false && "0".equals(msg.getMsgSvrId()) == false) {
                            mt = AppDatabase.getInstance().getMessageDao().findByMsgSvrId(msg.getMsgSvrId(),
                                    msg.getFriendId(), msg.getClusterId());
                        }
                        if (mt == null) {
                            return Observable.just(msg);
                        }
                        if (msg.getCommon().getAttachtype() > mt.getCommon().getAttachtype()) {
                            mt.getCommon().setAttachtype(msg.getCommon().getAttachtype());
                            mt.getCommon().setUrl(msg.getCommon().getUrl());
                            mt.setContent(JsonUtils.toJson(mt.getCommon()));
                            AppDatabase.getInstance().getMessageDao().insertMessage(mt);
                            RxBus.getInstance().post(mt);
                        }
                        return Observable.empty();
                    }

                    // Type 43: an incoming attach type of 4 copies the type, the URL and any
                    // non-empty thumb, then saves. Any other attach type sets the thumb from the
                    // URL, or from the thumb when one is present, and only posts the change
                    // without saving it.
                    if (msg.getMsgType() == 43) {
                        Message mt = null;
                        if (TextUtils.isEmpty(msg.getMsgSvrId()) == false && "0".equals(msg.getMsgSvrId()) == false) {
                            mt = AppDatabase.getInstance().getMessageDao()
                                    .findByMsgSvrId(msg.getMsgSvrId(), msg.getFriendId(),
                                            msg.getClusterId());
                        }
                        if (mt == null) {
                            return Observable.just(msg);
                        }
                        if (msg.getCommon().getAttachtype() == 4) {
                            mt.getCommon().setAttachtype(msg.getCommon().getAttachtype());
                            mt.getCommon().setUrl(msg.getCommon().getUrl());
                            if (!TextUtils.isEmpty(msg.getCommon().getThumb())) {
                                mt.getCommon().setThumb(msg.getCommon().getThumb());
                            }
                            mt.setContent(JsonUtils.toJson(mt.getCommon()));
                            AppDatabase.getInstance().getMessageDao().insertMessage(mt);
                        } else {
                            mt.getCommon().setThumb(msg.getCommon().getUrl());
                            if (!TextUtils.isEmpty(msg.getCommon().getThumb())) {
                                mt.getCommon().setThumb(msg.getCommon().getThumb());
                            }
                            mt.setContent(JsonUtils.toJson(mt.getCommon()));
                        }
                        RxBus.getInstance().post(mt);
                        return Observable.empty();
                    }


                    // Any other message whose server id is already stored overwrites the stored
                    // copy's content and type in place, keeping its row.
                    if (TextUtils.isEmpty(msg.getMsgSvrId()) == false && "0".equals(msg.getMsgSvrId()) == false) {
                        Message mt = null;
                        if (TextUtils.isEmpty(msg.getMsgSvrId()) == false && "0".equals(msg.getMsgSvrId()) == false) {
                            mt = AppDatabase.getInstance().getMessageDao()
                                    .findByMsgSvrId(msg.getMsgSvrId(), msg.getFriendId(),
                                            msg.getClusterId());
                        }
                        if (mt == null) {
                            return Observable.just(msg);
                        }
                        LogUtils.log(MessageHandler.class.getName(), "存在一致，替换");
                        // Type 49 with file type 6 and no URL is dropped, and the stored copy
                        // stays as it is.
                        if (msg.getMsgType() == 49 && msg.getFile().getType() == 6 && TextUtils.isEmpty(msg.getFile().getUrl())) {
                            return Observable.empty();
                        }

                        // 比较新旧类型，如果不一样的话更新会话
                        if (mt.getMsgType() != msg.getMsgType()) {
                            // When the type changes, the conversation preview is rewritten only if
                            // its last message is this one, matched by client message id. The
                            // target is the friend id if set and the group id otherwise, with chat
                            // type 1 or 2.
                            Conversation conversation = AppDatabase.getInstance().getConversationDao().getByTargetAndType(msg.getFriendId() != 0 ? msg.getFriendId() : msg.getClusterId(),
                                    msg.getFriendId() != 0 ? 1 : 2);
                            if (conversation != null) {
                                conversation.setContent(msg.getContent());
                                conversation.setType(msg.getMsgType());
                                if (conversation.getClientMsgId().equals(mt.getClientMsgId())) {
                                    AppDatabase.getInstance().getConversationDao().update(conversation);
                                    RxBus.getInstance().post(new ConversationEvent(2, conversation));
                                }
                            }
                        }
                        mt.setContent(msg.getContent()); // 进行替换操作
                        mt.setMsgType(msg.getMsgType());
                        // 语音消息没有本地文件时先下载
                        if (msg.getMsgType() == 34 && TextUtils.isEmpty(msg.getLocalUrl()) && !TextUtils.isEmpty(msg.getCommon().getUrl())) {
                            // The download blocks until it finishes. Its local path is set on the
                            // stored mt that is saved afterwards.
                            DownloadInfo mDownloadInfo = DownloadManager.getInstance().download(AppStorage.getInstance().getVoiceDir().getAbsolutePath(),
                                    FileNameUtil.getNameFromUrl(msg.getCommon().getUrl()) + ".mp3", msg.getCommon().getUrl()).blockingFirst();
                            // The local path is the download directory joined with the file name,
                            // which is the URL's file name plus .mp3.
                            mt.setLocalUrl(mDownloadInfo.getDirectory() + "/" + mDownloadInfo.getFileName());
                        }

                        AppDatabase.getInstance().getMessageDao().insertMessage(mt);
                        RxBus.getInstance().post(mt);
                        return Observable.empty();
                    }
                    // A message with no usable server id is handled as new.
                    return Observable.just(msg);
                }).flatMap(new Function<Message, ObservableSource<? extends Conversation>>() {
            @Override
            public ObservableSource<? extends Conversation> apply(Message message1) {
                // Status 0 is what makes ConversationUpdater save the conversation and post its
                // event.
                message1.setStatus(0);
                // A non-zero group id picks the group path even if a friend id is also set.
                if (message1.getClusterId() != 0) {
                    return MessageHandler.loadConversation(message1).toObservable();
                } else {
                    return MessageHandler.loadSingleConversation(message1).toObservable();
                }
            }
        }).subscribe(new MessageSaveObserver(message, needConfirmRead));
    }


    /**
     * Each lookup is wrapped in RxNullBean because Maybe.fromCallable completes empty on a null
     * result, which would make zip emit nothing. Wrapped, a missing row still reaches the zip
     * function.
     */
    public static Maybe<Conversation> loadSingleConversation(final Message message) {
        // memberMaybe loads the account row found by the message's personal id; friendMaybe loads
        // the friend by friend id.
        Maybe<RxNullBean<FriendBean>> memberMaybe = Maybe.fromCallable(() -> new RxNullBean<>(AppDatabase.getInstance().getFriendDao().getGroupByPersonal(message.getPersonalId())));

        Maybe<RxNullBean<FriendBean>> friendMaybe = Maybe.fromCallable(() -> new RxNullBean<>(AppDatabase.getInstance().getFriendDao().getFriendById(message.getFriendId())));
        LogUtils.log(MessageHandler.class.getName(), "doSingleMessage" + message.getContent());
        // 从本地查询出自己和好友
        return Maybe.zip(memberMaybe, friendMaybe, (memberBeanRxNullBean, friendBeanRxNullBean) -> {
            // The API is asked when either row is missing, when the friend's cStatus is 1, or when
            // cmdType is 2. The result saves both the source account and the friend, and an empty
            // source personal id is filled from the detail with type 2. The call blocks until the
            // first result arrives.
            if (memberBeanRxNullBean.getData() == null ||
                    friendBeanRxNullBean.getData() == null ||
                    (friendBeanRxNullBean.getData() != null && friendBeanRxNullBean.getData().getCStatus() == 1) ||
                    message.getCmdType() == 2) {
                // 有空数据，请求数据
                return ApiClient.getApi().getCustomerDetail(message.getFriendId(), "").compose(ResponseTransformers.resultTransformer())
                        // 数据，保存好友和好友的自己的微信
                        .flatMap((Function<FriendDetailBean, ObservableSource<FriendBean>>) friendDetailBean -> {
                            if (friendDetailBean.getSourceWechatInfo().getPersonalId() == 0) {
                                friendDetailBean.getSourceWechatInfo().setPersonalId(friendDetailBean.getPersonalId());
                                friendDetailBean.getSourceWechatInfo().setType(2);
                            }

                            AppDatabase.getInstance().getFriendDao().insert(friendDetailBean.getSourceWechatInfo());
                            AppDatabase.getInstance().getFriendDao().insert(friendDetailBean.parseFriendBean());
                            // Sent messages (isSend 1) take the source account's name and avatar
                            // and all others take the friend's. The local-row path below uses the
                            // same rule.
                            if (message.getIsSend() == 1) {
                                message.setNickName(friendDetailBean.getSourceWechatInfo().getShowName());
                                message.setHeadImage(friendDetailBean.getSourceWechatInfo().getHeadImgUrl());
                            } else {
                                message.setNickName(friendDetailBean.getShowName());
                                message.setHeadImage(friendDetailBean.getHeadImgUrl());
                            }
                            return Observable.just(friendDetailBean.parseFriendBean());
                        }).blockingFirst();
            }
            if (message.getIsSend() == 1) {
                message.setNickName(memberBeanRxNullBean.getData().getShowName());
                message.setHeadImage(memberBeanRxNullBean.getData().getHeadImgUrl());
            } else {
                message.setNickName(friendBeanRxNullBean.getData().getShowName());
                message.setHeadImage(friendBeanRxNullBean.getData().getHeadImgUrl());
            }
            return friendBeanRxNullBean.getData();
        }).flatMap(new Function<FriendBean, MaybeSource<Conversation>>() {
            @Override
            public MaybeSource<Conversation> apply(FriendBean friendBean) throws Exception {
                LogUtils.log(MessageHandler.class.getName(), "flatMap FriendBean, MaybeSource<Conversation>");
                String showName = friendBean.getShowName();
                // The conversation always gets the friend's avatar and name, used for both name
                // and nickname. Unread counting is off only when the chat screen is resumed on
                // this friend.
                return new ConversationUpdater(message, friendBean.getHeadImgUrl(),
                        showName, showName,
                        !(ChatActivity.targetId == message.getFriendId() &&
                                ChatActivity.chatType == 1
                                && ChatActivity.resumed))
                        .buildObservable()
                        .firstElement();
            }
        });
    }

    /**
     * Types 10000 and 570425393 skip the member lookup and pass an empty nickname, which
     * buildConversation does not apply.
     */
    public static Maybe<Conversation> loadConversation(final Message message) {
        if (message.getMsgType() == 10000 ||
                message.getMsgType() == 570425393) {
            return new ConversationUpdater(message, message.getClusterHeadImgUrl(),
                    message.getClusterName(), "",
                    !(ChatActivity.targetId == message.getClusterId() &&
                            ChatActivity.chatType == 2
                            && ChatActivity.resumed))
                    .buildObservable()
                    .firstElement();
        }

        // The sender's id is used, falling back to the recipient's when the sender's is empty.
        String wechatId = message.getFromWechatId();
        if (TextUtils.isEmpty(wechatId)) {
            wechatId = message.getToWechatId();
        }
        final String finalWechatId = wechatId;
        // concat subscribes in order and firstElement stops at the first result, so the API is
        // called only when the local member lookup completes empty.
        return Maybe.concat(AppDatabase.getInstance().getGroupMemberDao().findMaybeByWechatAndCluster(wechatId, message.getClusterId()),
                ApiClient.getApi().getChatroomInfo((long)
                        message.getClusterId())
                        .compose(ResponseTransformers.resultTransformer())
                        .flatMap((Function<ChatRoomDetailBean, ObservableSource<GroupMemberBean>>) chatRoomBeanResp -> {
                            // 保存群信息
                            ChatRoomDetailSaver.saveDetail(chatRoomBeanResp);
                            // On the API path, the message takes the group's avatar and name, and
                            // the group, its members and the source account (as type 2) are all
                            // saved.
                            message.setClusterHeadImgUrl(chatRoomBeanResp.getHeadImgUrl());
                            message.setClusterName(chatRoomBeanResp.getClusterName());
                            ChatRoomBean chatRoomBean = chatRoomBeanResp.parseChatRoomBean();
                            AppDatabase.getInstance().getChatRoomDao().insertRoom(chatRoomBean);

                            AppDatabase.getInstance().getGroupMemberDao().insertMembers(chatRoomBeanResp.getMemberList());

                            chatRoomBeanResp.getSourceWechatInfo().setType(2);
                            AppDatabase.getInstance().getFriendDao().insert(chatRoomBeanResp.getSourceWechatInfo());

                            // If no member matches the id, a new member bean holding only that id
                            // as its remark is emitted, so the chain still yields a conversation.
                            for (GroupMemberBean bean : chatRoomBeanResp.getMemberList()) {
                                if (finalWechatId.equals(bean.getWechatId())) {
                                    return Observable.just(bean);
                                }
                            }
                            GroupMemberBean bean = new GroupMemberBean();
                            bean.setRemark(finalWechatId);

                            return Observable.just(bean);
                        }).firstElement())
                .firstElement()
                .flatMap(new GroupMemberToConversation(message));

    }


    /**
     * Saves one message and applies it to its conversation row. With the four-argument constructor
     * countUnread stays false, so the unread count is never raised.
     */
    public static class ConversationUpdater {
        public String headImageUrl;
        public Message message;
        public String name;
        public String nickName;
        public boolean countUnread;


        public ConversationUpdater(Message message, String headImageUrl,
                                   String name, String nickName) {
            this.headImageUrl = headImageUrl;
            this.message = message;
            this.name = name;
            this.nickName = nickName;
        }

        public ConversationUpdater(Message message, String headImageUrl,
                                   String name, String nickName, boolean countUnread) {
            this.headImageUrl = headImageUrl;
            this.message = message;
            this.name = name;
            this.nickName = nickName;
            this.countUnread = countUnread;
        }

        /**
         * Downloads a voice file if needed, inserts the message to get its row id, then builds the
         * conversation. The conversation is saved and a ConversationEvent(2) is posted only while
         * the message status is 0.
         */
        public Observable<Conversation> buildObservable() {
            return Observable.just(message)
                    .flatMap((Function<Message, ObservableSource<Message>>) msg -> {
                        // 语音消息没有本地文件时先下载
                        if (msg.getMsgType() == 34 && TextUtils.isEmpty(msg.getLocalUrl()) && !TextUtils.isEmpty(msg.getCommon().getUrl())) {
                            return DownloadManager.getInstance()
                                    .download(AppStorage.getInstance().getVoiceDir().getAbsolutePath(),
                                            FileNameUtil.getNameFromUrl(msg.getCommon().getUrl()) + ".mp3", msg.getCommon().getUrl())
                                    .flatMap(info -> {
                                        msg.setLocalUrl(info.getDirectory() + "/" + info.getFileName());
                                        return Observable.just(msg);
                                    });
                        }
                        return Observable.just(msg);
                    })
                    .flatMap(new Function<Message, ObservableSource<Long>>() {
                        @Override
                        public ObservableSource<Long> apply(Message msg) throws Exception {
                            // The row id returned by the insert is passed on, and
                            // buildConversation sets it on the message.
                            return Observable.just(AppDatabase.getInstance().getMessageDao().insertMessage(msg));
                        }
                    })
                    .flatMap(new Function<Long, ObservableSource<Conversation>>() {
                        @Override
                        public ObservableSource<Conversation> apply(Long id)
                                throws Exception {
                            Conversation c = buildConversation(id);
                            if (message.getStatus() == 0 && c != null) {
                                AppDatabase.getInstance().getConversationDao().insertConversation(c);
                            }

                            if (message.getStatus() == 0) {
                                RxBus.getInstance().post(new ConversationEvent(2, c));
                            }

                            return Observable.just(c);
                        }
                    });
        }

        /**
         * Finds the conversation by target and chat type, or starts a new one, and applies the
         * message to it in memory; the caller is responsible for saving it.
         */
        public final Conversation buildConversation(Long id) {
            message.setId(id);
            Conversation conversation = null;
            if (message.getClusterId() == 0) {
                conversation = AppDatabase.getInstance().getConversationDao().getByTargetAndType(message.getFriendId(),
                        1);
            } else {
                conversation = AppDatabase.getInstance().getConversationDao().getByTargetAndType(message.getClusterId(),
                        2);
            }

            if (conversation == null) {
                conversation = new Conversation();

            }
            // 发送者是自己的话，不需要增加unread
            if (countUnread && message.getIsSend() != 1) {
                // Unread is raised before the ordering check, so an older message still counts.
                // For example, if the last reply is at 1000 and a different message was created at
                // 900, the method returns with unread + 1 and nothing else changed.
                conversation.setUnreadMsg(conversation.getUnreadMsg() + 1);
            }

            // A message with the same client id as the current last one always proceeds, so
            // updates to the latest message refresh the preview.
            if (!message.getClientMsgId().equals(conversation.getClientMsgId())) {
                if (conversation.getLastReplyTime() > message.getCreateTimeStamp()) {
                    return conversation;
                }
            }

            // Only received messages can set atMe. The JSON list matches when it holds
            // "announcement@all" or the wechat id of the account row.
            if (!TextUtils.isEmpty(message.getAtWxIds()) && message.getIsSend() != 1) {
                List<String> atList = JsonUtils.parseList(message.getAtWxIds(), String.class);
                // findByPersonalId may return null when the user's row is missing. Any at-id other
                // than "announcement@all" is compared against it only when it exists.
                FriendBean friendBean = AppDatabase.getInstance().getFriendDao().getGroupByPersonal(message.getPersonalId());
                for (String wxId : atList) {
                    if (wxId.equals("announcement@all") ||
                            (friendBean != null && wxId.equals(friendBean.getWechatId()))) {
                        conversation.setAtMe(true);
                        break;
                    }
                }
            }


            // Chat type 1 targets the friend id and type 2 targets the group id.
            if (message.getClusterId() == 0) {
                // 点对点的消息
                conversation.setChatType(1);
                conversation.setContent(message.getContent());
                conversation.setTargetId(message.getFriendId());
            } else {
                // 群消息
                conversation.setChatType(2);
                conversation.setContent(message.getContent());
                conversation.setTargetId(message.getClusterId());
            }
            conversation.setClientMsgId(message.getClientMsgId());
            conversation.setSendStatus(message.getSendStatus());
            // The preview type comes from the message's inner type, not its msgType.
            conversation.setType(message.getMsgInnerType());
            conversation.setSendStatus(message.getSendStatus());
            conversation.setLastReplyTime(message.getCreateTimeStamp());

//            回填昵称
            if (!TextUtils.isEmpty(name)) {
                // Name, nickname and avatar replace stored values only when non-empty, so an empty
                // argument keeps what the conversation had. The wechat id set below is the
                // sender's when isSend is 0 and the recipient's otherwise.
                conversation.setName(name);
            }

            if (!TextUtils.isEmpty(nickName)) {
                conversation.setNickName(nickName);
            }

            // 保存微信id
            conversation.setWechatId(message.getIsSend() == 0 ?
                    message.getFromWechatId() : message.getToWechatId());

            if (!TextUtils.isEmpty(headImageUrl)) {
                conversation.setHeadImageUrl(headImageUrl);
            }
            conversation.setPersonalId(message.getPersonalId());
            return conversation;
        }
    }


}
