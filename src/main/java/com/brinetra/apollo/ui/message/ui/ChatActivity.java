/*
 * Drives one chat screen, with a single friend when chatType is 1 or with a chat room otherwise,
 * on top of a base activity that provides the message adapter, text input, list and refresh
 * layout. initChat reads the target, sender, chat type and optional search message from the intent
 * and asks ChatDetailPresenter to load the chat; results come back through the ChatView methods,
 * such as showFriendMessages, which set selfFriend and either friend or chatRoom. Outgoing
 * messages are added to the adapter locally and posted on RxBus as SendMessageEvent, while
 * incoming events arrive through RxBus subscriptions tied to the activity lifecycle. chatType,
 * targetId and resumed are public static fields, so they describe the open chat for the whole
 * process rather than one instance.
 */
package com.brinetra.apollo.ui.message.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.net.schedule.SchedulerTransformers;
import app.ui.dialog.ConfirmDialog;
import app.util.RxBus;
import app.util.ToastUtils;
import app.util.DialogUtils;
import app.util.NetworkUtils;
import app.util.PermissionChecker;
import app.util.ImageUtils;
import app.storage.throttle.ClickThrottle;
import app.message.callback.SendQuickReplyObserver;
import app.message.callback.ChatLoadObserver;
import app.message.callback.ConversationObserver;
import app.message.callback.ChatMessageObserver;
import app.message.callback.FriendEventObserver;
import app.message.callback.GroupChangeObserver;
import app.message.callback.GroupMemberObserver;
import app.message.callback.CommonToastObserver;
import app.message.callback.ChatCloseObserver;
import app.message.callback.ChatTitleCallback;
import app.message.callback.MessageMenuCallback;
import app.messenger.main.ui.chat.presenter.ChatDetailPresenter;
import app.chat.view.ChatView;

import com.brinetra.apollo.bean.ChatMoreBean;
import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.CollectBean;
import com.brinetra.apollo.bean.CommonToastBean;
import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.QuickReplyBean;
import com.brinetra.apollo.bean.RedPackBean;
import com.brinetra.apollo.bean.RequestRedPackBean;
import com.brinetra.apollo.bean.RequestTransferBean;
import com.brinetra.apollo.bean.TransferBean;
import com.brinetra.apollo.bean.event.ChangeHomeEvent;
import com.brinetra.apollo.bean.event.ChatCloseEvent;
import com.brinetra.apollo.bean.event.ConversationEvent;
import com.brinetra.apollo.bean.event.FriendEvent;
import com.brinetra.apollo.bean.event.GroupChangeEvent;
import com.brinetra.apollo.bean.event.GroupMemberEvent;
import com.brinetra.apollo.bean.event.SendMessageEvent;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.ui.main.adapter.ChatMoreAdapter;
import com.brinetra.apollo.ui.main.ui.BaseChatActivity;
import com.brinetra.apollo.ui.message.adapter.ChatMultipleItemRvAdapter;
import com.wechatgj.app.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ChatActivity extends BaseChatActivity<ChatDetailPresenter> implements ChatView {
    /**
     * Static fields are shared by all instances: each initChat overwrites them, and onPause resets
     * targetId and chatType to 0 only after finish has set finished.
     */
    public static int chatType;
    public static long targetId;
    /**
     * True between onResume and onPause.
     */
    public static boolean resumed;
    /**
     * The account that messages are sent as; set by showFriendMessages and dereferenced by
     * buildSendEvent, sendMessage, the draft save and both pay requests.
     */
    public FriendBean selfFriend;

    /**
     * initChat nulls both friend and chatRoom, and showFriendMessages sets only the one that
     * matches the loaded target.
     */
    public FriendBean friend;
    public ChatRoomBean chatRoom;
    /**
     * Template copied into each forwarded Message that onActivityResult builds for request code 2.
     */
    public Message pendingMessage;

    public String searchMsgId;
    public boolean finished;
    /**
     * Guards the RxBus subscriptions so that they are made once per instance, even though initChat
     * runs again on every onNewIntent.
     */
    private boolean busSubscribed;

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so that the onPause that follows finishing knows to clear the
        // static targetId and chatType.
        finished = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 returns forward targets: friends, chat rooms, and the self accounts that
        // own them.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            List<FriendBean> friends = data.getParcelableArrayListExtra("result_friend");
            List<FriendBean> selves = data.getParcelableArrayListExtra("result_source");
            List<ChatRoomBean> chatRooms = data.getParcelableArrayListExtra("result_group");
            // Each target is paired with the first self account that has the same personal id; the
            // break stops the search there, and a target with no matching self account is skipped.
            for (FriendBean friend : friends) {
                for (FriendBean self : selves) {
                    if (friend.getPersonalId() == self.getPersonalId()) {
                        Message message = new Message(self, friend, pendingMessage);
                        // Only a copy addressed to the friend shown on this screen joins the
                        // visible list, but every copy is posted for sending.
                        if (this.friend != null && this.friend.getFriendsId() == friend.getFriendsId()) {
                            messageAdapter.addData(message);
                            if (mRecyclerView != null && !isFinishing()) {
                                // Passing Integer.MAX_VALUE as the position asks the list to
                                // scroll to its end, so the new message comes into view.
                                mRecyclerView.smoothScrollToPosition(Integer.MAX_VALUE);
                            }
                        }
                        RxBus.getInstance()
                                .post(new SendMessageEvent(message, friend.getShowName(), friend.getHeadImgUrl(),
                                        self.getShowName()));
                        break;
                    }
                }
            }
            // Chat rooms get the same pairing; a copy joins the visible list when its cluster id
            // matches the room shown here.
            for (ChatRoomBean chatRoom : chatRooms) {
                for (FriendBean self : selves) {
                    if (chatRoom.getPersonalId() == self.getPersonalId()) {
                        Message message = new Message(self, chatRoom, pendingMessage);
                        if (this.chatRoom != null && chatRoom.getClusterId() == this.chatRoom.getClusterId()) {
                            messageAdapter.addData(message);
                            if (mRecyclerView != null && !isFinishing()) {
                                mRecyclerView.smoothScrollToPosition(Integer.MAX_VALUE);
                            }
                        }
                        RxBus.getInstance()
                                .post(new SendMessageEvent(message, chatRoom.getClusterName(), chatRoom.getHeadImgUrl(),
                                        self.getShowName()));
                        break;
                    }
                }
            }

            // One toast follows all the copies, whatever the number of targets, including none.
            ToastUtils.showToast(ChatActivity.this, "已发送");
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            CollectBean collect = data.getParcelableExtra("result_collect");

            // This local variable shadows the field, so the field pendingMessage keeps its value.
            Message pendingMessage;
            if (chatType == 1) {
                pendingMessage = new Message(selfFriend, friend);
            } else {
                pendingMessage = new Message(selfFriend, chatRoom);
            }

            // Content, duration and type all come from the collected item, so the new message
            // takes the collected item's type.
            pendingMessage.setContent(collect.getCollectionContent());
            pendingMessage.setDuration(collect.getDuration());
            pendingMessage.setMsgType(collect.getCollectionType());
            messageAdapter.addData(pendingMessage);
            if (mRecyclerView != null && !isFinishing()) {
                mRecyclerView.smoothScrollToPosition(Integer.MAX_VALUE);
            }
            RxBus.getInstance().post(buildSendEvent(pendingMessage));
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            QuickReplyBean result = data.getParcelableExtra("result");
            // The input goes back to its no-text state: the more button shows, the send button hides.
            updateSendButton(false);
            // The stream settles the type to send: for send type 3 it is detected from the media
            // URL by ImageUtils, otherwise the send type is used as is, and SendQuickReplyObserver
            // receives that type along with the reply bean.
            Observable.just(result)
                    .flatMap(new Function<QuickReplyBean, ObservableSource<Integer>>() {
                        @Override
                        public ObservableSource<Integer> apply(@NonNull QuickReplyBean quickReplyBean) throws Exception {
                            if (quickReplyBean.getSendMsgType() == 3) {
                                return Observable.just(ImageUtils.detectImageType(quickReplyBean.getMediaUrl()));
                            } else {
                                return Observable.just(quickReplyBean.getSendMsgType());
                            }
                        }
                    })
                    .compose(SchedulerTransformers.<Integer>bindToLifecycle(this))
                    .subscribe(new SendQuickReplyObserver(this, result));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent runs first so that initChat reads the extras of the new intent and not those
        // of the one that started the activity.
        setIntent(intent);
        initChat();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // 保存草稿
        if (selfFriend != null) {
            // A friend chat passes the friend's show name twice, with the friend's head image and
            // getWechatId; a room chat passes the room name and head image, with the self
            // account's show name and getWechatId.
            if (chatType == 1 && friend != null) {
                presenter.saveDraft(targetId, chatType, selfFriend.getPersonalId(), friend.getShowName(),
                        friend.getShowName(),
                        friend.getHeadImgUrl(),
                        mEtText.getText().toString(), friend.getWechatId());
            } else if (chatRoom != null) {
                presenter.saveDraft(targetId, chatType, selfFriend.getPersonalId(), chatRoom.getClusterName(),
                        selfFriend.getShowName(), chatRoom.getHeadImgUrl(),
                        mEtText.getText().toString(), selfFriend.getWechatId());
            }
        }
        // Only a finishing screen clears the static chat identity; a screen that is merely paused
        // and may resume keeps it.
        if (finished) {
            targetId = 0L;
            chatType = 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Every resume clears the unread count and at-me flag of this conversation if either is
        // set.
        markConversationRead();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Room titles longer than 18 characters keep their first 7 and last 7 characters around
        // "...", so a 20-character title shows as 7 + 3 + 7 = 17 characters; titles of other chat
        // types pass through unchanged.
        super.setTitle(chatType == 2 && title.length() > 18 ? title.subSequence(0, 7) + "..." +
                title.subSequence(title.length() - 7, title.length()) : title);
    }

    @Override
    public void onCreateData(Bundle savedInstanceState) {
        super.onCreateData(savedInstanceState);

        initTitleBar("");
        initChat();
    }

    public final void initChat() {
        // Both targets are cleared before the new load, so a reused activity does not keep the
        // previous chat's friend or room.
        chatRoom = null;
        friend = null;
        // 关掉硬件加速
        mEtText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Missing extras give 0 for the ids and the type, and null for the two search strings.
        targetId = getIntent().getLongExtra("to_target", 0L);
        long sourceId = getIntent().getLongExtra("from_user", 0L);
        chatType = getIntent().getIntExtra("chat_type", 0);
        searchMsgId = getIntent().getStringExtra("search_msg_id");

        String searchMsgString = getIntent().getStringExtra("search_msg_string");
        presenter.loadChatDetail(sourceId, targetId, chatType, searchMsgId, searchMsgString);

        // The listeners below are set up again on each call, which also happens on every
        // onNewIntent; the RxBus subscriptions are made only once per instance.
        setListeners();

        // Pull to refresh passes the top item's id and creation time as the cursor for older
        // messages; on an empty list both are Long.MAX_VALUE.
        mRefreshLayout.setOnRefreshListener(() -> {
            presenter.loadMessages(targetId, chatType,
                    !messageAdapter.getData().isEmpty() ?
                            messageAdapter.getData().get(0).getId() : Long.MAX_VALUE,
                    !messageAdapter.getData().isEmpty() ?
                            messageAdapter.getData().get(0).getCreateTimeStamp() : Long.MAX_VALUE);
        });

        // Each event type has its own observer, which receives this activity; the CommonToastBean
        // stream also goes through the lifecycle-bound scheduler transformer.
        if (!busSubscribed) {
            busSubscribed = true;
            RxBus.getInstance().observeWithLifecycle(this, Message.class).subscribe(new ChatMessageObserver(this));

            RxBus.getInstance().observeWithLifecycle(this, FriendEvent.class).subscribe(new FriendEventObserver(this));

            RxBus.getInstance().observeWithLifecycle(this, GroupChangeEvent.class).subscribe(new GroupChangeObserver(this));

            RxBus.getInstance().observeWithLifecycle(this, GroupMemberEvent.class).subscribe(new GroupMemberObserver(this));

            RxBus.getInstance().observeWithLifecycle(this, CommonToastBean.class)
                    .compose(SchedulerTransformers.bindToLifecycle(this))
                    .subscribe(new CommonToastObserver(this));

            RxBus.getInstance().observeWithLifecycle(this, ChatCloseEvent.class).subscribe(new ChatCloseObserver(this));
        }
    }

    public final void setListeners() {
        messageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Taps that ClickThrottle reports as too frequent are ignored.
            if (ClickThrottle.shouldThrottle(view)) {
                return;
            }
            // Tapping a message's status icon asks whether to resend it.
            if (view.getId() == R.id.msg_status) {
                DialogUtils.showDialog(ChatActivity.this, "是否重发此消息？", (ConfirmDialog.ClickCallback) view1 -> {
                    // The item is fetched when the dialog is confirmed, at the position captured
                    // when the icon was tapped.
                    Message message = messageAdapter.getItem(position);
                    // The message is set to send status 2, stamped with the current time and moved
                    // from its old position to the end of the list before it is sent again.
                    message.setSendStatus(2);
                    message.setCreateTimeStamp(System.currentTimeMillis());
                    messageAdapter.remove(position);
                    messageAdapter.addData(message);
                    // 这几类消息内容为空时交给 presenter 处理后再发送
                    if ((message.getMsgType() == 34 || message.getMsgType() == 3 || message.getMsgType() == 43) && TextUtils.isEmpty(message.getContent())) {
                        presenter.cacheSendEvent(message, buildSendEvent(message));
                    } else {
                        sendMessage(message);
                    }
                });
            } else if (view.getId() == R.id.bubble) {
                Message message = messageAdapter.getItem(position);
                // Type 436207665 reads getRedPack: the request carries the pack's native URL and
                // pay message id, the room or friend id, and the sender and receiver ids, and it
                // is posted only when the network is available.
                if (message.getMsgType() == 436207665) {
                    RedPackBean redPackBean = message.getRedPack();
                    RequestRedPackBean requestRedPackBean = new RequestRedPackBean();
                    if (chatRoom != null) {
                        // The long ids are narrowed to int for the request.
                        requestRedPackBean.setClusterId((int) chatRoom.getClusterId());
                        requestRedPackBean.setWxChatRoomId(chatRoom.getWxChatroomId());
                    }
                    if (friend != null) {
                        requestRedPackBean.setFriendId((int) friend.getFriendsId());
                    }
                    requestRedPackBean.setFromWechatId(message.getFromWechatId());
                    requestRedPackBean.setToWechatId(message.getToWechatId());
                    requestRedPackBean.setNativeUrl(redPackBean.getNativeurl());
                    requestRedPackBean.setPayMsgId(redPackBean.getPaymsgid());
                    // selfFriend must already be set here, as in the transfer branch below.
                    requestRedPackBean.setPersonalId((int) selfFriend.getPersonalId());
                    requestRedPackBean.setSendWechatId(message.getFromWechatId());

                    if (NetworkUtils.isNetworkAvailable(ChatActivity.this)) {
                        RxBus.getInstance().post(new SendMessageEvent(requestRedPackBean));
                    } else {
                        ToastUtils.showToast(ChatActivity.this, "请检查网络状态");
                    }
                } else if (message.getMsgType() == 419430449) {
                    TransferBean transferBean = message.getTransfer();
                    RequestTransferBean requestTransferBean = new RequestTransferBean();
                    // Integer.parseInt throws NumberFormatException if the invalid-time text is
                    // not a decimal integer, which ends the click handling.
                    requestTransferBean.setInvalidTime(Integer.parseInt(transferBean.getInvalidtime()));
                    requestTransferBean.setPersonalId((int) selfFriend.getPersonalId());
                    requestTransferBean.setTranscationId(transferBean.getTranscationid());
                    requestTransferBean.setTransferId(transferBean.getTransferid());
                    if (chatRoom != null) {
                        requestTransferBean.setClusterId((int) chatRoom.getClusterId());
                        requestTransferBean.setWxChatRoomId(chatRoom.getWxChatroomId());
                    }
                    if (friend != null) {
                        requestTransferBean.setFriendId((int) friend.getFriendsId());
                    }
                    requestTransferBean.setFromWechatId(message.getFromWechatId());
                    requestTransferBean.setToWechatId(message.getToWechatId());

                    if (NetworkUtils.isNetworkAvailable(ChatActivity.this)) {
                        RxBus.getInstance().post(new SendMessageEvent(requestTransferBean));
                    } else {
                        ToastUtils.showToast(ChatActivity.this, "请检查网络状态");
                    }
                }
            }
        });

        // 消息操作
        messageAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            // Positions past the end of the list are ignored, and the long click counts as handled
            // either way because the handler returns true.
            if (messageAdapter.getData().size() > position) {
                Message message = messageAdapter.getItem(position);
                // zip pairs the message with a database check: for types 3 and 47 it asks the face
                // table whether the message's common URL is already stored; every other type gets
                // false.
                Observable.zip(Observable.just(message),
                        Observable.fromCallable(new Callable<Boolean>() {
                            @Override
                            public Boolean call() {
                                if (3 == message.getMsgType() || 47 == message.getMsgType()) {
                                    return AppDatabase.getInstance().getFaceDao().existsByPicPath(message.getCommon().getUrl());
                                } else {
                                    return false;
                                }
                            }
                        }), new BiFunction<Message, Boolean, List<String>>() {
                            @Override
                            public List<String> apply(@NonNull Message messages, @NonNull Boolean isAdded) {
                                List<String> strings = new ArrayList<>();
                                // Copy is offered only for type 1, read again from the adapter at
                                // the same position.
                                if (messageAdapter.getItem(position).getMsgType() == 1) {
                                    strings.add("复制");
                                }

                                // Forward is offered for types 1, 3, 47 and 43, and for file types
                                // 33 or 36 that have a thumbnail, or for file type 6.
                                if (messages.getMsgType() == 1 || messages.getMsgType() == 3 ||
                                        messages.getMsgType() == 47 || messages.getMsgType() == 43 ||
                                        messages.getFile() != null &&
                                                ((messages.getFile().getType() == 33 || messages.getFile().getType() == 36) && !TextUtils.isEmpty(messages.getFile().getThumbUrl())
                                                        || messages.getFile().getType() == 6)) {
                                    strings.add("转发");
                                }
                                // Collect is offered for types 1, 3 and 43, and for type 49 when
                                // the file type is 5 or 6.
                                if (1 == messages.getMsgType() || 3 == messages.getMsgType() || 43 == messages.getMsgType() || (49 == messages.getMsgType() && (messages.getFile().getType() == 5 || messages.getFile().getType() == 6))) {
                                    strings.add("收藏");
                                }
                                // With the expression permission, types 3 and 47 get a remove
                                // entry if the face check found the URL, and an add entry
                                // otherwise.
                                if (PermissionChecker.getInstance().hasPermission("im_app_client_msg_chat_expression") && (3 == messages.getMsgType() || 47 == messages.getMsgType())) {
                                    if (isAdded) {
                                        strings.add("删除表情");
                                    } else {
                                        strings.add("添加表情");
                                    }
                                }
                                return strings;
                            }
                        }).compose(SchedulerTransformers.<List<String>>bindToLifecycle(ChatActivity.this))
                        .subscribe(new MessageMenuCallback(ChatActivity.this, view, position, message));
            }
            return true;
        });

    }


    /**
     * Counts the stored members of the current room and hands the count to ChatTitleCallback;
     * chatRoom must be set before this is called.
     */
    public void loadClusterInfo() {
        AppDatabase.getInstance()
                .getGroupMemberDao()
                .countMembers(chatRoom.getClusterId())
                .compose(SchedulerTransformers.<Integer>bindToLifecycle(ChatActivity.this))
                .subscribe(new ChatTitleCallback(ChatActivity.this));
    }

    /**
     * Reads the conversation for the static targetId and chatType; only when it has unread
     * messages or the at-me flag does it write the conversation back with both cleared and post a
     * ConversationEvent with code 2, and ConversationObserver gets the conversation in either
     * case.
     */
    public final void markConversationRead() {
        Observable.fromCallable(new Callable<Conversation>() {
            @Override
            public Conversation call() {
                // If the DAO returns null, RxJava 2's fromCallable delivers a NullPointerException
                // to the observer instead of a value.
                return AppDatabase.getInstance()
                        .getConversationDao()
                        .getByTargetAndType(targetId, chatType);
            }
        }).flatMap(new Function<Conversation, ObservableSource<Conversation>>() {
            @Override
            public ObservableSource<Conversation> apply(@NonNull Conversation conversation) {
                if (conversation.getUnreadMsg() != 0 || conversation.isAtMe()) {
                    conversation.setUnreadMsg(0);
                    conversation.setAtMe(false);
                    AppDatabase.getInstance().getConversationDao().update(conversation);
                    RxBus.getInstance().post(new ConversationEvent(2, conversation));
                }
                return Observable.just(conversation);
            }
        }).compose(SchedulerTransformers.<Conversation>bindToLifecycle(ChatActivity.this))
                .subscribe(new ConversationObserver(ChatActivity.this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public ChatDetailPresenter createPresenter() {
        return new ChatDetailPresenter(this);
    }

    @Override
    public int getMaxSelectCount() {
        return 9;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void sendMediaMessage(Message message) {
        // Media goes through cacheSendEvent with a prebuilt event rather than being posted at
        // once, like resends of empty-content messages of types 34, 3 and 43.
        presenter.cacheSendEvent(message, buildSendEvent(message));
    }

    public SendMessageEvent buildSendEvent(Message message) {
        // Names and head image come from friend when chatType is 1 and from chatRoom otherwise;
        // the matching field and selfFriend must be set, or this throws NullPointerException.
        if (chatType == 1) {
            return new SendMessageEvent(message, friend.getShowName(),
                    friend.getHeadImgUrl(), selfFriend.getShowName());
        } else {
            return new SendMessageEvent(message, chatRoom.getClusterName(),
                    chatRoom.getHeadImgUrl(), selfFriend.getShowName());
        }
    }

    @Override
    public void showNotice(String notice) {
        // Replaces whatever the input field holds with the notice.
        mEtText.setText(notice);
    }

    @Override
    public void showMoreMessages(List<Message> messages) {
        // Type 42 messages whose card has no head picture go to presenter.sendCard before they are
        // shown.
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgType() == 42 &&
                    TextUtils.isEmpty(messages.get(i).getCard().getHeadPic())) {
                presenter.sendCard(messages.get(i), messages.get(i).getCard());
            }
        }
        // Older messages are inserted at index 0, above those already shown, and then the refresh
        // indicator stops.
        messageAdapter.addData(0, messages);
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showUserName(String name) {
        ToastUtils.showToast(this, name);
    }

    @Override
    public void showTitle(String name) {
        ToastUtils.showToast(this, name);
    }

    @Override
    public void scrollToBottom() {
        ToastUtils.showToast(this, "删除成功");
    }

    @Override
    public void showResult(int position, String content) {
        ToastUtils.showToast(this, content);
    }

    @Override
    public void showToast(String msg) {
        // Shows the message and then closes the screen; finish also sets finished.
        ToastUtils.showToast(this, msg);
        finish();
    }

    @Override
    public void showFriendMessages(FriendBean self, Object target, List<Message> messages) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgType() == 42 &&
                    TextUtils.isEmpty(messages.get(i).getCard().getHeadPic())) {
                presenter.sendCard(messages.get(i), messages.get(i).getCard());
            }
        }
        // A FriendBean target sets friend, and any other target is cast to ChatRoomBean, so it
        // must be one.
        selfFriend = self;
        if (target instanceof FriendBean) {
            this.friend = (FriendBean) target;
        } else {
            this.chatRoom = (ChatRoomBean) target;
        }

        // The list passes through the lifecycle-bound stream before ChatLoadObserver receives the
        // target and the messages.
        Observable.just(messages)
                .compose(SchedulerTransformers.<List<Message>>bindToLifecycle(this))
                .subscribe(new ChatLoadObserver(ChatActivity.this, target, messages));
    }

    @Override
    public void sendMessage(Message message) {
        // The send event is posted first, then a ChangeHomeEvent carrying the self account's
        // personal id.
        RxBus.getInstance().post(buildSendEvent(message));
        RxBus.getInstance().post(new ChangeHomeEvent(selfFriend.getPersonalId()));
    }

    @Override
    public void showMessage(Message message) {
        // Replaces the first item whose client message id equals the given one and leaves the list
        // unchanged when none matches; a list item with a null client id throws
        // NullPointerException.
        final List<Message> messages = messageAdapter.getData();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getClientMsgId().equals(message.getClientMsgId())) {
                messageAdapter.setData(i, message);
                break;
            }
        }
    }

    @Override
    public void clearMessages() {
        ToastUtils.showToast(this, "添加成功");
    }

    @Override
    public Message createMessage(int msgType, Object... params) {
        Message message = null;
        // In a room chat with no room loaded yet, null is returned and nothing is added; otherwise
        // the overload builds the message, which is appended and scrolled into view.
        if (chatType == 1) {
            message = createMessage(msgType, selfFriend, friend, params);
        } else {
            if (chatRoom == null) {
                return message;
            }
            message = createMessage(msgType, selfFriend, chatRoom, params);
        }
        messageAdapter.addData(message);
        if (mRecyclerView != null && !isFinishing()) {
            mRecyclerView.smoothScrollToPosition(Integer.MAX_VALUE);
        }
        return message;
    }

    @Override
    public void bindMoreAdapter(ChatMoreAdapter adapter) {
        // The picture, shooting and collect entries (ids 1, 2 and 3) are always listed; quick
        // reply (id 9) appears only with its permission.
        List<ChatMoreBean> chatMoreBeans = new ArrayList<>();
        chatMoreBeans.add(new ChatMoreBean(R.drawable.icon_picture, R.color.color_picture, "图片",
                1));
        chatMoreBeans.add(new ChatMoreBean(R.drawable.icon_shot, R.color.color_camera, "拍摄",
                2));

        chatMoreBeans.add(new ChatMoreBean(R.drawable.icon_chat_collect, R.color.color_collect,
                "收藏", 3));

        if (PermissionChecker.getInstance().hasPermission("im_app_client_msg_chat_quickreply")) {
            chatMoreBeans.add(new ChatMoreBean(R.drawable.icon_quick_reply, R.color.color_quick_reply,
                    "快捷回复", 9));
        }

        // replaceData swaps out the adapter's whole list, so repeated calls do not add duplicate
        // entries.
        adapter.replaceData(chatMoreBeans);
    }
}
