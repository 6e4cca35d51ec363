package app.chat.callback;

/**
 * Outcome of an offline message sync.
 */
public interface SyncCallback {
    void onSuccess();

    void onFail();
}
