package com.brinetra.apollo.ui.moments.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.chat.sync.RemoteSendManager;
import app.net.ApiClient;
import app.net.transform.ResponseTransformers;
import app.sync.OssUploader;
import app.util.JsonUtils;
import app.util.SpUtils;
import app.util.UserSession;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.FriendResult;
import com.brinetra.apollo.bean.LoginBean;
import com.brinetra.apollo.bean.OSSBean;
import com.brinetra.apollo.bean.TagBean;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.ui.main.ui.MainActivity;
import com.brinetra.apollo.ui.moments.adapter.MomentsLabelAdapter;
import com.brinetra.im.library.android.service.RemoteService;
import com.google.gson.JsonObject;
import com.wechatgj.app.R;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.ApiServer;
import stubs.server.im.ImServer;

/**
 * Moments against the stand-in servers: the tab loads the work phone's moments through the
 * presenter (IM 8031); a like and a comment show on the row and reach the server; a moment with
 * text and an image is posted; a customer's new like or comment (IM 8033) raises the banner; the
 * label screen returns the range and the ticked tags.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentsScreensTest {
    private ApiServer api;
    private ImServer im;
    private ServiceController<RemoteService> service;

    @Before
    public void setUp() throws Exception {
        api = ApiServer.startDefault();
        im = new ImServer().start(0);
        im.attachTo(api);
        SpUtils.getDefaultPrefs().putString("sp_api", api.getBaseUrl());
        ApiClient.getInstance().reset();
        // As the login screen does: the database work runs on io.
        ApiClient.getApi().login("staff01", "123456")
                .compose(ResponseTransformers.<LoginBean>resultTransformer()).subscribeOn(Schedulers.io())
                .flatMap(login -> {
                    UserSession.getInstance().setUser(login.getUserInfo());
                    return ApiClient.getApi().getContacts(login.getUserInfo().getUserId())
                            .compose(ResponseTransformers.<FriendResult>resultTransformer()).map(contacts -> {
                                AppDatabase.switchUser(login.getUserInfo().getUserId());
                                UserSession.getInstance().syncContacts(contacts);
                                return login;
                            });
                })
                // the work phones, stored as the screens that load them store them (type 2)
                .flatMap(login -> ApiClient.getApi().getPersonals(login.getUserInfo().getUserId(), 0)
                        .compose(ResponseTransformers.<List<FriendBean>>resultTransformer()).map(phones -> {
                            for (FriendBean phone : phones) {
                                phone.setType(2);
                            }
                            AppDatabase.getInstance().getFriendDao().deleteByType(2);
                            AppDatabase.getInstance().getFriendDao().insertAll(phones);
                            return login;
                        }))
                // the OSS key the uploads use, saved as the login screen saves it; the login's
                // last step then rebuilds the uploader's client from it (LoginSuccessCallback)
                .flatMap(login -> ApiClient.getApi().getStsKey(login.getUserInfo().getUserId())
                        .compose(ResponseTransformers.<OSSBean>resultTransformer()).map(oss -> {
                            SpUtils.getDefaultPrefs().putString("sp_oss", JsonUtils.toJson(oss));
                            OssUploader.getInstance().initClient(RuntimeEnvironment.getApplication());
                            return login;
                        })).blockingFirst();
        service = Robolectric.buildService(RemoteService.class).create();
        await(() -> RemoteSendManager.ready);
    }

    @After
    public void tearDown() {
        service.destroy();
        im.stop();
        api.stop();
    }

    @Test
    public void tabShowsTheWorkPhoneMomentsWithLikeAndComment() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        MomentsFragment moments = (MomentsFragment) main.fragments.get(2);
        await(() -> moments.momentsAdapter.getData().size() == 3);
        assertEquals("今天天气真好", moments.momentsAdapter.getItem(0).getContent());
        assertEquals("门店小号一", main.tabTitles[2]);

        // like the newest moment (李四's) from its row
        View row = row(moments.mRvMoments, 0);
        row.findViewById(R.id.tv_nice).performClick();
        await(() -> moments.momentsAdapter.getItem(0).getLikeList().size() == 1);
        assertEquals("wxid_shop1", moments.momentsAdapter.getItem(0).getLikeList().get(0).getWechatId());

        // comment on it through the comment input
        row(moments.mRvMoments, 0).findViewById(R.id.tv_comment).performClick();
        await(() -> moments.commentPopup.isShowing());
        moments.commentPopup.inputEdit.setText("真不错");
        moments.commentPopup.sendButton.performClick();
        await(() -> moments.momentsAdapter.getItem(0).getCommentList().size() == 1);
        assertEquals("真不错", moments.momentsAdapter.getItem(0).getCommentList().get(0).getCommentContent());

        // both reached the phone: a refresh brings them back from the server
        moments.refreshData();
        await(() -> moments.momentsAdapter.getData().size() == 3);
        assertEquals(1, moments.momentsAdapter.getItem(0).getLikeList().size());
        assertEquals("真不错", moments.momentsAdapter.getItem(0).getCommentList().get(0).getCommentContent());
    }

    @Test
    public void newInteractionRaisesTheBannerWhichListsIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MomentsFragment moments = (MomentsFragment) main.fragments.get(2);
        await(() -> moments.activeTextView != null);

        im.moments.interact(10, 1001, 30002, 3001, "好看");
        await(() -> moments.activeTextView.getVisibility() == View.VISIBLE);
        assertEquals("1条朋友圈动态", moments.activeTextView.getText().toString());

        moments.activeTextView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MomentsMessageActivity.class.getName(), opened.getComponent().getClassName());
        MomentsMessageActivity list = Robolectric.buildActivity(MomentsMessageActivity.class, opened).setup().get();
        await(() -> list.adapter.getData().size() == 1);
        assertEquals("好看", list.adapter.getItem(0).getContent());
        assertEquals(30002, list.adapter.getItem(0).getMomentsId());
    }

    @Test
    public void postingTextAndAnImageReachesTheServer() throws Exception {
        Intent intent = new Intent().putExtra("request_send_type", 1);
        AddMomentsActivity add = Robolectric.buildActivity(AddMomentsActivity.class, intent).setup().get();
        await(() -> add.personal != null);
        File image = File.createTempFile("moment", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        add.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("photo", image.getPath()));
        add.etContent.setText("上新啦");

        add.rightTV.performClick();
        await(() -> im.moments.posts.size() == 1);
        JsonObject post = im.moments.posts.get(0);
        assertEquals(2001, post.get("personalId").getAsLong());
        assertEquals("上新啦", post.get("content").getAsString());
        assertEquals(2, post.get("materialType").getAsLong());
        assertEquals(1, post.getAsJsonArray("detailList").size());
        await(add::isFinishing);
    }

    @Test
    public void postingAnImageMomentWithoutImagesIsRefused() throws Exception {
        Intent intent = new Intent().putExtra("request_send_type", 1);
        AddMomentsActivity add = Robolectric.buildActivity(AddMomentsActivity.class, intent).setup().get();
        await(() -> add.personal != null);
        add.etContent.setText("只有字");
        add.rightTV.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(im.moments.posts.isEmpty());
        assertFalse(add.isFinishing());
    }

    @Test
    public void labelScreenReturnsRangeAndTickedTags() throws Exception {
        Intent intent = new Intent().putExtra("request_personal_id", 2001L).putExtra("request_range", 1);
        MomentsLabelActivity label = Robolectric.buildActivity(MomentsLabelActivity.class, intent).setup().get();
        RecyclerView appoint = label.findViewById(R.id.rv_appoint);
        await(() -> appoint.getAdapter().getItemCount() == 3);

        label.findViewById(R.id.view_appoint).performClick();
        // no tag ticked: the screen stays open without a result
        label.getRightTV().performClick();
        assertFalse(label.isFinishing());

        row(appoint, 0).findViewById(R.id.checkbox).performClick();
        label.getRightTV().performClick();
        assertTrue(label.isFinishing());
        Intent result = shadowOf(label).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(label).getResultCode());
        assertEquals(4, result.getIntExtra("result_range", 0));
        ArrayList<TagBean> tags = result.getParcelableArrayListExtra("result_tags");
        assertEquals(1, tags.size());
        assertEquals(((MomentsLabelAdapter) appoint.getAdapter()).getData().get(0).getTagId(), tags.get(0).getTagId());
    }

    @Test
    public void labelScreenPublicRangeReturnsNoTags() throws Exception {
        Intent intent = new Intent().putExtra("request_personal_id", 2001L);
        MomentsLabelActivity label = Robolectric.buildActivity(MomentsLabelActivity.class, intent).setup().get();
        RecyclerView appoint = label.findViewById(R.id.rv_appoint);
        await(() -> appoint.getAdapter().getItemCount() == 3);
        label.getRightTV().performClick();
        Intent result = shadowOf(label).getResultIntent();
        assertEquals(1, result.getIntExtra("result_range", 0));
        assertNull(result.getParcelableArrayListExtra("result_tags"));
    }

    /** The laid-out row of data position i (a header row, if any, comes first). */
    private static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        int headers = adapter instanceof com.chad.library.adapter.base.BaseQuickAdapter
                ? ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getHeaderLayoutCount() : 0;
        return list.findViewHolderForAdapterPosition(headers + i).itemView;
    }

    /** Runs the main looper until the condition holds (the socket and io threads post to it). */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            Boolean ok;
            try {
                ok = condition.call();
            } catch (NullPointerException notYet) {
                ok = false;
            }
            if (Boolean.TRUE.equals(ok)) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }
}
