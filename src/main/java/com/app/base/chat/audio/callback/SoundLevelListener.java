package com.app.base.chat.audio.callback;

/**
 * Handed the loudness of the sound being recorded, in decibels (0 to about 90).
 */
public interface SoundLevelListener {

    void onSoundLevel(int level);
}
