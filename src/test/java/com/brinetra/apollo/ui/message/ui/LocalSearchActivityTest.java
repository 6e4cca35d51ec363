package com.brinetra.apollo.ui.message.ui;

import static com.brinetra.apollo.StandInSession.await;
import static com.brinetra.apollo.StandInSession.onIo;
import static com.brinetra.apollo.StandInSession.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.util.DateUtils;

import com.brinetra.apollo.StandInSession;
import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.ui.friend.ui.HistoryActivity;
import com.wechatgj.app.R;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Searching messages across conversations: a word typed in the search box finds the one message that holds
 * it, and tapping the hit opens the chat at that message.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalSearchActivityTest {
    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = StandInSession.start(false).login();
        insert("m-1", 3001, "明天下午发货");
        insert("m-2", 3002, "你好，在吗");
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void typedWordFindsTheMessageAndOpensTheChatAtIt() throws Exception {
        LocalSearchActivity search = Robolectric.buildActivity(LocalSearchActivity.class, new Intent()).setup().get();

        ((EditText) search.findViewById(R.id.et_search)).setText("发货");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        await(() -> search.getSearchAdapter().getData().size() == 1);

        Conversation hit = search.getSearchAdapter().getItem(0);
        assertEquals(3001, hit.getTargetId());
        assertEquals(1, hit.getUnreadMsg());
        search.getSearchAdapter().getOnItemClickListener().onItemClick(search.getSearchAdapter(), search.findViewById(R.id.rv_search), 0);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3001, opened.getLongExtra("to_target", 0));
        assertEquals("m-1", opened.getStringExtra("search_msg_id"));
        assertEquals("发货", opened.getStringExtra("search_msg_string"));
    }

    @Test
    public void severalHitsInOneChatOpenItsOwnSearchWhichOpensTheChatAtTheTappedHit() throws Exception {
        insert("m-3", 3001, "发货单号已发你");
        LocalSearchActivity search = Robolectric.buildActivity(LocalSearchActivity.class, new Intent()).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("发货");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        await(() -> search.getSearchAdapter().getData().size() == 1);
        assertEquals(2, search.getSearchAdapter().getItem(0).getUnreadMsg());
        search.getSearchAdapter().getOnItemClickListener().onItemClick(search.getSearchAdapter(), search.findViewById(R.id.rv_search), 0);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), opened.getComponent().getClassName());

        // The chat's own search runs the word again once typing pauses and lists both hits.
        SearchActivity chatSearch = Robolectric.buildActivity(SearchActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        await(() -> chatSearch.conversationAdapter.getData().size() == 2);
        Conversation hit = chatSearch.conversationAdapter.getItem(1);
        assertEquals(new HashSet<>(Arrays.asList("m-1", "m-3")), new HashSet<>(Arrays.asList(
                chatSearch.conversationAdapter.getItem(0).getClientMsgId(), hit.getClientMsgId())));
        chatSearch.conversationAdapter.getOnItemClickListener().onItemClick(chatSearch.conversationAdapter, chatSearch.mRvSearch, 1);
        Intent chat = shadowOf(chatSearch).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(3001, chat.getLongExtra("to_target", 0));
        assertEquals(hit.getClientMsgId(), chat.getStringExtra("search_msg_id"));
        assertEquals("发货", chat.getStringExtra("search_msg_string"));
    }

    @Test
    public void historySearchAsksTheServerAndOpensTheHistoryAtTheHit() throws Exception {
        Intent intent = new Intent().putExtra("to_target", 3001L).putExtra("personal_id", 2001L)
                .putExtra("chat_type", 1).putExtra("title", "张三");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        history.getRightTV().performClick();
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), opened.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, opened).setup().get();
        // 张三 is the text of one record of his chat (and the sender's name of the other).
        search.mEtSearch.setText("张三");
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        await(() -> search.conversationAdapter.getData().size() == 1);
        search.conversationAdapter.getOnItemClickListener().onItemClick(search.conversationAdapter, search.mRvSearch, 0);
        Intent hit = shadowOf(search).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), hit.getComponent().getClassName());
        assertEquals(3001, hit.getLongExtra("to_target", 0));
        assertEquals("5002", hit.getStringExtra("search_id"));
        assertEquals("张三", hit.getStringExtra("search_msg"));

        // The hit's chat opens around it, without 李四's record, dated as the server keeps it.
        HistoryActivity around = Robolectric.buildActivity(HistoryActivity.class, hit).setup().get();
        await(() -> around.adapter.getData().size() == 2);
        assertEquals(Arrays.asList("5001", "5002"), Arrays.asList(around.adapter.getItem(0).getMsgId(), around.adapter.getItem(1).getMsgId()));
        assertEquals(DateUtils.formatRelativeTime(new Date(1767488400000L)),
                ((TextView) row(around.findViewById(R.id.message_list), 0).findViewById(R.id.timestamp)).getText().toString());
    }

    private static void insert(String clientMsgId, long friendId, String text) {
        Message message = new Message();
        message.setPersonalId(2001);
        message.setFriendId(friendId);
        message.setClientMsgId(clientMsgId);
        message.setMsgType(1);
        message.setContent("{\"text\":\"" + text + "\"}");
        message.setCreateTimeStamp(System.currentTimeMillis());
        onIo(() -> AppDatabase.getInstance().getMessageDao().insertMessage(message));
    }
}
