package com.brinetra.apollo.bean.event;

/**
 * Offline message sync state: true while messages are being fetched, false once done.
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
