package com.app.base.chat.audio;

/**
 * Settings of the voice recorder.
 */
public class AudioConfig {

    /** File format the recorder writes. */
    public enum AudioFormat {
        WAV
    }
}
