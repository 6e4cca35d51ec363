package app.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.net.DownloadInfo;
import app.net.DownloadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.server.ApiServer;

/**
 * The update package download (DownloadThread over app.net.DownloadManager) from the stand-in's
 * object store.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadThreadTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private ApiServer server;
    private final List<String> events = new ArrayList<>();

    private final DownloadThread.DownloadListener2 listener = new DownloadThread.DownloadListener2() {
        @Override
        public void onSuccess(String savePath) {
            events.add("success " + savePath);
        }

        @Override
        public void onProgress(long currentLength, long totalLength) {
            events.add("progress " + currentLength + "/" + totalLength);
        }

        @Override
        public void onFailure() {
            events.add("failure");
        }
    };

    @Before
    public void start() throws Exception {
        server = ApiServer.startDefault();
    }

    @After
    public void stop() {
        server.stop();
    }

    private void runUntilDone(DownloadThread thread) throws InterruptedException {
        thread.start();
        thread.join();
        for (int i = 0; i < 100 && events.stream().noneMatch(e -> e.startsWith("success") || e.equals("failure")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void packageIsSavedAndReportedWithItsProgress() throws Exception {
        byte[] apk = "stand-in package".getBytes(StandardCharsets.UTF_8);
        server.objects.put("apk/app-1.1.apk", apk);
        String save = dir.getRoot().getAbsolutePath();
        runUntilDone(new DownloadThread(save, server.objects.getEndPoint() + "/apk/app-1.1.apk", listener));

        assertEquals("progress " + apk.length + "/" + apk.length, events.get(0));
        String last = events.get(events.size() - 1);
        assertTrue(last.startsWith("success "));
        assertEquals(new File(save, "app-1.1.apk"), new File(last.substring("success ".length())));
        assertArrayEquals(apk, Files.readAllBytes(new File(save, "app-1.1.apk").toPath()));
    }

    @Test
    public void missingPackageFailsWithoutLeavingAFile() throws Exception {
        String save = dir.getRoot().getAbsolutePath();
        runUntilDone(new DownloadThread(save, server.objects.getEndPoint() + "/apk/none.apk", listener));

        assertEquals("failure", events.get(events.size() - 1));
        assertFalse(new File(save, "none.apk").exists());
    }

    @Test
    public void blockingDownloadGivesOnlyTheFinishedFile() throws Exception {
        byte[] voice = new byte[20000];
        server.objects.put("voice/a.mp3", voice);
        DownloadInfo info = DownloadManager.getInstance()
                .download(dir.getRoot().getAbsolutePath(), "a.mp3", server.objects.getEndPoint() + "/voice/a.mp3")
                .blockingFirst();
        assertEquals(voice.length, info.getDownloadedLength());
        assertTrue(new File(dir.getRoot(), "a.mp3").length() == voice.length);
    }
}
