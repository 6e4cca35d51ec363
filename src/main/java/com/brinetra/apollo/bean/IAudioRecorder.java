/*
 * Defines a recorder contract: three RECORD_STATE codes (0 recording, 1 success, 2 error), an
 * int-returning recordStart, a recordStop and an initRecorder.
 */
package com.brinetra.apollo.bean;

public interface IAudioRecorder {
    interface RECORD_STATE {
        int STATE_RECORDING = 0;
        int STATE_SUCCESS = 1;
        int STATE_ERROR = 2;
    }

    /**
     * 开始录音
     */
    int recordStart();

    /**
     * 停止录音
     */
    void recordStop();

    void initRecorder();
}
