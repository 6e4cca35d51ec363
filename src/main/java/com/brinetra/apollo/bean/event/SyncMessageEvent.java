package com.brinetra.apollo.bean.event;

/**
 * Offline message sync state: true when a sync starts, false when it has finished or failed.
 */
public class SyncMessageEvent {
    public boolean syncing;

    public SyncMessageEvent(boolean syncing) {
        this.syncing = syncing;
    }

    public boolean isSyncing() {
        return syncing;
    }
}
