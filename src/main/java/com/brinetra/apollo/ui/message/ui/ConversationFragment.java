package com.brinetra.apollo.ui.message.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.DialogProvider;
import app.net.schedule.SchedulerTransformers;
import app.net.observer.SafeObserver;
import app.ui.dialog.ConfirmDialog;
import app.message.callback.ConversationRefreshCallback;
import app.message.callback.ConversationEventSubscriber;
import app.message.callback.NetworkStatusSubscriber;
import app.message.callback.FriendEventSubscriber;
import app.message.callback.TitleClickSubscriber;
import app.message.callback.ChangeHomeSubscriber;
import app.message.callback.EmptyConversationCallback;
import app.message.callback.ConversationListCallback;
import app.util.RxBus;
import app.util.DialogUtils;
import app.util.PermissionChecker;
import app.holder.IntHolder;
import app.chat.sync.PendingSendManager;
import app.chat.sync.RemoteSendManager;
import app.storage.throttle.ClickThrottle;

import com.brinetra.apollo.base.BaseFragment;
import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.event.ChangeHomeEvent;
import com.brinetra.apollo.bean.event.ConversationEvent;
import com.brinetra.apollo.bean.event.FriendEvent;
import com.brinetra.apollo.bean.event.TitleClickEvent;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.ui.main.ui.MainActivity;
import com.brinetra.apollo.ui.message.adapter.ConversationAdapter;
import com.brinetra.apollo.widget.LoadingView;
import com.wechatgj.app.R;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConversationFragment extends BaseFragment implements DialogProvider {

    public SafeObserver listener = new ConversationRefreshCallback(this);

    @BindView(R.id.rv_conversation)
    public RecyclerView mRecyclerView;
    @BindView(R.id.loading)
    public LoadingView loadingView;
    @BindView(R.id.tv_error)
    public TextView mTvError;
    public ConversationAdapter adapter;
    public long sessionId;

    public static void refreshConversations(ConversationFragment fragment) {
        fragment.loadConversations();
    }

    public static ConversationAdapter getAdapter(ConversationFragment fragment) {
        return fragment.adapter;
    }

    public static void refreshCustomers(ConversationFragment fragment) {
        fragment.loadCustomers();
    }

    public static long getSessionId(ConversationFragment fragment) {
        return fragment.sessionId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        initAdapter();
        RxBus.getInstance().observeWithLifecycle(this, ConversationEvent.class)
                .subscribe(new ConversationEventSubscriber(this));
        syncConversationData();
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(view.getContext(), ChatActivity.class);
            Conversation conversation = adapter.getItem(position);
            intent.putExtra("to_target", conversation.getTargetId());
            intent.putExtra("from_user", conversation.getPersonalId());
            intent.putExtra("chat_type", conversation.getChatType() != 1 ? 2 : 1);
            startActivity(intent);
        });
        mRecyclerView.setAdapter(adapter);
        loadCustomers();

        RxBus.getInstance().observeWithLifecycle(this, IntHolder.class)
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribe(new NetworkStatusSubscriber(this));

        RxBus.getInstance().observeWithLifecycle(this, FriendEvent.class)
                .subscribe(new FriendEventSubscriber(this));
        //监听标题点击事件
        RxBus.getInstance()
                .observeWithLifecycle(this, TitleClickEvent.class)
                .subscribe(new TitleClickSubscriber(this));
        RxBus.getInstance()
                .observeWithLifecycle(this, ChangeHomeEvent.class)
                .subscribe(new ChangeHomeSubscriber(this));
    }


    public final void initAdapter() {
        adapter = new ConversationAdapter(R.layout.item_conversation, listener, true);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.delete_menu) {
                DialogUtils.showDialog(getContext(), "您确定要删除吗？", (ConfirmDialog.ClickCallback) view1 -> Observable
                        .fromCallable(() -> AppDatabase.getInstance().getConversationDao().deleteConversation(adapter.getItem(position)))
                        .subscribeOn(Schedulers.io())
                        .subscribe(integer -> loadConversations()));
            }
        });
    }

    public final void loadConversations() {
        Observable<List<Conversation>> observable;
        if (sessionId == 0) {
            observable = AppDatabase.getInstance().getConversationDao().getAll();
        } else {
            observable = AppDatabase.getInstance().getConversationDao().observeByPersonalId(sessionId);
        }
        observable.compose(SchedulerTransformers.bindToLifecycle(this))
                .subscribe(new ConversationListCallback(this));
    }

    public final void loadCustomers() {
        if (PermissionChecker.getInstance().hasPermission("im_app_client_msg_more_getcustomer")) {
            Observable.fromCallable(() -> AppDatabase.getInstance().getFriendDao().countFriends())
                    .compose(SchedulerTransformers.bindToLifecycle(this))
                    .subscribe(new EmptyConversationCallback(this));
        } else {
            if (loadingView != null) {
                loadingView.showEmpty("当前暂无会话", R.mipmap.common_empty_img);
            }
        }
    }

    public final void syncConversationData() {
        Set sets = new HashSet<>();
        sets.addAll(RemoteSendManager.getInstance().getPendingKeys());
        sets.addAll(PendingSendManager.getInstance().getPendingKeys());
        Observable.just(sets)
                .flatMap(otherIds -> {
                    AppDatabase.getInstance().getConversationDao().updateSendStatusExcept(sets);
                    AppDatabase.getInstance().getMessageDao().markFailedNotInList(sets);
                    return Observable.just(1);
                }).compose(SchedulerTransformers.bindToLifecycle(this))
                .subscribe(listener);

    }

    @OnClick(R.id.ll_search)
    public void onClick(View v) {
        if (ClickThrottle.shouldThrottle(v.getId())) {
            return;
        }
        if (v.getId() == R.id.ll_search) {
            Intent intent = new Intent(getContext(), LocalSearchActivity.class);
            intent.putExtra("data", sessionId);
            startActivity(intent);
        }
    }

    public final void updateUnreadBadge(List<Conversation> conversations) {
        int totalUnreadMsg = 0;
        if (conversations != null) {
            for (Conversation conversation : conversations) {
                totalUnreadMsg += conversation.getUnreadMsg();
            }
        }
        ((MainActivity) getActivity()).refreshUnreadBadge(totalUnreadMsg);
    }

    public static long setSessionId(ConversationFragment fragment, long sessionId) {
        fragment.sessionId = sessionId;
        return sessionId;
    }

    public static void refreshUnreadBadge(ConversationFragment fragment, List list) {
        fragment.updateUnreadBadge(list);
    }
}
