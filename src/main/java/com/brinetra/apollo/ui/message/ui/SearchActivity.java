/*
 * Searches chat history and lists the matches in one of two modes read from the launching intent.
 * Server mode pages results through the presenter's loadHistory, and local mode calls
 * searchHistory once for a single target. Typing is debounced through mHandler, and the keyboard's
 * search key runs doSearch at once. The presenter answers through showSelectedConversations, which
 * replaces or appends rows depending on isNewSearch. The largest message id of each page is kept
 * in maxMsgId and sent as the cursor for the next page when the list scrolls to its end.
 */
package com.brinetra.apollo.ui.message.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.messenger.main.ui.chat.presenter.ChatHistoryPresenter;
import app.message.callback.SearchRunnable;
import app.chat.view.ConversationPickerView;
import app.util.TextWatcherFactory;
import app.util.ToastUtils;
import app.storage.throttle.ClickThrottle;
import app.ui.loadmore.CustomLoadMoreView;

import com.brinetra.apollo.base.BMVPActivity;
import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.ui.friend.ui.HistoryActivity;
import com.brinetra.apollo.ui.message.adapter.ConversationAdapter;
import com.brinetra.apollo.widget.LoadingView;
import com.wechatgj.app.R;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BMVPActivity<ChatHistoryPresenter> implements ConversationPickerView {
    /**
     * Intent extra keys read in initData; extraSearchTxt prefills the search box in local mode
     * only.
     */
    public static String extraIsServerSearch = "is_server_search";
    public static String extraTargetId = "target_id";
    public static String extraPersonalId = "personal_id";
    public static String extraType = "type";
    public static String extraSearchTxt = "search_txt";
    public static String extraHeadImageUrl = "head_image_url";
    public static String extraHeadNickName = "head_nick_name";

    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @BindView(R.id.ll_search)
    public View mLlSearch;
    @BindView(R.id.loading)
    public LoadingView loadingView;
    @BindView(R.id.rv_search)
    public RecyclerView mRvSearch;


    /**
     * Copied from the intent in initData and passed unchanged to every presenter call; each is 0
     * or null when its extra is absent.
     */
    public int chatType;
    public long targetId;
    public long personalId;
    public String headImageUrl;
    public String headNickName;

    public String searchKeyword;

    /**
     * Shared with the debounced text watcher, so onDestroy can drop any pending search.
     */
    public Handler mHandler;
    /**
     * Largest and smallest numeric msgId in the last page received; maxMsgId is the cursor for
     * load-more, and both stay 0 when no row carried an id.
     */
    public long maxMsgId;
    public long minMsgId;
    public ConversationAdapter conversationAdapter;

    /**
     * isServerSearch picks the mode for the whole screen. isNewSearch is set true by doSearch and
     * false by load-more, and decides whether results replace or extend the list.
     */
    public boolean isServerSearch;
    public boolean isNewSearch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public int getTitleResId() {
        return 0;
    }


    @Override
    public void showSelectedTitle(String unReadMsgCount) {
        loadingView.showEmpty(unReadMsgCount, R.mipmap.search_empty);
    }

    @Override
    public void showSelectedConversations(List<Conversation> conversations) {
        // The empty state appears only when nothing is shown yet and nothing arrived; an empty
        // load-more page while rows exist keeps the list.
        if (conversationAdapter.getData().isEmpty() && (conversations == null || conversations.isEmpty())) {
            loadingView.showEmpty("未搜索到相关结果", R.mipmap.search_empty);
        } else {
            if (isNewSearch) {
                conversationAdapter.replaceData(conversations);
            } else {
                conversationAdapter.addData(conversations);
            }
            loadingView.showContent();

            // 0 doubles as unset for minId, so the first id seen always becomes the minimum. For
            // ids "7", "3", "9" the loop ends with minId 3 and maxId 9. Rows with a null msgId are
            // skipped, and the others must parse as long.
            long minId = 0;
            long maxId = 0;
            for (Conversation conversation : conversations) {
                if(conversation.getMsgId() != null) {
                    if (Long.parseLong(conversation.getMsgId()) > maxId) {
                        maxId = Long.parseLong(conversation.getMsgId());
                    }
                    if (Long.parseLong(conversation.getMsgId()) < minId || minId == 0) {
                        minId = Long.parseLong(conversation.getMsgId());
                    }
                }
            }
            minMsgId = minId;
            maxMsgId = maxId;
        }

        // Pages are requested 20 at a time, so a page shorter than 20 ends paging. Local search
        // returns everything in one call and always ends paging.
        if (isServerSearch) {
            if (conversations.size() < 20) {
                conversationAdapter.loadMoreEnd(false);
            } else {
                conversationAdapter.loadMoreComplete();
            }
        } else {
            conversationAdapter.loadMoreEnd(false);
        }
        conversationAdapter.setEnableLoadMore(true);
    }

    @OnClick(R.id.tv_cancel)
    public void onClick(View view) {
        // Repeated taps inside the throttle window are ignored.
        if (ClickThrottle.shouldThrottle(view.getId())) {
            return;
        }
        if (view.getId() == R.id.tv_cancel) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending debounced searches so none runs after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    public final void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvSearch.setLayoutManager(layoutManager);
        // Starts with no data; rows arrive only through showSelectedConversations.
        conversationAdapter = new ConversationAdapter(R.layout.item_conversation, null, false);
        conversationAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Server results open the history screen at the matched msgId, and local results open
            // the chat itself at the matched clientMsgId. Chat type 1 is passed as 1 and any other
            // value as 2.
            if (isServerSearch) {
                Intent it = new Intent(view.getContext(), HistoryActivity.class);
                Conversation conversation = conversationAdapter.getItem(position);
                it.putExtra("to_target", conversation.getTargetId());
                it.putExtra("chat_type", conversation.getChatType() == 1 ? 1 : 2);
                it.putExtra("title", conversation.getName());
                it.putExtra("image", conversation.getHeadImageUrl());
                it.putExtra("search_msg", searchKeyword);
                it.putExtra("personal_id", conversation.getPersonalId());
                it.putExtra("search_id", conversation.getMsgId());
                startActivity(it);
            } else {
                // 跳转聊天室
                Intent it = new Intent(view.getContext(), ChatActivity.class);
                Conversation conversation = conversationAdapter.getItem(position);
                it.putExtra("to_target", conversation.getTargetId());
                it.putExtra("from_user", conversation.getPersonalId());
                it.putExtra("chat_type", conversation.getChatType() == 1 ? 1 : 2);
                it.putExtra("search_msg_id", conversation.getClientMsgId());
                it.putExtra("search_msg_string", searchKeyword);
                startActivity(it);
            }
        });

        mRvSearch.setAdapter(conversationAdapter);
        conversationAdapter.setLoadMoreView(new CustomLoadMoreView());
        conversationAdapter.setOnLoadMoreListener(() -> {
            // Needs at least two rows before paging; the next page starts from the maxMsgId of the
            // last page received.
            if (conversationAdapter.getData().size() - 1 > 0) {
                isNewSearch = false;
                presenter.loadHistory(mEtSearch.getText().toString().trim(), targetId, String.valueOf(maxMsgId), 20, 1, chatType, personalId, headImageUrl, headNickName);
            }
        }, mRvSearch);
    }

    public final void doSearch() {
        // Blank or whitespace-only input clears the list and shows the empty state without calling
        // the presenter.
        if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
            conversationAdapter.replaceData(new ArrayList<>());
            loadingView.showEmpty("未搜索到相关结果", R.mipmap.search_empty);
            return;
        }
        isNewSearch = true;
        searchKeyword = mEtSearch.getText().toString().trim();
        if (isServerSearch) {
            // In server mode a trimmed keyword over 50 characters is rejected with a toast before
            // the list is touched.
            if (searchKeyword.length() > 50) {
                ToastUtils.showToast(this, "最多输入50个字符");
                return;
            }
            conversationAdapter.replaceData(new ArrayList<>());
            // Cursor "0" requests the first page of 20. The list is cleared first so the callback
            // starts from an empty adapter.
            presenter.loadHistory(mEtSearch.getText().toString().trim(), targetId, String.valueOf(0), 20, 1, chatType, personalId, headImageUrl, headNickName);
        } else {
            conversationAdapter.replaceData(new ArrayList<>());
            presenter.searchHistory(mEtSearch.getText().toString().trim(), targetId, chatType);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created before the text watcher below, which is given this handler.
        mHandler = new Handler();
        targetId = getIntent().getLongExtra(extraTargetId, 0);
        personalId = getIntent().getLongExtra(extraPersonalId, 0);
        chatType = getIntent().getIntExtra(extraType, 0);
        headImageUrl = getIntent().getStringExtra(extraHeadImageUrl);
        headNickName = getIntent().getStringExtra(extraHeadNickName);
        isServerSearch = getIntent().getBooleanExtra(extraIsServerSearch, false);
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Hides the keyboard and searches immediately without waiting for the debounce;
            // returning true consumes the action.
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                InputMethodManager inputMethodManager = (InputMethodManager) mEtSearch.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                doSearch();
                return true;
            }
            return false;
        });

        // Search is debounced: longer delay for server searches
        mEtSearch.addTextChangedListener(TextWatcherFactory.createTextWatcher(mHandler, new SearchRunnable(this), isServerSearch ? 1000L : 500L));
        initList();
        // Server mode caps input at 50 characters. Local mode hides mLlSearch, titles the screen
        // with the chat's nickname and prefills the keyword; this runs after the watcher is
        // attached, so the text change reaches it.
        if (isServerSearch) {
            setStatusBarColor(R.color.color_f2f2f2);
            mEtSearch.setFilters(new InputFilter[] {new InputFilter.LengthFilter(50)});
        } else {
            setToolbarText("");
            setTitle(headNickName + "的聊天记录");
            mLlSearch.setVisibility(View.GONE);
            mEtSearch.setText(getIntent().getStringExtra(extraSearchTxt));
        }

    }


    @Override
    public ChatHistoryPresenter createPresenter() {
        return new ChatHistoryPresenter(this);
    }
}
