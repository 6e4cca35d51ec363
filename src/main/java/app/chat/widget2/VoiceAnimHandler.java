/*
 * Swaps the recorder's microphone image to an animation frame chosen from each message's what
 * value. Each block of 20 maps to one frame, so what 45 selects frame 2.
 */
package app.chat.widget2;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.brinetra.apollo.widget.VoiceRecorderView;

/**
 * 语音动画消息处理
 */
public class VoiceAnimHandler extends Handler {
    public final VoiceRecorderView voiceView;

    public VoiceAnimHandler(VoiceRecorderView voiceView) {
        // The no-argument Handler constructor binds to the calling thread's Looper, so this must
        // be created on a thread that has one.
        super();
        this.voiceView = voiceView;
    }

    @Override
    public void handleMessage(Message msg) {
        int position = msg.what / 20;
        Drawable[] drawables = voiceView.animationDrawables;
        // Indexes below 0 or past the last frame leave the current image unchanged.
        if (position < 0 || position > drawables.length - 1) return;//超出动画帧范围时不更换
        voiceView.micImage.setImageDrawable(drawables[position]);
    }
}
