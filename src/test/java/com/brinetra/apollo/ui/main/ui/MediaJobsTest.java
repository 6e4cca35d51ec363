package com.brinetra.apollo.ui.main.ui;

import static com.brinetra.apollo.StandInSession.awaitValue;
import static com.brinetra.apollo.StandInSession.fakeMediaDevices;
import static com.brinetra.apollo.StandInSession.fromZhang;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.message.callback.QuickReplySendListener;
import app.util.AppStorage;
import app.util.FileNameUtil;

import com.app.base.chat.audio.VoicePlayer;
import com.brinetra.apollo.StandInSession;
import com.brinetra.apollo.bean.ChatMoreBean;
import com.brinetra.apollo.bean.CommonMessageBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.ui.message.ui.ChatActivity;
import com.brinetra.apollo.ui.message.ui.QuickReplyActivity;
import com.brinetra.apollo.ui.message.ui.QuickReplyListFragment;
import com.brinetra.apollo.ui.mine.ui.CollectActivity;
import com.brinetra.apollo.widget.photoview.ViewPagerFragment;
import com.brinetra.im.library.protoc.SendWXChatMessageOuterClass.SendWXChatMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;
import stubs.server.im.ImServer;

/**
 * The chat's media jobs against the stand-in servers: a voice message is recorded, sent and played;
 * a received voice is downloaded and played; a picked image, a quick reply, a collected face and a
 * collected item are sent; a received image opens in the photo viewer, a received video downloads,
 * plays and closes, a received file downloads and shows (the download dialog and links: MediaFilesTest).
 */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {
    private StandInSession session;
    private ApiServer api;
    private ImServer im;

    @Before
    public void setUp() throws Exception {
        session = StandInSession.start(true).login().storeOssKey().connect();
        api = session.api;
        im = session.im;
        AppStorage.getInstance().createDirs(null, "tmp", RuntimeEnvironment.getApplication());
        fakeMediaDevices();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void voiceIsRecordedSentAndPlayed() throws Exception {
        ChatActivity chat = openChat(3001);
        chat.mIvVoice.performClick();

        chat.mTvVoice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(300);
        chat.mTvVoice.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 10, 10, 0));
        SendWXChatMessage sent = awaitSent(34);

        Message shown = last(chat);
        assertEquals(34, shown.getMsgType());
        assertTrue(new File(shown.getLocalUrl()).length() > 44);
        assertEquals(sent.getClientMsgId(), shown.getClientMsgId());
        VoicePlayer player = VoicePlayer.getInstance(chat);
        player.play(shown, null);
        // The player prepares asynchronously and starts once prepared.
        ShadowLooper.idleMainLooper();
        assertTrue(player.isPlaying());
        assertEquals(shown.getClientMsgId(), player.getPlayingMessageId());
    }

    @Test
    public void pickedImageIsSent() throws Exception {
        ChatActivity chat = openChat(3001);
        File picture = new File(chat.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }

        chat.onMoreItemClick(new ChatMoreBean(0, 0, "图片", ChatMoreBean.TYPE_PIC));
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        awaitSent(3);
        assertEquals(picture.getAbsolutePath(), last(chat).getLocalUrl());
    }

    @Test
    public void chosenQuickReplyIsSent() throws Exception {
        QuickReplyActivity replies = Robolectric.buildActivity(QuickReplyActivity.class).setup().get();
        QuickReplyListFragment list = (QuickReplyListFragment) await(() -> firstListWithData(replies));
        new QuickReplySendListener(list).onItemClick(list.getAdapter(), null, 0);
        ShadowLooper.idleMainLooper();
        app.ui.dialog.ConfirmDialog dialog = (app.ui.dialog.ConfirmDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(com.wechatgj.app.R.id.ok).performClick();
        Intent result = shadowOf(replies).getResultIntent();
        assertTrue(replies.isFinishing());

        ChatActivity chat = openChat(3001);
        chat.onActivityResult(11, Activity.RESULT_OK, result);
        assertTrue(awaitSent(1).getContent().contains("您好，请问有什么可以帮您？"));
        // the input is back to no text: the more panel still opens
        assertTrue(chat.mIvMore.isEnabled() && chat.mIvMore.getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void collectedFaceIsSent() throws Exception {
        ChatActivity chat = openChat(3001);
        Message picture = new Message();
        CommonMessageBean common = new CommonMessageBean();
        common.setUrl(api.objects.getEndPoint() + "/faces/wave.png");
        picture.setCommon(common);
        ((app.messenger.main.ui.chat.presenter.ChatDetailPresenter) chat.presenter).addFace(picture);

        CollectFaceFragment faces = (CollectFaceFragment) chat.getSupportFragmentManager()
                .findFragmentById(com.wechatgj.app.R.id.fl_collect_face);
        await(() -> faces.adapter.getData().size() == 1);
        faces.adapter.getOnItemClickListener().onItemClick(faces.adapter, null, 0);

        SendWXChatMessage sent = awaitSent(-1);
        assertTrue(sent.getContent().contains("wave.png"));
    }

    @Test
    public void receivedVoiceIsFetchedFromThePhoneDownloadedAndPlayed() throws Exception {
        ChatActivity chat = openChat(3001);
        // The voice comes without a url; the phone keeps it until the app asks (GetVideo).
        im.deliverChat(10, 1001, fromZhang(34, "{}").setDuration(2000), new byte[64]);
        Message received = (Message) await(() -> last(chat).getMsgType() == 34 ? last(chat) : null);
        lastRow(chat).findViewById(com.wechatgj.app.R.id.iv_voice).performClick();
        assertEquals("语言获取中，请稍等", ShadowToast.getTextOfLatestToast());
        String url = (String) await(() -> last(chat).getCommon().getUrl().isEmpty() ? null : last(chat).getCommon().getUrl());
        assertEquals(64, api.objects.get(url.substring(api.objects.getEndPoint().length())).length);

        lastRow(chat).findViewById(com.wechatgj.app.R.id.iv_voice).performClick();
        VoicePlayer player = VoicePlayer.getInstance(chat);
        await(() -> player.isPlaying() && received.getClientMsgId().equals(player.getPlayingMessageId()));
        assertTrue(new File(AppStorage.getInstance().getVoiceDir(), FileNameUtil.fileNameFromUrl(url) + ".mp3").isFile());
    }

    @Test
    public void collectedItemPickedInTheChatIsSent() throws Exception {
        ChatActivity chat = openChat(3001);
        chat.onMoreItemClick(new ChatMoreBean(0, 0, "收藏", ChatMoreBean.TYPE_COLLECT));
        Intent pick = shadowOf(chat).getNextStartedActivity();
        ActivityController<CollectActivity> screen = Robolectric.buildActivity(CollectActivity.class, pick).setup();
        CollectActivity collects = screen.get();
        await(() -> CollectActivity.getAdapter(collects).getData().size() == 1);

        CollectActivity.getAdapter(collects).getOnItemClickListener()
                .onItemClick(CollectActivity.getAdapter(collects), null, 0);
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.wechatgj.app.R.id.ok).performClick();
        assertTrue(collects.isFinishing());
        screen.pause().stop().destroy();
        shadowOf(chat).receiveResult(pick, shadowOf(collects).getResultCode(), shadowOf(collects).getResultIntent());

        assertTrue(awaitSent(1).getContent().contains("会员活动下周一开始"));
    }

    @Test
    public void tappedImageOpensInThePhotoViewer() throws Exception {
        String url = put("/images/shelf.png", "image/png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        ChatActivity chat = openChat(3001);
        im.deliverChat(10, 1001, fromZhang(3, "{\"url\":\"" + url + "\"}"));
        await(() -> last(chat).getMsgType() == 3 ? last(chat) : null);

        lastRow(chat).findViewById(com.wechatgj.app.R.id.image).performClick();
        Intent open = (Intent) await(() -> shadowOf(chat).getNextStartedActivity());
        assertEquals(PhotoActivity.class.getName(), open.getComponent().getClassName());

        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPagerFragment page = (ViewPagerFragment) photos.getSupportFragmentManager().getFragments().get(0);
        assertEquals(url, page.imagePath);
        assertTrue(page.imageView.isShown());
    }

    @Test
    public void receivedVideoIsFetchedFromThePhoneDownloadsPlaysAndCloses() throws Exception {
        ChatActivity chat = openChat(3001);
        im.deliverChat(10, 1001, fromZhang(43, "{}"), new byte[256]);
        await(() -> last(chat).getMsgType() == 43 ? last(chat) : null);
        lastRow(chat).findViewById(com.wechatgj.app.R.id.image).performClick();
        assertEquals("视频获取中，请稍等", ShadowToast.getTextOfLatestToast());
        String url = (String) await(() -> last(chat).getCommon().getAttachtype() == 4 ? last(chat).getCommon().getUrl() : null);

        lastRow(chat).findViewById(com.wechatgj.app.R.id.image).performClick();
        File video = new File(AppStorage.getInstance().getVideoDir(), FileNameUtil.fileNameFromUrl(url) + ".mp4");
        await(() -> video.length() == 256 && !app.chat.sync.DownloadManager.getInstance().containsTask(last(chat).getClientMsgId()));
        lastRow(chat).findViewById(com.wechatgj.app.R.id.image).performClick();
        Intent play = shadowOf(chat).getNextStartedActivity();
        assertEquals(video.getAbsolutePath(), play.getStringExtra("video_path"));

        ActivityController<PictureVideoPlayActivity> player =
                Robolectric.buildActivity(PictureVideoPlayActivity.class, play).setup();
        assertTrue(player.get().videoView.isPlaying());
        player.pause().stop().destroy();
        assertNull(player.get().videoView);
    }

    @Test
    public void receivedFileDownloadsAndShows() throws Exception {
        String url = put("/files/price.txt", "text/plain", "价目表".getBytes("UTF-8"));
        ChatActivity chat = openChat(3001);
        im.deliverChat(10, 1001, fromZhang(49, "{\"type\":6,\"title\":\"price.txt\",\"url\":\"" + url + "\"}"));
        await(() -> last(chat).getMsgType() == 49 ? last(chat) : null);

        lastRow(chat).findViewById(com.wechatgj.app.R.id.bubble).performClick();
        File file = new File(AppStorage.getInstance().getFileDir(), FileNameUtil.urlToName(url) + "price.txt");
        await(() -> file.length() == 9 && !app.chat.sync.DownloadManager.getInstance().containsTask(last(chat).getClientMsgId()));
        lastRow(chat).findViewById(com.wechatgj.app.R.id.bubble).performClick();
        Intent show = shadowOf(chat).getNextStartedActivity();
        assertEquals(FileDisplayActivity.class.getName(), show.getComponent().getClassName());

        FileDisplayActivity display = Robolectric.buildActivity(FileDisplayActivity.class, show).setup().get();
        assertEquals(file.getName(), ((android.widget.TextView) display.findViewById(com.wechatgj.app.R.id.tv_file_name)).getText().toString());
        assertEquals("9 B", ((android.widget.TextView) display.findViewById(com.wechatgj.app.R.id.tv_file_size)).getText().toString());
    }

    private static Object firstListWithData(QuickReplyActivity activity) {
        for (androidx.fragment.app.Fragment page : activity.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment child : page.getChildFragmentManager().getFragments()) {
                if (child instanceof QuickReplyListFragment
                        && ((QuickReplyListFragment) child).getAdapter() != null
                        && !((QuickReplyListFragment) child).getAdapter().getData().isEmpty()) {
                    return child;
                }
            }
        }
        return null;
    }

    /** Puts a file on the stand-in's object store and gives its url. */
    private String put(String path, String type, byte[] bytes) throws Exception {
        String url = api.objects.getEndPoint() + path;
        new OkHttpClient().newCall(new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.get(type), bytes)).build()).execute().close();
        return url;
    }

    /** The chat's newest row, laid out as on screen. */
    private static View lastRow(ChatActivity chat) {
        chat.mRecyclerView.measure(0, 0);
        chat.mRecyclerView.layout(0, 0, 480, 800);
        return chat.mRecyclerView.getLayoutManager().findViewByPosition(chat.messageAdapter.getData().size() - 1);
    }

    private SendWXChatMessage awaitSent(int msgType) throws Exception {
        return (SendWXChatMessage) await(() -> {
            for (SendWXChatMessage m : im.getSentMessages()) {
                if (msgType < 0 || m.getMsgType() == msgType) return m;
            }
            return null;
        });
    }

    private static Message last(ChatActivity chat) {
        return chat.messageAdapter.getItem(chat.messageAdapter.getData().size() - 1);
    }

    private ChatActivity openChat(long friendId) throws Exception {
        Intent intent = new Intent().putExtra("to_target", friendId).putExtra("from_user", 2001L)
                .putExtra("chat_type", 1);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        await(() -> chat.selfFriend != null && chat.friend != null ? chat : null);
        return chat;
    }

    private static Object await(Callable<Object> condition) throws Exception {
        return awaitValue(condition);
    }
}
