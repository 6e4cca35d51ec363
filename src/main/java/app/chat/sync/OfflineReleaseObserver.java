/*
 * Receives the result of releasing offline messages, the last step of a sync chain. Success posts
 * SyncMessageEvent(false) and calls the callback's onSuccess. Failure retries release once before
 * reporting failure the same way.
 */
package app.chat.sync;

import app.chat.callback.SyncCallback;
import app.net.callback.ApiObserver;
import app.util.LogUtils;
import app.util.RxBus;

import com.brinetra.apollo.bean.event.SyncMessageEvent;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class OfflineReleaseObserver extends ApiObserver<Object> {

    public final OfflineSyncManager syncManager;
    public final SyncCallback callback;

    public OfflineReleaseObserver(OfflineSyncManager syncManager, SyncCallback callback) {
        this.syncManager = syncManager;
        this.callback = callback;
    }

    @Override
    public void onFailure(int retCode, String msg) {
        // Same one-retry rule as the pull: the count shared with OfflineSyncManager decides
        // whether this failure retries or ends the chain.
        if (OfflineSyncManager.getRetryCount(syncManager) > 0) {
            if (callback != null) {
                RxBus.getInstance().post(new SyncMessageEvent(false));
                callback.onFail();
            }
        } else {
            OfflineSyncManager.incrementRetryCount(syncManager);
            Observable.timer(200, TimeUnit.MICROSECONDS).subscribe(new ReleaseRetryObserver(this));
        }

        LogUtils.log(OfflineSyncManager.class.getName(), "offline release onFailure");
    }

    @Override
    public void onSuccess(Object o) {
        LogUtils.log(OfflineSyncManager.class.getName(), "offline release finish");
        // With no callback nothing is posted, so listeners get no end-of-sync event.
        if (callback != null) {
            RxBus.getInstance().post(new SyncMessageEvent(false));
            callback.onSuccess();
        }
    }

}
