package com.app.base.chat.audio.callback;

import java.io.File;

/**
 * Handed the finished recording file (on the main thread).
 */
public interface VoiceRecordCallback {

    void onRecordFinished(File file);
}
