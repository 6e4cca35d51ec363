/*
 * Runs the main four-tab screen: a bottom navigation bar is linked to a ViewPager that holds the
 * message, customer, moments and personal fragments, in that order. selectTab reshapes the shared
 * title bar, the title click action and the right button for each tab. The shared fields
 * currentTab, tabTitles, unreadCount and refreshing feed refreshTitleBadge, which draws either the
 * receiving text or an unread dot on the message tab title. Items in the plus-button popup open
 * pickers, and their results return through onActivityResult to start group send or to ask the
 * presenter to create a group. Back must be pressed twice within two seconds to close the screen.
 */
package com.brinetra.apollo.ui.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.sync.LegacyUtils;
import app.net.schedule.SchedulerTransformers;
import app.sync.ClusterSyncManager;
import app.sync.FriendSyncManager;
import app.ui.callbacks.MomentsMessageSubscriber;
import app.ui.callbacks.PageChangeListener;
import app.ui.callbacks.SyncMessageSubscriber;
import app.ui.callbacks.UnreadCountCallback;
import app.account.login.CreateGroupPresenter;
import app.contact.view.GroupView;
import app.util.AppStorage;
import app.util.PermissionChecker;
import app.util.RxBus;
import app.util.ToastUtils;
import app.util.UpdateChecker;
import app.chat.widget2.ColoredSizeSpan;
import app.ui.popup2.PopupItem;
import app.ui.popup2.TitlePopupWindow;
import core.sdk.im.client.conversation.ConversationManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import cn.jpush.android.api.JPushInterface;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.base.BMVPActivity;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.event.NewMomentsMessageEvent;
import com.brinetra.apollo.bean.event.SyncMessageEvent;
import com.brinetra.apollo.bean.event.TitleClickEvent;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.ui.friend.ui.AddCustomerActivity;
import com.brinetra.apollo.ui.friend.ui.FriendFragment;
import com.brinetra.apollo.ui.friend.ui.GetCustomerActivity;
import com.brinetra.apollo.ui.friend.ui.StoreQRCodeActivity;
import com.brinetra.apollo.ui.message.ui.ConversationFragment;
import com.brinetra.apollo.ui.mine.ui.GroupSendActivity;
import com.brinetra.apollo.ui.mine.ui.MineFragment;
import com.brinetra.apollo.ui.moments.ui.AddMomentsActivity;
import com.brinetra.apollo.ui.moments.ui.MomentsFragment;
import com.wechatgj.app.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;

/**
 * App 主页面
 */

public class MainActivity extends BMVPActivity<CreateGroupPresenter> implements GroupView {

    /**
     * Controller built in setupBottomTabs; refreshUnreadBadge uses it to set the count on the
     * message tab at index 0.
     */
    public NavigationController bottomTabs;
    /**
     * Index of the visible tab, 0 to 3, in the same order as the bottom items and the fragments;
     * updateTitle and refreshTitleBadge compare against it.
     */
    public int currentTab;
    /**
     * Unread count read by refreshTitleBadge; any value above zero adds a dot to the message tab
     * title.
     */
    public int unreadCount;
    /**
     * Fixed labels for the bottom bar, while tabTitles holds the action bar titles, which
     * setTabTitle can replace per index.
     */
    public String[] defaultTabTitles = {"消息", "客户", "朋友圈", "个人中心"};
    public String[] tabTitles = {"消息", "客户", "朋友圈", "个人中心"};
    /**
     * When true and the message tab is current, refreshTitleBadge shows the receiving text and the
     * loading view.
     */
    public boolean refreshing;
    public TitlePopupWindow popupMenu;
    /**
     * Filled in initView in tab order; both pager adapters read their pages from this list by
     * position.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;


    }

    @Override
    public int getMenuResId() {
        return 0;
    }

    @Override
    public CreateGroupPresenter createPresenter() {
        return new CreateGroupPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //使左上角进入父页面按钮无法点击
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // The tabs are set up before the fragments are added to the list the adapter reads from.
        // The popup menu is created before setupPopupMenu and setupMsgMoreTab, which add its items
        // and show it from the right button.
        setupBottomTabs();

        AppStorage.getInstance().createDirs(null, "tmp", this);
        // the IM stack runs for the logged-in user, after login and on a start with a stored user
        LegacyUtils.sync(this);

        //初始化fragment
        fragments.add(new ConversationFragment());
        fragments.add(new FriendFragment());
        fragments.add(new MomentsFragment());
        fragments.add(new MineFragment());

        //初始化右上角popup
        popupMenu = new TitlePopupWindow(this, -2, -2);
        setupPopupMenu();

        setupMsgMoreTab();

        // One subscriber receives both the stored pending count, mapped to a
        // NewMomentsMessageEvent, and later events posted on RxBus, so the badge logic has a
        // single entry point; both streams end with this activity's lifecycle.
        MomentsMessageSubscriber momentsNewMessageListener = new MomentsMessageSubscriber(this);
        AppDatabase.getInstance().getMomentsMessageDao().countPending().compose(SchedulerTransformers.<Integer>bindToLifecycle(this))
                .flatMap(new Function<Integer, ObservableSource<NewMomentsMessageEvent>>() {

                    @Override
                    public ObservableSource<NewMomentsMessageEvent> apply(Integer integer) throws Exception {
                        return Observable.just(new NewMomentsMessageEvent(integer.intValue()));
                    }
                })
                .subscribe(momentsNewMessageListener);


        // Bus events are moved to the main thread before the subscriber sees them.
        RxBus.getInstance().observeWithLifecycle(
                this, NewMomentsMessageEvent.class)
                .observeOn(SchedulerTransformers.mainScheduler())
                .subscribe(momentsNewMessageListener);

        UpdateChecker.checkUpdate(this, false);

        // Friend and cluster sync start each time this screen is created; sync events from RxBus
        // are then handled on the main thread.
        FriendSyncManager.Companion.getInstance().sync();
        ClusterSyncManager.Companion.getInstance().sync();
        RxBus.getInstance().observeWithLifecycle(this, SyncMessageEvent.class).observeOn(SchedulerTransformers.mainScheduler()).subscribe(new SyncMessageSubscriber(this));


    }


    /**
     * Two separate updates run here: a lifecycle-bound query of the unread total is handed to
     * UnreadCountCallback, and the passed count is put on the message tab; runOnUiThread lets
     * callers use this from any thread.
     */
    public void refreshUnreadBadge(final int count) {
        AppDatabase.getInstance()
                .getConversationDao()
                .getUnreadCount()
                .compose(SchedulerTransformers.<Integer>bindToLifecycle(this))
                .subscribe(new UnreadCountCallback(this));
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                bottomTabs.setMessageNumber(0, count);
            }
        });
    }

    /**
     * Builds one bottom item: icon1 is the unselected icon and icon2 the selected one, as
     * setupBottomTabs passes them, with one text color for the default state and another for the
     * checked state.
     */
    public final BaseTabItem createTabItem(int icon1, int icon2, String text) {
        NormalItemView tabItemView = new NormalItemView(this);
        tabItemView.initialize(icon1, icon2, text);
        tabItemView.setTextDefaultColor(ContextCompat.getColor(this, R.color.color_333333));
        tabItemView.setTextCheckedColor(ContextCompat.getColor(this, R.color.color_279ffc));
        return tabItemView;
    }

    /**
     * The action bar title changes only when index is the current tab, but the badge is redrawn
     * either way; e.g. setTabTitle(1, title) while tab 0 is shown stores the title and only
     * redraws the message badge.
     */
    public void updateTitle(int index) {
        if (currentTab == index) {
            setTitle(tabTitles[index]);
        }

        refreshTitleBadge();
    }

    public void setTabTitle(int index, String title) {
        tabTitles[index] = title;
        updateTitle(index);
    }

    /**
     * Moments tab: the camera button that opens the publish picker appears only with the send
     * permission, and a title tap posts a TitleClickEvent with the title text and tab index 2.
     */
    public final void setupMomentsTab() {
        setTitleBar();
        loadingView.setVisibility(View.GONE);

        if (PermissionChecker.getInstance()
                .hasPermission("im_app_client_friendscircle_send")) {
            setRightButton(R.drawable.icon_camera, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showPublishDialog();
                }
            });
        } else {
            setRightButtonVisibility(View.GONE);
        }
        titleView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RxBus.getInstance()
                        .post(new TitleClickEvent(titleView.getText()
                                .toString(), 2));
            }
        });

        titleView.setCompoundDrawablePadding(10);
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.moments_nav_title_icon, 0);
    }

    /**
     * 弹出发布类型窗口
     */
    public final void showPublishDialog() {

        // options1 is the picked row index, 0 to 3 in the list below, and it goes to
        // AddMomentsActivity as the send type; e.g. picking the third row sends 2.
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            Intent intent = new Intent(MainActivity.this, AddMomentsActivity.class);
            intent.putExtra("request_send_type", options1);
            startActivity(intent);
        })
                .build();

        List<String> typeList = new ArrayList<>();
        typeList.add("文字");
        typeList.add("图片");
        typeList.add("视频");
        typeList.add("链接");

        pvOptions.setPicker(typeList);

        // The picker opens on the first row.
        pvOptions.setSelectOptions(0);
        pvOptions.show();
    }

    /**
     * Message tab: a title tap posts a TitleClickEvent with index 0, and the plus button that
     * shows popupMenu appears only with its permission, so popupMenu must already exist.
     */
    public final void setupMsgMoreTab() {
        setTitleBar();

        titleView.setOnClickListener(new View.OnClickListener() {

            //对应检测到点击事件后的处理
            public void onClick(View v) {
                RxBus.getInstance()
                        .post(new TitleClickEvent(titleView.getText()
                                .toString(), 0));
            }
        });

        titleView.setCompoundDrawablePadding(10);

        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.moments_nav_title_icon, 0);

        if (PermissionChecker.getInstance()
                .hasPermission("resource_apollo_ex_im_app_client_msg_more")) {
            setRightButton(R.mipmap.icon_add_white, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popupMenu.showAnchored(v);
                }

            });
        } else {
            setRightButtonVisibility(View.GONE);
        }
    }

    //右上角加号icon实现
    public final void setupPopupMenu() {
        // Each item is added only when its permission is held, so item positions shift with the
        // permission set; the click handler therefore matches on item text, which must equal the
        // labels added here.
        if (PermissionChecker.getInstance()
                .hasPermission("im_app_client_msg_more_qrcode")) {
            popupMenu.addItem(new PopupItem(this, "门店二维码", 0));
        }

        if (PermissionChecker.getInstance()
                .hasPermission("im_app_client_msg_more_getcustomer")) {
            popupMenu.addItem(new PopupItem(this, "领取客户", 0));
        }

        if (PermissionChecker.getInstance()
                .hasPermission("im_app_client_msg_more_clusterchat")) {
            popupMenu.addItem(new PopupItem(this, "发起群聊", 0));
        }
        if (PermissionChecker.getInstance()
                .hasPermission("im_app_client_msg_more_groupsend")) {
            popupMenu.addItem(new PopupItem(this, "群发", 0));
        }
        popupMenu.setItemOnClickListener(new TitlePopupWindow.TitleItemClickListener() {

            @Override
            public void onItemSelected(PopupItem item, int position) {
                Intent intent = new Intent();
                if (item.text.equals("门店二维码")) {
                    intent.setClass(MainActivity.this, StoreQRCodeActivity.class);
                    startActivity(intent);
                } else if (item.text.equals("领取客户")) {
                    intent.setClass(MainActivity.this, GetCustomerActivity.class);
                    startActivity(intent);
                } else if (item.text.equals("发起群聊")) {
                    // Group chat picker: choose type 1 with between 2 and 40 picks; its result
                    // comes back under request code 2.
                    intent.setClass(MainActivity.this, ChooiceActivity.class);
                    intent.putExtra("choose_type", 1);
                    intent.putExtra("request_min_count", 2);
                    intent.putExtra("request_max_count", 40);
                    intent.putExtra("request_max_count_tips", "人数已达40人上限，无法邀请成员加入");
                    startActivityForResult(intent, 2);
                } else if (item.text.equals("群发")) {
                    // Group send picker: choose type 2, with the result under request code 1.
                    intent.setClass(MainActivity.this, ChooiceActivity.class);
                    intent.putExtra("choose_type", 2);
                    startActivityForResult(intent, 1);

                }
            }
        });
    }

    /**
     * Customer tab: the same title tap pattern with index 1, and the right button opens
     * AddCustomerActivity only with the add permission.
     */
    public final void setupCustomerTab() {
        setTitleBar();
        loadingView.setVisibility(View.GONE);
        titleView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RxBus.getInstance()
                        .post(new TitleClickEvent(titleView.getText()
                                .toString(), 1));
            }
        });
        titleView.setCompoundDrawablePadding(10);
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.moments_nav_title_icon, 0);

        if (PermissionChecker.getInstance()
                .hasPermission("im_app_client_customer_addcustomer")) {
            setRightButton(R.drawable.icon_customer_right, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    openActivity(AddCustomerActivity.class);

                }
            });
        } else {
            setRightButtonVisibility(View.GONE);
        }
    }

    /**
     * Personal tab hides the title bar and clears the title click listener and right button that
     * the previous tab setup left behind.
     */
    public final void setupMineTab() {
        hideTitleBar();
        loadingView.setVisibility(View.GONE);
        titleView.setOnClickListener(null);
        setRightButtonVisibility(View.GONE);
    }

    /**
     * The item order here fixes the tab indexes used everywhere else: 0 message, 1 customer, 2
     * moments, 3 personal.
     */
    public final void setupBottomTabs() {
        PageNavigationView.CustomBuilder builder = ((PageNavigationView) findViewById(R.id.tab)).custom();
        builder.addItem(createTabItem(R.mipmap.icon_msg_default, R.mipmap.icon_msg_selected, defaultTabTitles[0
        ]));

        builder.addItem(createTabItem(R.mipmap.icon_customer_default, R.mipmap.icon_customer_selected, defaultTabTitles[1
        ]));

        builder.addItem(createTabItem(R.mipmap.icon_friend_default, R.mipmap.icon_friend_selected, defaultTabTitles[2
        ]));

        builder.addItem(createTabItem(R.mipmap.icon_mine_default, R.mipmap.icon_mine_selected, defaultTabTitles[3
        ]));

        bottomTabs = builder.build();

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // A limit of 3 is pages − 1, so all four fragments stay alive when switching tabs.
        viewPager.setOffscreenPageLimit(3);
        // This is the adapter-package class, given the item count from the navigation controller
        // and the shared fragment list.
        com.brinetra.apollo.ui.main.adapter.MyViewPagerAdapter adapter = new com.brinetra.apollo.ui.main.adapter.MyViewPagerAdapter(getSupportFragmentManager(), bottomTabs.getItemCount(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        bottomTabs.setupWithViewPager(viewPager);
        // currentTab already holds 0 by default, so updateTitle(0) sets the message title before
        // the explicit assignment.
        updateTitle(0);
        currentTab = 0;
    }

    /**
     * currentTab is not changed here, so the title switches only if the caller set currentTab to
     * index first; every index other than 1, 2 or 3, including 0, gets the message tab setup.
     */
    public final void selectTab(int index) {
        updateTitle(index);
        switch (index) {
            case 1:
                setupCustomerTab();
                break;
            case 2:
                setupMomentsTab();
                break;
            case 3:
                setupMineTab();
                break;
            default:
                setupMsgMoreTab();
                break;
        }
    }

    /**
     * Serves pages straight from the outer fragments list, so pageCount must not exceed the list's
     * size.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {


        public int pageCount;

        public MyViewPagerAdapter(FragmentManager fm, int pageCount) {
            super(fm);
            this.pageCount = pageCount;

        }

        /**
         * 得到每个item
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

    }

    /**
     * The loading view is hidden first and shown again only while refreshing on the message tab.
     * The unread check runs after the receiving text is set, so with currentTab 0, refreshing true
     * and unreadCount 3 the title ends as tabTitles[0] plus a dot while the loading view stays
     * visible.
     */
    public void refreshTitleBadge() {
        loadingView.setVisibility(View.GONE);

        if (currentTab == 0) {
            if (refreshing) {
                titleView.setText("收取中...");
                loadingView.setVisibility(View.VISIBLE);
            }
        }
        if (currentTab == 0 && unreadCount > 0) {
            SpannableString spanString = new SpannableString("•");
            // The dot's span is built from a pixel size and a color resource and covers the whole
            // one-character string.
            ColoredSizeSpan span = new ColoredSizeSpan(getResources().getDimensionPixelOffset(R.dimen.qb_px_56), R
                    .color.color_ff3b30);
            spanString.setSpan(span, 0, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            titleView.setText(tabTitles[currentTab]);
            titleView.append(spanString);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; both branches read the returned intent, and request 2 also
        // expects result_source to hold at least one entry.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // The returned intent is reused with its extras and redirected to
                // GroupSendActivity.
                data.setClass(MainActivity.this, GroupSendActivity.class);
                startActivity(data);
            } else if (requestCode == 2) {
                ArrayList<FriendBean> friendResult = data.getParcelableArrayListExtra("result_friend");
                List<FriendBean> friendResult_source = data.getParcelableArrayListExtra("result_source");
                // The personal id of the first source entry and the chosen friends go to the
                // presenter to create the group.
                presenter.createGroup(friendResult_source.get(0)
                        .getPersonalId(), friendResult);
            }
        }
    }

    @Override
    public void showGroupId(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showGroupName(String message) {
        ToastUtils.showToast(this, message);
    }

    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * shows the hint.
     */
    public long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        long current = System.currentTimeMillis();
        // A press within 2000 ms of the hint finishes the activity; e.g. with the hint at t, a
        // press at t + 1500 closes, while a press at t + 2500 shows the hint again and restarts
        // the window.
        if (current - lastBackPressTime > 2000) {
            ToastUtils.showToast(this, "再按一次退出程序");
            lastBackPressTime = current;
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen clears pending push notifications and refreshes the
        // conversation manager.
        JPushInterface.clearAllNotifications(BrineTraApplication.getInstance());

        ConversationManager.getInstance().refresh();

    }

}
