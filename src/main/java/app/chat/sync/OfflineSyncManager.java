/*
 * Holds the cursor for pulling offline messages and starts each pull. sync sends the current max
 * and min ids, the confirm range and the first request time to pullOfflineMsg.
 * OfflineMessageObserver then updates those fields through the static setters and calls sync again
 * until a page is empty, and then release. The static accessors let the observers in this package
 * read and change the cursor and the retry count.
 */
package app.chat.sync;

import app.chat.callback.SyncCallback;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.util.RxBus;
import app.util.SpUtils;
import app.util.UserSession;

import com.brinetra.apollo.bean.event.SyncMessageEvent;

public class OfflineSyncManager {

    public static OfflineSyncManager instance;

    public static OfflineSyncManager getInstance() {
        if (instance == null) {
            synchronized (OfflineSyncManager.class) {
                if (instance == null) {
                    instance = new OfflineSyncManager();
                }
            }
        }
        return instance;
    }

    /**
     * A maxSeqId of 0 means no cursor is loaded, and sync then reads the stored values from prefs.
     */
    public long maxSeqId = 0;
    public long minSeqId = 0;

    public long confirmStart = 0;
    public long confirmEnd = 0;

    /**
     * Set only while it is 0, so later pulls repeat the time of the first one.
     */
    public long requestTime;

    /**
     * Counts retries for both pull and release; the observers give up once it is above 0.
     */
    public int retryCount = 0;

    public void sync(SyncCallback callback) {
        // Reloading only when maxSeqId is 0 keeps the in-memory cursor between pages. A chain's
        // first call also resets the retry count and starts minSeqId at 0.
        if (maxSeqId == 0) {
            retryCount = 0;
            maxSeqId = SpUtils.getUserPrefs().getLong("sp_max_seqid", 0L);
            minSeqId = 0L;
            confirmStart = SpUtils.getUserPrefs().getLong("sp_confirm_start", 0L);
            confirmEnd = SpUtils.getUserPrefs().getLong("sp_confirm_end", 0L);
        }

        if (requestTime == 0L) {
            requestTime = System.currentTimeMillis();
        }

        // Listeners get true at the start of every pull; the end of the chain posts false.
        RxBus.getInstance().post(new SyncMessageEvent(true));

        ApiClient.getApi()
                .pullOfflineMsg(UserSession.getInstance().getUser().getMerchantId(),
                        UserSession.getInstance().getUser().getUserId(),
                        maxSeqId,
                        minSeqId,
                        confirmStart,
                        confirmEnd,
                        requestTime)
                .compose(ResponseTransformers.resultTransformer())
                .subscribeOn(SchedulerTransformers.ioScheduler())
                .subscribe(new OfflineMessageObserver(this, callback));
    }

    public final void release(SyncCallback callback) {
        ApiClient.getApi()
                .releaseOfflineMsg(UserSession.getInstance().getUser().getMerchantId(),
                        UserSession.getInstance().getUser().getUserId())
                .subscribe(new OfflineReleaseObserver(this, callback));
    }

    public static int getRetryCount(OfflineSyncManager manager) {
        return manager.retryCount;
    }

    public static void retryRelease(OfflineSyncManager manager, SyncCallback callback) {
        manager.release(callback);
    }

    public static int incrementRetryCount(OfflineSyncManager manager) {
        // Post-increment: returns the count as it was before being raised.
        return manager.retryCount++;
    }

    public static long getConfirmEnd(OfflineSyncManager manager) {
        return manager.confirmEnd;
    }

    public static long getConfirmStart(OfflineSyncManager manager) {
        return manager.confirmStart;
    }

    public static long setConfirmEnd(OfflineSyncManager manager, long confirmEnd) {
        manager.confirmEnd = confirmEnd;
        return confirmEnd;
    }

    public static long setConfirmStart(OfflineSyncManager manager, long confirmStart) {
        manager.confirmStart = confirmStart;
        return confirmStart;
    }

    public static long setMinSeqId(OfflineSyncManager manager, long minSeqId) {
        manager.minSeqId = minSeqId;
        return minSeqId;
    }

    public static long setMaxSeqId(OfflineSyncManager manager, long maxSeqId) {
        manager.maxSeqId = maxSeqId;
        return maxSeqId;
    }
}
