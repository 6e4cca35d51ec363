/*
 * Tracks chat file downloads by key. startDownload hands the url to the network download manager
 * with a DownloadObserver and records that observer in tasks. The observer and its success handler
 * remove the key when the download fails or once its local path is saved. Progress reaches
 * listeners as DownloadEvent objects posted on RxBus.
 */
package app.chat.sync;

import app.net.DownloadInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager {

    public static DownloadManager instance;

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (RemoteSendManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Keyed by the caller's key. An entry lives from startDownload until the download fails or its
     * local path is saved.
     */
    public Map<String, app.net.DownloadObserver> tasks = new ConcurrentHashMap<>();

    public static Map getTasks(DownloadManager manager) {
        return manager.tasks;
    }

    public boolean containsTask(String clientMsgId) {
        return tasks.containsKey(clientMsgId);
    }

    public void startDownload(String key, String url, String fileName, String savePath) {
        DownloadObserver observer = new DownloadObserver(this, key, savePath);
        app.net.DownloadManager.getInstance().subscribeDownload(url, fileName, savePath, observer);
        tasks.put(key, observer);
    }

    public static class DownloadEvent {
        public DownloadInfo progress;
        public String key;

        public DownloadEvent(DownloadInfo progress, String key) {
            this.progress = progress;
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public DownloadInfo getProgress() {
            return progress;
        }
    }
}
