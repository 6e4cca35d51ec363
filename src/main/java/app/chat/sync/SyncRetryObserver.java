/*
 * Runs when the sync retry timer fires and calls sync again with the owner's manager and callback.
 */
package app.chat.sync;

import app.net.observer.SafeObserver;

public class SyncRetryObserver extends SafeObserver<Long> {

    public final OfflineMessageObserver owner;

    public SyncRetryObserver(OfflineMessageObserver owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Long aLong) {
        owner.syncManager.sync(owner.callback);
    }

}
