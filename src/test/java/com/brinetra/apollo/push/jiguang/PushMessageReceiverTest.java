package com.brinetra.apollo.push.jiguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.util.RxBus;
import app.util.UserSession;

import cn.jpush.android.api.JPushInterface;

import com.brinetra.apollo.bean.UserBean;
import com.brinetra.apollo.bean.event.ConversationEvent;
import com.brinetra.apollo.ui.main.ui.MainActivity;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Pushes go through the JPush stand-in to the receiver the manifest registers.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void customMessageReachesConversationManager() {
        // No user is logged in (the session is a process-wide singleton, so an earlier test's user
        // is cleared the way a logout does), so handlePushMessage refreshes the conversation list at once.
        UserSession.getInstance().setUser((UserBean) null);
        TestObserver<ConversationEvent> events = RxBus.getInstance().observe(ConversationEvent.class).test();

        JPushInterface.deliverMessage(app, "{\"type\":1}");
        shadowOf(Looper.getMainLooper()).idle();

        events.assertValueCount(1);
        assertEquals(ConversationEvent.TYPE_UPDATE_CHANGE_POSITION, events.values().get(0).getType());
    }

    @Test
    public void openingNotificationStartsMainScreen() {
        JPushInterface.openNotification(app, 3, "新消息", "客户发来一条消息");
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("新消息", started.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        assertEquals("客户发来一条消息", started.getStringExtra("cn.jpush.android.ALERT"));
    }

    @Test
    public void newNotificationClearsTheEarlierOne() {
        JPushInterface.deliverNotification(app, "a", "first");
        shadowOf(Looper.getMainLooper()).idle();
        int second = JPushInterface.deliverNotification(app, "b", "second");
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertNotNull(shadowOf(manager).getNotification(second));
    }
}
