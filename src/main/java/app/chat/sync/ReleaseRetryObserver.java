/*
 * Runs when the release retry timer fires and calls release again with the owner's manager and
 * callback.
 */
package app.chat.sync;

import app.net.observer.SafeObserver;

public class ReleaseRetryObserver extends SafeObserver<Long> {

    public final OfflineReleaseObserver owner;

    public ReleaseRetryObserver(OfflineReleaseObserver owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Long aLong) {
        OfflineSyncManager.retryRelease(owner.syncManager, owner.callback);
    }

}
