/*
 * A chat screen that sends one message to a whole set of chosen friends and group chats at once.
 * initView reads three parcelable lists from the intent: friends, source accounts and groups. It
 * adds a header row naming the friends. Text rows go to the presenter's sendGroupMessage together
 * with the friend and group lists, while media rows are first uploaded by UploadMessageFileTask
 * and then handed to UploadCallback. In showMessageWithText, each friend and group is paired with
 * the source account that has the same personal id, and one SendMessageEvent is posted per pair.
 * createMessage relies on initView having filled the lists.
 */
package com.brinetra.apollo.ui.mine.ui;

import android.os.Bundle;

import app.net.schedule.SchedulerTransformers;
import app.chat.presenter.GroupSendPresenter;
import app.mine.listeners.GroupSendChildClickListener;
import app.mine.listeners.UploadCallback;
import app.mine.listeners.UploadMessageFileTask;
import app.friend.view2.MessageView;
import app.util.RxBus;
import app.util.ToastUtils;

import com.brinetra.apollo.bean.ChatMoreBean;
import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.event.GroupSendEvent;
import com.brinetra.apollo.bean.event.SendMessageEvent;
import com.brinetra.apollo.ui.main.adapter.ChatMoreAdapter;
import com.brinetra.apollo.ui.main.ui.BaseChatActivity;
import com.brinetra.apollo.ui.message.adapter.ChatMultipleItemRvAdapter;
import com.wechatgj.app.R;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class GroupSendActivity extends BaseChatActivity<GroupSendPresenter> implements MessageView {

    /**
     * Friends read from the "result_friend" extra; each one is matched to a source account by
     * personal id when events are posted.
     */
    @Nullable
    public List<? extends FriendBean> friendList;

    /**
     * Accounts read from the "result_source" extra; they serve as the sending side of each
     * per-recipient message.
     */
    @Nullable
    public List<? extends FriendBean> sourceList;

    /**
     * Group chats read from the "result_group" extra, matched to source accounts the same way as
     * friends.
     */
    @Nullable
    public List<? extends ChatRoomBean> groupList;

    @Override
    public void bindMoreAdapter(@NotNull ChatMoreAdapter adapter) {
        // The more panel gets only two entries, picture and shot, with ids 1 and 2; any entries
        // the adapter had before are replaced.
        List<ChatMoreBean> data = new ArrayList<>();
        data.add(new ChatMoreBean(R.drawable.icon_picture, R.color.color_picture, "图片", 1));
        data.add(new ChatMoreBean(R.drawable.icon_shot, R.color.color_camera, "拍摄", 2));
        adapter.replaceData(data);
    }

    @Override
    public int getChatType() {
        return 1;
    }

    @Override
    public int getMaxSelectCount() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @NotNull
    @Override
    public GroupSendPresenter createPresenter() {
        return new GroupSendPresenter(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar("");
        friendList = getIntent().getParcelableArrayListExtra("result_friend");
        sourceList = getIntent().getParcelableArrayListExtra("result_source");
        groupList = getIntent().getParcelableArrayListExtra("result_group");
        mRefreshLayout.setEnabled(false);
        Message msg = new Message();
        // The progress field carries the recipient count, so three friends and two groups give 5.
        msg.setProgress(friendList.size() + groupList.size());
        msg.setMsgType(-100104);
        // Names are joined with a comma after each one and the last comma is then deleted, so "A"
        // and "B" give "A,B,", which becomes "A,B".
        StringBuffer sb = new StringBuffer();
        // The header row is added only when at least one friend was chosen, so a groups-only send
        // shows no header.
        if (friendList != null && !friendList.isEmpty()) {
            for (FriendBean friendBean : friendList) {
                sb.append(friendBean.getShowName()).append(",");
            }
            String name = sb.deleteCharAt(sb.length() - 1).toString();
            msg.setContent(name);
            messageAdapter.addData(msg);
        }
        messageAdapter.setOnItemChildClickListener(new GroupSendChildClickListener(this));
    }

    @NotNull
    @Override
    public Message createMessage(int type, Object... o) {
        // Builds the outgoing row against the first friend for both sides, or against the first
        // source account when only group chats were chosen.
        FriendBean first = friendList.isEmpty() ? sourceList.get(0) : friendList.get(0);
        Message message = createMessage(type, first, first, o);
        message.setHeadImage("default");
        message.setStatus(1);
        // The row is added to the list before anything is sent, and the scroll by
        // Integer.MAX_VALUE moves to the bottom so the new row is visible.
        messageAdapter.addData(message);
        mRecyclerView.smoothScrollBy(0, Integer.MAX_VALUE);
        return message;
    }

    @Override
    public void sendMessage(@NotNull Message needSendOther) {
        // The input goes back to its no-text state: the more button shows, the send button hides.
        updateSendButton(false);
        // Type, content and duration are all read from the same row, so the presenter gets both
        // the row and its parts.
        presenter.sendGroupMessage(needSendOther, needSendOther.getMsgType(), needSendOther.getContent(), friendList, groupList, needSendOther.getDuration());
    }

    @Override
    public void sendMediaMessage(@NotNull Message msg) {
        updateSendButton(false);
        // The upload reads from the row's local path, so the row must already have a local url.
        final File file = new File(msg.getLocalUrl());
        // The upload runs inside a callable composed with the activity's lifecycle transformer,
        // and UploadCallback receives both the row and the file.
        Observable.fromCallable(new UploadMessageFileTask(file, msg))
                .compose(SchedulerTransformers.bindToLifecycle(this))
                .subscribe(new UploadCallback(this, msg, file));
    }

    // Gives the listeners outside this package access to the message adapter.
    public static final ChatMultipleItemRvAdapter getMessageAdapter(GroupSendActivity activity) {
        return activity.messageAdapter;
    }

    @Override
    public void showMessageWithText(@NotNull Message needSendOther, @NotNull String msg) {
        // The inner loop stops at the first source with a matching personal id, so each friend
        // gets at most one event and gets none if no source matches. For example, a friend with id
        // 7 and sources with ids 5 and 7 pairs with the second source.
        for (final FriendBean friendBean : friendList) {
            for (final FriendBean source : sourceList) {
                if (friendBean.getPersonalId() == source.getPersonalId()) {
                    Message message = new Message(source, friendBean, needSendOther);
                    message.setStatus(1);
                    RxBus.getInstance().post(new SendMessageEvent(message, friendBean.getShowName(), friendBean.getHeadImgUrl(), source.getShowName()));
                    break;
                }
            }
        }
        // Groups follow the same matching, but the event carries the cluster name in place of a
        // show name.
        for (final ChatRoomBean roomBean : groupList) {
            for (final FriendBean source2 : sourceList) {
                if (roomBean.getPersonalId() == source2.getPersonalId()) {
                    Message message = new Message(source2, roomBean, needSendOther);
                    message.setStatus(1);
                    RxBus.getInstance().post(new SendMessageEvent(message, roomBean.getClusterName(), roomBean.getHeadImgUrl(), source2.getShowName()));
                    break;
                }
            }
        }
        ToastUtils.showToast(this, msg);
        // After the per-recipient events, the shared row is set to send status 4 and redrawn, and
        // one GroupSendEvent is posted for the whole batch.
        needSendOther.setSendStatus(4);
        messageAdapter.notifyDataSetChanged();
        RxBus.getInstance().post(new GroupSendEvent());
    }

    @Override
    public void showTextWithMessage(@NotNull String msg, @NotNull Message needSendOther) {
        ToastUtils.showToast(this, msg);
        // This path posts no per-recipient events; it only shows the text and sets send status 8
        // on the row.
        needSendOther.setSendStatus(8);
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public int getTitleId() {
        return R.string.group_send;
    }
}
