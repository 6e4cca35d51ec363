package com.brinetra.apollo.ui.main.ui;

import static com.brinetra.apollo.StandInSession.awaitValue;
import static com.brinetra.apollo.StandInSession.fakeMediaDevices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import app.ui.dialog.DownloadDialog;
import app.util.AppStorage;

import com.app.base.chat.audio.VoicePlayer;
import com.brinetra.apollo.widget.VoiceRecorderView;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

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
import org.robolectric.shadows.ShadowLooper;

import stubs.server.ApiServer;

/**
 * Media jobs that need no chat screen: a voice recording made by holding the talk button is handed
 * on and plays (and is dropped when released above the button); a file downloads from the
 * stand-in and opens; a link opens the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaFilesTest {
    private ApiServer api;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        api = ApiServer.startDefault();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // As MainActivity does on start.
        AppStorage.getInstance().createDirs(null, "tmp", host);
        fakeMediaDevices();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void heldTalkButtonRecordsAVoiceThatPlays() throws Exception {
        AtomicReference<String> saved = new AtomicReference<>();
        TextView talk = talkButton((path, length) -> saved.set(path + "|" + length));

        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(200);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, 10, 10, 0));
        String result = (String) await(saved::get);

        String path = result.substring(0, result.indexOf('|'));
        assertEquals("2000", result.substring(result.indexOf('|') + 1));
        byte[] wav = Files.readAllBytes(new File(path).toPath());
        assertTrue(wav.length > 44);
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        assertEquals(wav.length - 44, (wav[40] & 0xff) | (wav[41] & 0xff) << 8 | (wav[42] & 0xff) << 16 | (wav[43] & 0xff) << 24);
        VoicePlayer player = VoicePlayer.getInstance(host);
        player.play("voice-1", path, null);
        // The player prepares asynchronously and starts once prepared.
        ShadowLooper.idleMainLooper();
        assertTrue(player.isPlaying());
        player.stop();
    }

    @Test
    public void releasingAboveTheButtonDropsTheRecording() throws Exception {
        AtomicReference<String> saved = new AtomicReference<>();
        TextView talk = talkButton((path, length) -> saved.set(path));

        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(100);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, -50, 0));
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();

        assertNull(saved.get());
        File[] left = AppStorage.getInstance().getVoiceDir().listFiles((dir, name) -> name.endsWith(".wav"));
        assertTrue(left == null || left.length == 0);
    }

    @Test
    public void fileDownloadsAndOpens() throws Exception {
        String url = api.objects.getEndPoint() + "/files/note.txt";
        new OkHttpClient().newCall(new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.get("text/plain"), "备忘")).build()).execute().close();
        File dir = host.getFilesDir();

        new DownloadDialog(host, dir.getAbsolutePath(), "note.txt", url).show();
        await(() -> shadowOf(host).peekNextStartedActivity());

        assertEquals("备忘", new String(Files.readAllBytes(new File(dir, "note.txt").toPath()), "UTF-8"));
        Intent chooser = shadowOf(host).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
    }

    @Test
    public void linkOpensTheBrowser() throws Exception {
        String url = api.getBaseUrl() + "/";
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                new Intent().putExtra("data", url)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(url, browser.webView.getUrl());
    }

    /** A talk button wired to a recorder view as the chat screen wires it. */
    private TextView talkButton(VoiceRecorderView.RecordCallback callback) {
        VoiceRecorderView recorder = new VoiceRecorderView(host);
        recorder.setVoiceRecorderCallback(callback);
        TextView talk = new TextView(host);
        talk.setOnTouchListener(recorder::onPressToSpeakTouch);
        return talk;
    }

    private static Object await(Callable<Object> condition) throws Exception {
        return awaitValue(condition);
    }
}
