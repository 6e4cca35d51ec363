package com.brinetra.apollo.ui.main.ui;

import static com.brinetra.apollo.StandInSession.await;
import static com.brinetra.apollo.StandInSession.chooserPosition;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import com.brinetra.apollo.StandInSession;
import com.brinetra.apollo.bean.FriendBean;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The target chooser over the customers synced from the stand-in API (李四, 王五, 张三): the picked ones come
 * back as result_friend with the staff's own accounts as result_source, and confirming with too few or too many
 * picks is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooiceActivityTest {
    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = StandInSession.start(false).login();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void returnsThePickedCustomers() throws Exception {
        ChooiceActivity chooser = open(new Intent().putExtra("choose_type", 2));

        tick(chooser, 3001);
        tick(chooser, 3003);
        chooser.getRightView().performClick();
        await(chooser::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        List<FriendBean> picked = shadowOf(chooser).getResultIntent().getParcelableArrayListExtra("result_friend");
        assertEquals(2, picked.size());
        assertTrue(hasFriend(picked, 3001) && hasFriend(picked, 3003));
        assertTrue(shadowOf(chooser).getResultIntent().getParcelableArrayListExtra("result_group").isEmpty());
        // The sending accounts: the staff's own work phones, not customers.
        List<FriendBean> selves = shadowOf(chooser).getResultIntent().getParcelableArrayListExtra("result_source");
        assertEquals(2, selves.size());
        assertTrue(hasFriend(selves, 2001) && hasFriend(selves, 2002));
    }

    @Test
    public void countLimitsRefuseTooFewAndTooMany() throws Exception {
        ChooiceActivity chooser = open(new Intent().putExtra("choose_type", 2)
                .putExtra("request_min_count", 2).putExtra("request_max_count", 2)
                .putExtra("request_max_count_tips", "最多选择2个客户"));

        tick(chooser, 3001);
        chooser.getRightView().performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(chooser.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());

        tick(chooser, 3002);
        tick(chooser, 3003);
        chooser.getRightView().performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(chooser.isFinishing());
        assertEquals("最多选择2个客户", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chooser).getResultIntent());

        // Exactly the maximum is allowed.
        tick(chooser, 3003);
        chooser.getRightView().performClick();
        await(chooser::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
    }

    private static ChooiceActivity open(Intent intent) throws Exception {
        ChooiceActivity chooser = Robolectric.buildActivity(ChooiceActivity.class, intent).setup().get();
        await(() -> chooserPosition(chooser, 3001) >= 0);
        return chooser;
    }

    /** Taps the row of the given customer, as its rl_item does. */
    private static void tick(ChooiceActivity chooser, long friendId) {
        chooser.adapter.getOnItemChildClickListener().onItemChildClick(chooser.adapter, null, chooserPosition(chooser, friendId));
    }

    private static boolean hasFriend(List<FriendBean> friends, long friendId) {
        for (FriendBean friend : friends) {
            if (friend.getFriendsId() == friendId) return true;
        }
        return false;
    }
}
