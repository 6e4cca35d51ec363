/*
 * Shows one chat's message history in a RecyclerView. The list can open at a searched message or
 * at the newest messages. initView reads the chat target, type, search terms and owner id from the
 * intent, wires the refresh, load-more and search controls, and starts either a search or a load
 * of newer messages through ChatPresenter. Results come back through showMessages,
 * showSingleMessage and showMessageError. showMessages widens the minMessageId/maxMessageId window
 * that later loads page from and decides whether to prepend or append using isFirstPage. RxBus
 * subscriptions for download events and Message objects are tied to this activity's lifecycle.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.net.schedule.SchedulerTransformers;
import app.friend.presenter.ChatPresenter;
import app.friend.listener.HistoryDownloadUpdater;
import app.friend.listener.HistoryMessageUpdater;
import app.friend.listener.HistoryRefreshListener;
import app.friend.listener.HistoryLoadMoreListener;
import app.friend.listener.HistoryNavigationClickListener;
import app.friend.listener.HistorySearchRefreshListener;
import app.friend.view.MessageView;
import app.util.RxBus;
import app.util.ToastUtils;
import com.app.base.chat.audio.VoicePlayer;
import app.chat.sync.DownloadManager;

import com.brinetra.apollo.base.BMVPActivity;
import com.brinetra.apollo.bean.CardBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.ui.message.adapter.ChatMultipleItemRvAdapter;
import com.brinetra.apollo.widget.LoadingView;
import com.wechatgj.app.R;

import app.ui.loadmore.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class HistoryActivity extends BMVPActivity<ChatPresenter> implements MessageView {

    public ChatMultipleItemRvAdapter adapter;

    /**
     * Lowest message id received so far, with 0 meaning none. loadOlderMessages pages backwards
     * from it.
     */
    public int minMessageId;

    /**
     * Highest message id received so far. loadNewerMessages pages forwards from it, starting at 0.
     */
    public int maxMessageId;

    public int chatType;

    public String searchMsg = "";

    public long toTarget;

    public String searchId;

    /**
     * When true, showMessages inserts the batch at index 0 instead of appending it.
     * loadOlderMessages sets it to true.
     */
    public boolean isFirstPage = true;

    public LinearLayoutManager layoutManager;

    public long personalId;

    /**
     * True until the first showMessages call scrolls, so only the first batch moves the list.
     */
    public boolean needScrollToTarget = true;

    /**
     * Created in initView and handed to the adapter as its empty view when there is nothing to
     * show.
     */
    public LoadingView emptyView;

    public HashMap androidViewCacheMap;

    public static final Companion COMPANION = new Companion();

    /**
     * These static helpers read or set an instance's fields, or call its loaders, for code that
     * holds a HistoryActivity reference.
     */
    public static final ChatMultipleItemRvAdapter getAdapter(HistoryActivity activity) {
        return activity.adapter;
    }

    public static final int getChatType(HistoryActivity activity) {
        return activity.chatType;
    }

    public static final LinearLayoutManager getLayoutManager(HistoryActivity activity) {
        return activity.layoutManager;
    }

    public static final ChatPresenter getPresenter(HistoryActivity activity) {
        return activity.presenter;
    }

    public static final long getPersonalId(HistoryActivity activity) {
        return activity.personalId;
    }

    public static final String getSearchId(HistoryActivity activity) {
        return activity.searchId;
    }

    public static final String getSearchMsg(HistoryActivity activity) {
        return activity.searchMsg;
    }

    public static final long getToTarget(HistoryActivity activity) {
        return activity.toTarget;
    }

    public static final void callLoadNewerMessages(HistoryActivity activity) {
        activity.loadNewerMessages();
    }

    public static final void callLoadOlderMessages(HistoryActivity activity) {
        activity.loadOlderMessages();
    }

    public static final void setFirstPage(HistoryActivity activity, boolean isFirstPage) {
        activity.isFirstPage = isFirstPage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public ChatPresenter createPresenter() {
        return new ChatPresenter(this);
    }

    @Override
    public void onDestroy() {
        // Playback is stopped before the activity is torn down by super.onDestroy.
        VoicePlayer.getInstance(this).stop();
        super.onDestroy();
    }

    @Override
    public void showMessages(int minId, int maxId, List<Message> messageList) {
        // The window only widens and an empty batch leaves it unchanged. Example: with
        // minMessageId 0, a batch with minId 50 and maxId 70 sets 50 and 70. A following batch
        // with minId 30 and maxId 49 lowers the minimum to 30 and keeps 70.
        if (!messageList.isEmpty()) {
            if (minMessageId > minId || minMessageId == 0) {
                minMessageId = minId;
            }
            if (maxMessageId < maxId) {
                maxMessageId = maxId;
            }
        }
        for (int i = 0; i < messageList.size(); i++) {
            Message message = messageList.get(i);
            // A message of type 42 whose card has an empty head picture is passed with its card to
            // presenter.fillCardInfo before it is displayed.
            if (message.getMsgType() == 42) {
                Message message1 = messageList.get(i);
                CardBean card = message1.getCard();
                if (TextUtils.isEmpty(card.getHeadPic())) {
                    Message msg = messageList.get(i);
                    CardBean cardBean = message1.getCard();
                    presenter.fillCardInfo(msg, cardBean);
                }
            }
        }
        if (isFirstPage) {
            // The batch is inserted at the top. If it is empty, the adapter gets emptyView, which
            // shows the "no records" message.
            ChatMultipleItemRvAdapter cAdapter = adapter;

            cAdapter.addData(0, messageList);
            if (messageList.isEmpty()) {
                cAdapter = adapter;

                cAdapter.setEmptyView(emptyView);
                if (emptyView != null) {
                    emptyView.showEmpty("没有聊天记录", R.mipmap.common_empty_img);
                }
            }
        } else {
            adapter.addData(messageList);
        }
        // Only non-first pages finish a load-more. A page of fewer than 10 marks the end and stops
        // further load-more, while a fuller page only completes the current load. First pages
        // touch neither.
        if (!isFirstPage && messageList.size() < 10) {
            adapter.loadMoreEnd(false);
        } else if (!isFirstPage) {
            adapter.loadMoreComplete();
        }
        // Load-more is turned back on after every batch, including the first, because initView and
        // loadOlderMessages switch it off.
        adapter.setEnableLoadMore(true);
        if (needScrollToTarget) {
            boolean havePosition = false;
            // If the searched id is at adapter index 5, the list scrolls to position 7. If the id
            // is not found, or there is no search, the list scrolls by Integer.MAX_VALUE to reach
            // the bottom.
            if (searchId != null) {
                List<Message> datas = adapter.getData();
                int pos = 0;
                for (Message item : datas) {
                    if (Objects.equals(item.getMsgId(), searchId)) {
                        havePosition = true;
                        ((RecyclerView) findViewCache(R.id.message_list)).smoothScrollToPosition(pos + 2);
                        break;
                    }
                    ++pos;
                }
            }

            if (!havePosition) {
                ((RecyclerView) findViewCache(R.id.message_list)).smoothScrollBy(0, Integer.MAX_VALUE);
            }

            needScrollToTarget = false;
        }

        // The refresh spinner is stopped for every batch, empty or not.
        SwipeRefreshLayout refresh_layout = (SwipeRefreshLayout) findViewCache(R.id.refresh_layout);
        refresh_layout.setRefreshing(false);
    }

    @Override
    public void showSingleMessage(Message message) {
        // Replaces the first adapter item whose client message id equals the given message's. When
        // no item matches, the list is unchanged.
        int i = 0;
        int isize = adapter.getData().size();

        for (List<Message> messages = adapter.getData(); i < isize; ++i) {
            if (Objects.equals(messages.get(i).getClientMsgId(), message != null ? message.getClientMsgId() : null)) {
                adapter.setData(i, message);
                break;
            }
        }

    }

    @Override
    public void showMessageError(String message) {
        // The same cleanup as a successful load is run here so the spinner and load-more footer do
        // not stay active after a failure. The error view with a retry listener is shown only when
        // the list has nothing in it.
        ToastUtils.showToast(this, message);
        SwipeRefreshLayout refresh_layout = (SwipeRefreshLayout) findViewCache(R.id.refresh_layout);
        refresh_layout.setRefreshing(false);
        adapter.loadMoreComplete();
        adapter.setEnableLoadMore(true);
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(emptyView);
            if (emptyView != null) {
                emptyView.showError(message, R.mipmap.common_empty_img, new HistorySearchRefreshListener(this));
            }

        }

    }



    @Override
    public void initView(Bundle savedInstanceState) {
        setLeftText("");
        emptyView = new LoadingView(this);
        // A missing target or personal id defaults to 0. A missing search_msg or search_id leaves
        // the field null.
        toTarget = getIntent().getLongExtra("to_target", 0);
        chatType = getIntent().getIntExtra("chat_type", 0);
        searchMsg = getIntent().getStringExtra("search_msg");
        searchId = getIntent().getStringExtra("search_id");
        setTitle(getIntent().getStringExtra("title"));
        personalId = getIntent().getLongExtra("personal_id", 0);
        ((SwipeRefreshLayout) findViewCache(R.id.refresh_layout)).setOnRefreshListener(new HistoryRefreshListener(this));
        layoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = (RecyclerView) findViewCache(R.id.message_list);
        recyclerView.setLayoutManager(layoutManager);
        // Load-more stays off until the first showMessages call enables it, so the footer cannot
        // fire before the initial page arrives.
        adapter = new ChatMultipleItemRvAdapter(true, new ArrayList());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(new HistoryLoadMoreListener(this), (RecyclerView) findViewCache(R.id.message_list));
        recyclerView = (RecyclerView) findViewCache(R.id.message_list);
        recyclerView.setAdapter(adapter);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewCache(R.id.refresh_layout);
        // The spinner is started by hand because the first load is not triggered by a swipe.
        refreshLayout.setRefreshing(true);
        // A non-null searchId starts a search around that message. Otherwise the newest messages
        // are loaded from maxMessageId 0. Both paths prepend their first batch.
        if (searchId != null) {
            isFirstPage = true;
            presenter.searchMessages(searchMsg, searchId, chatType, personalId);
        } else {
            isFirstPage = true;
            loadNewerMessages();
        }

        setRightTextColor(R.color.color_333333);
        // The search button is offered only when this screen was not opened from a search.
        if (searchId == null) {
            setRightText("搜索", new HistoryNavigationClickListener(this));
        }

        subscribeSearchEvent();
        subscribeMessageEvent();
    }

    public final void subscribeSearchEvent() {
        RxBus rxBus = RxBus.getInstance();
        // Download events are delivered to HistoryDownloadUpdater for as long as
        // observeWithLifecycle keeps this subscription.
        rxBus.observeWithLifecycle(this, DownloadManager.DownloadEvent.class).subscribe(new HistoryDownloadUpdater(this));
    }

    public final void subscribeMessageEvent() {
        RxBus rxBus = RxBus.getInstance();
        // Message events pass through ioToMainThread before reaching HistoryMessageUpdater.
        rxBus.observeWithLifecycle(this, Message.class).compose(SchedulerTransformers.ioToMainThread()).subscribe(new HistoryMessageUpdater(this));
    }

    public final void loadNewerMessages() {
        // Pages forward from maxMessageId, sent as a string, in pages of 20. The sixth argument is
        // 1 here and 0 in loadOlderMessages.
        presenter.loadChatHistory("", toTarget, String.valueOf(maxMessageId), 20, 1, chatType, personalId);
    }

    public final void loadOlderMessages() {
        // Older messages are prepended through the isFirstPage path. Load-more is switched off
        // until showMessages or showMessageError turns it back on.
        isFirstPage = true;
        adapter.setEnableLoadMore(false);
        presenter.loadChatHistory("", toTarget, String.valueOf(minMessageId), 20, 0, chatType, personalId);
    }

    /**
     * The first lookup of an id runs findViewById and stores the result under the boxed id. Later
     * lookups return the stored view, and a stored null leads to another lookup.
     */
    public View findViewCache(int id) {
        View view;
        if (androidViewCacheMap == null) {
            androidViewCacheMap = new HashMap();
            view = null;
        } else {
            view = (View) androidViewCacheMap.get(Integer.valueOf(id));
        }

        if (view == null) {
            view = this.findViewById(id);
            androidViewCacheMap.put(id, view);
        }

        return view;
    }


    public static final class Companion {
        public Companion() {
        }
    }
}
