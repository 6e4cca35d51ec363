package app.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.net.schedule.SchedulerTransformers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a directory over HTTP and reports the bytes written as {@link DownloadInfo}
 * progress; running downloads can be cancelled by their URL.
 */
public class DownloadManager {

    private static volatile DownloadManager instance;

    private final OkHttpClient client = new OkHttpClient();

    private final Map<String, Call> calls = new ConcurrentHashMap<>();

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Downloads on the io thread and delivers progress, completion or failure to the observer on the
     * main thread.
     */
    public void subscribeDownload(String dir, String fileName, String url, DownloadObserver observer) {
        progress(dir, fileName, url)
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribe(observer);
    }

    /**
     * Emits one item, the finished download, on the io thread.
     */
    public Observable<DownloadInfo> download(String dir, String fileName, String url) {
        return progress(dir, fileName, url).lastElement().toObservable().subscribeOn(Schedulers.io());
    }

    public void cancel(String url) {
        Call call = calls.remove(url);
        if (call != null) {
            call.cancel();
        }
    }

    private Observable<DownloadInfo> progress(String dir, String fileName, String url) {
        return Observable.create(emitter -> {
            DownloadInfo info = new DownloadInfo(url);
            info.setDirectory(dir);
            info.setFileName(fileName);
            Call call = client.newCall(new Request.Builder().url(url).build());
            calls.put(url, call);
            emitter.setCancellable(call::cancel);
            File file = new File(dir, fileName);
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " " + url);
                }
                info.setTotalLength(body.contentLength());
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long written = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        written += read;
                        DownloadInfo step = new DownloadInfo(url);
                        step.setDirectory(dir);
                        step.setFileName(fileName);
                        step.setTotalLength(info.getTotalLength() > 0 ? info.getTotalLength() : written);
                        step.setDownloadedLength(written);
                        emitter.onNext(step);
                    }
                    if (written == 0) {
                        emitter.onNext(info);
                    }
                }
                emitter.onComplete();
            } catch (IOException e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            } finally {
                calls.remove(url);
            }
        });
    }
}
