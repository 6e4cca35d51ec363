package com.app.base.chat.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.brinetra.apollo.bean.Message;

import java.io.File;
import java.io.IOException;

/**
 * Plays one voice message at a time for the chat bubbles and the voice recorder. The id of the
 * last message started stays readable after stop, so a tap on the playing bubble can tell that it
 * only has to stop.
 */
public class VoicePlayer {

    public static volatile VoicePlayer instance;

    public MediaPlayer mediaPlayer;
    public String playingMessageId;

    public static VoicePlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (VoicePlayer.class) {
                if (instance == null) {
                    instance = new VoicePlayer();
                }
            }
        }
        return instance;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public String getPlayingMessageId() {
        return playingMessageId;
    }

    /**
     * Plays the message's local file when it exists, else its voice url.
     */
    public void play(Message message, MediaPlayer.OnCompletionListener listener) {
        String source = message.getLocalUrl();
        if (TextUtils.isEmpty(source) || !new File(source).isFile()) {
            source = message.getCommon() != null ? message.getCommon().getUrl() : null;
        }
        play(message.getClientMsgId(), source, listener);
    }

    /**
     * Plays the file or url given, kept under the id for {@link #getPlayingMessageId()}.
     */
    public void play(String id, String source, MediaPlayer.OnCompletionListener listener) {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        stop();
        playingMessageId = id;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(mp -> {
            stop();
            if (listener != null) {
                listener.onCompletion(mp);
            }
        });
        try {
            mediaPlayer.setDataSource(source);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            stop();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
