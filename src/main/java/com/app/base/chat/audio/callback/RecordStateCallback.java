package com.app.base.chat.audio.callback;

import com.app.base.chat.audio.RecordManager;

/**
 * Told when the recorder changes state or fails.
 */
public interface RecordStateCallback {

    void onStateChanged(RecordManager.RecordState state);

    void onRecordError(String error);
}
