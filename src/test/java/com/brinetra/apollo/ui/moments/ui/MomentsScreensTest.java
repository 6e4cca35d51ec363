package com.brinetra.apollo.ui.moments.ui;

import static com.brinetra.apollo.StandInSession.await;
import static com.brinetra.apollo.StandInSession.onIo;
import static com.brinetra.apollo.StandInSession.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.chat.sync.DownloadManager;
import app.net.ApiClient;
import app.util.AppStorage;
import app.util.FileNameUtil;

import com.brinetra.apollo.StandInSession;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.FriendCircleBean;
import com.brinetra.apollo.bean.TagBean;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.ui.main.ui.BrowserActivity;
import com.brinetra.apollo.ui.main.ui.MainActivity;
import com.brinetra.apollo.ui.main.ui.PictureVideoPlayActivity;
import com.brinetra.apollo.ui.moments.adapter.MomentsLabelAdapter;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.gson.JsonObject;
import com.wechatgj.app.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.im.ImServer;

/**
 * Moments against the stand-in servers: the tab loads the work phone's moments through the
 * presenter (IM 8031); a like, a comment and a reply to a comment show on the row and reach the
 * server; a moment with text and an image is posted; a posted video and link come back as such
 * (the video downloads and plays, the link opens); a customer's new like or comment (IM 8033)
 * raises the banner, which lists it with the moment's own preview; the label screen returns the range and the ticked tags.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentsScreensTest {
    private StandInSession session;
    private ImServer im;

    @Before
    public void setUp() throws Exception {
        session = StandInSession.start(true).login();
        im = session.im;
        // the work phones, stored as the screens that load them store them (type 2)
        List<FriendBean> phones = result(ApiClient.getApi().getPersonals(session.login.getUserInfo().getUserId(), 0));
        onIo(() -> {
            for (FriendBean phone : phones) {
                phone.setType(2);
            }
            AppDatabase.getInstance().getFriendDao().deleteByType(2);
            AppDatabase.getInstance().getFriendDao().insertAll(phones);
        });
        session.storeOssKey().connect();
    }

    @After
    public void tearDown() {
        session.stop();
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

        // reply to 李四's comment on the shop's moment: tap its line
        ((ViewGroup) row(moments.mRvMoments, 1).findViewById(R.id.view_comments)).getChildAt(0).performClick();
        await(() -> moments.commentPopup.isShowing());
        moments.commentPopup.inputEdit.setText("有的");
        moments.commentPopup.sendButton.performClick();
        await(() -> moments.momentsAdapter.getItem(1).getCommentList().size() == 2);

        // all reached the phone: a refresh brings them back from the server
        FriendCircleBean shown = moments.momentsAdapter.getItem(1);
        moments.refreshData();
        await(() -> moments.momentsAdapter.getData().size() == 3 && moments.momentsAdapter.getItem(1) != shown);
        assertEquals(1, moments.momentsAdapter.getItem(0).getLikeList().size());
        assertEquals("真不错", moments.momentsAdapter.getItem(0).getCommentList().get(0).getCommentContent());
        TextView reply = (TextView) ((ViewGroup) row(moments.mRvMoments, 1).findViewById(R.id.view_comments)).getChildAt(1);
        assertEquals("门店小号一 回复 李四 : 有的", reply.getText().toString());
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
        // the row's preview is the moment's own, not the sender's avatar again
        ImageView preview = row(list.findViewById(R.id.recycler_view), 0).findViewById(R.id.iv_over);
        Request request = new DrawableImageViewTarget(preview).getRequest();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals(list.adapter.getItem(0).getOver(), model.get(request));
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
    public void postedVideoAndLinkComeBackAsTheirKind() throws Exception {
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[256]);
        AddMomentsActivity video = Robolectric.buildActivity(AddMomentsActivity.class,
                new Intent().putExtra("request_send_type", 2)).setup().get();
        await(() -> video.personal != null);
        video.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("video", clip.getPath()));
        video.rightTV.performClick();
        await(video::isFinishing);
        AddMomentsActivity link = Robolectric.buildActivity(AddMomentsActivity.class,
                new Intent().putExtra("request_send_type", 3)).setup().get();
        await(() -> link.personal != null);
        link.etLink.setText("https://shop.example/new");
        link.etLinkTitle.setText("新品上市");
        link.rightTV.performClick();
        await(link::isFinishing);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        MomentsFragment moments = (MomentsFragment) main.fragments.get(2);
        await(() -> moments.momentsAdapter.getData().size() == 5);
        // the link row opens the browser at its url
        View linkRow = row(moments.mRvMoments, 0);
        assertEquals("新品上市", ((TextView) linkRow.findViewById(R.id.tv_link)).getText().toString());
        linkRow.findViewById(R.id.ll_link).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://shop.example/new", browser.getStringExtra("data"));
        // the video row downloads the video, then plays it
        assertEquals(View.VISIBLE, row(moments.mRvMoments, 1).findViewById(R.id.ll_video).getVisibility());
        row(moments.mRvMoments, 1).findViewById(R.id.iv_video).performClick();
        String url = moments.momentsAdapter.getItem(1).getVideoList().get(0).getVideoUrl();
        File saved = new File(AppStorage.getInstance().getVideoDir(), FileNameUtil.getFileName(url));
        await(() -> saved.length() == 256 && !DownloadManager.getInstance().containsTask("moment_" + moments.momentsAdapter.getItem(1).getMomentId()));
        row(moments.mRvMoments, 1).findViewById(R.id.iv_video).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(PictureVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), play.getStringExtra("video_path"));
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
}
