package com.brinetra.apollo.ui.friend.ui;

import static com.brinetra.apollo.StandInSession.await;
import static com.brinetra.apollo.StandInSession.fromIo;
import static com.brinetra.apollo.StandInSession.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.chat.widget2.ContactItem;
import app.util.SpUtils;

import com.brinetra.apollo.StandInSession;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.FriendCircleBean;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.ui.main.ui.MainActivity;
import com.brinetra.apollo.ui.moments.ui.MomentsActivity;
import com.brinetra.apollo.ui.moments.ui.MomentsFragment;
import com.wechatgj.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.im.ImServer;

/**
 * The customer jobs that rest on the IM connection: a new friend request the server announces
 * raises the customer tab's badge, which opening the requests clears; a request accepted there joins
 * the open customer list as the server announces the new friend; the detail's moments entry
 * shows the customer's moments the work phone sends.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerImJobsTest {
    private StandInSession session;
    private ImServer im;

    @Before
    public void setUp() throws Exception {
        session = StandInSession.start(true).login().storeRights().storeWorkPhones(true).connect();
        im = session.im;
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void announcedRequestRaisesTheBadgeUntilTheRequestsOpen() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        main.selectTab(1);
        FriendFragment tab = (FriendFragment) main.fragments.get(1);
        View badge = tab.getView().findViewById(R.id.view_oval);
        assertEquals(View.GONE, badge.getVisibility());

        assertTrue(im.passThrough(10, 1001, 8907, "{}")); // a new friend request
        await(() -> badge.getVisibility() == View.VISIBLE);

        tab.getView().findViewById(R.id.rl_new_friend).performClick();
        assertEquals(NewFriendActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, badge.getVisibility());
        assertFalse(SpUtils.getDefaultPrefs().getBoolean("sp_new_friend", false));
    }

    @Test
    public void acceptedRequestJoinsTheOpenCustomerList() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        main.selectTab(1);
        FriendAZListFragment aToZ = (FriendAZListFragment) ((FriendFragment) main.fragments.get(1)).pagerAdapter.getPage(0);
        await(() -> FriendAZListFragment.getAdapter(aToZ).getData().size() >= 2);
        NewFriendActivity requests = start(NewFriendActivity.class, new Intent());
        await(() -> NewFriendActivity.getFriendAdapter(requests).getData().size() == 1);
        View pass = row(requests.findViewById(R.id.recycler_view), 0).findViewById(R.id.btn_pass);
        assertEquals(View.VISIBLE, pass.getVisibility());
        pass.performClick();

        // the server tells the app of the new friend (8908): the open list shows 赵六
        await(() -> {
            for (Object item : FriendAZListFragment.getAdapter(aToZ).getData()) {
                if ("赵六".equals(((ContactItem<FriendBean>) item).getData().getShowName())) return true;
            }
            return false;
        });
        await(() -> NewFriendActivity.getFriendAdapter(requests).getItem(0).getAgreeStatus() == 2);
    }

    @Test
    public void detailOpensTheCustomersMoments() throws Exception {
        FriendBean zhang = fromIo(() -> AppDatabase.getInstance().getFriendDao().getFriendById(3001));
        DetailActivity detail = start(DetailActivity.class, new Intent().putExtra("data", zhang));
        await(() -> detail.friendDetail != null);
        detail.ivMoments.performClick();
        MomentsActivity moments = start(MomentsActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("张三", moments.titleView.getText().toString());
        MomentsFragment list = (MomentsFragment) moments.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        await(() -> !list.momentsAdapter.getData().isEmpty());
        boolean hasHis = false;
        for (FriendCircleBean moment : list.momentsAdapter.getData()) {
            hasHis |= "周末去爬山".equals(moment.getContent());
        }
        assertTrue(hasHis);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        return session.start(type, intent);
    }
}
