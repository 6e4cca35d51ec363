/*
 * Shows a recording overlay and drives press-to-talk voice recording from a button's touch events.
 * init inflates the overlay, builds the VoiceRecorder around a VoiceAnimHandler bound to this
 * view, loads six animation frames and creates a dim-screen wake lock. It also registers finish
 * and state listeners on the RecordManager instance, which onDetachedFromWindow clears.
 * onPressToSpeakTouch starts recording on down, updates the hint as the finger crosses the
 * button's top edge, and on up or cancel sends or discards by the same edge test. The wake lock is
 * held from a start until the stop, cancel or failed start that follows.
 */
package com.brinetra.apollo.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.util.LogUtils;
import app.util.StorageUtils;
import app.chat.widget2.RecordStateListener;
import app.chat.widget2.VoiceAnimHandler;
import app.chat.widget2.VoiceRecordFinishListener;

import com.app.base.chat.audio.RecordManager;
import com.app.base.chat.audio.VoicePlayer;
import com.app.base.chat.audio.callback.RecordStateCallback;
import com.app.base.chat.audio.callback.VoiceRecordCallback;

import com.brinetra.apollo.bean.VoiceRecorder;
import com.wechatgj.app.R;

import io.reactivex.disposables.Disposable;

public class VoiceRecorderView extends RelativeLayout {
    public ImageView micImage;
    public TextView hintText;
    public VoiceRecorder recorder;

    //动画效果
    public Drawable[] animationDrawables;
    /**
     * Created at field initialisation, before init runs, so it is ready when the VoiceRecorder is
     * built with it.
     */
    public Handler handler = new VoiceAnimHandler(this);
    public PowerManager.WakeLock wakeLock;
    /**
     * Set true by cancelRecording and false by stopRecording, recording how the last take ended.
     */
    public boolean isCancelled;
    /**
     * Stored and read back through getCallback; this class never calls it itself.
     */
    public RecordCallback recordCallback;
    public Context context;
    public long recordTime;

    public interface RecordCallback{

        void onRecorded(String path, int recordTime);
    }

    public VoiceRecorderView(Context context) {
        super(context);
        init(context);
    }

    public VoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VoiceRecorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context){
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.widget_voice_recorder,this);
        micImage = (ImageView) findViewById(R.id.mic_image);
        hintText = (TextView) findViewById(R.id.recording_hint);
        recorder = new VoiceRecorder(handler);
        //录音动画
        animationDrawables = new Drawable[]{
              getResources().getDrawable(R.drawable.record_animate_01),
              getResources().getDrawable(R.drawable.record_animate_02),
              getResources().getDrawable(R.drawable.record_animate_03),
              getResources().getDrawable(R.drawable.record_animate_04),
              getResources().getDrawable(R.drawable.record_animate_05),
              getResources().getDrawable(R.drawable.record_animate_06),
        };

        //屏幕保持唤醒状态
        wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
        RecordManager.getInstance().setVoiceRecordCallback(new VoiceRecordFinishListener(this));
        RecordManager.getInstance().setRecordStateCallback(new RecordStateListener(this, this.context));
    }

    public void showReleaseHint(){
        hintText.setText(context.getString(R.string.release_to_cancel));
        hintText.setTextColor(ContextCompat.getColor(getContext(),R.color.color_white));
    }

    public void showMoveUpHint(){
        hintText.setText(context.getString(R.string.move_up_to_cancel));
    }

    public void startRecording(){
        LogUtils.log(VoiceRecorderView.class.getName(),"startRecording");
        // Without mounted external storage a toast is shown and nothing else happens: no wake lock
        // is taken and the overlay stays as it was.
        if(!StorageUtils.isExternalStorageMounted()){
            Toast.makeText(context,R.string.send_voice_need_sdcard_support,Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // Taken before the overlay is shown and recording starts, so the catch below can undo
            // all three if any step throws.
            wakeLock.acquire();
            this.setVisibility(View.VISIBLE);
            hintText.setText(context.getString(R.string.move_up_to_cancel));

            recorder.startRecording();
        } catch (Exception e) {
            e.printStackTrace();
            if (wakeLock.isHeld())
                wakeLock.release();
            if (recorder != null)
                recorder.discardRecording();
            this.setVisibility(View.INVISIBLE);
            Toast.makeText(context,R.string.recoding_fail,Toast.LENGTH_SHORT).show();
        }
    }

    public Disposable disposable;
    /**
     * Every branch but MOVE casts v to TextView, so v must be one.
     */
    public boolean onPressToSpeakTouch(View v, MotionEvent event){
        boolean handled = true;
        LogUtils.log(VoiceRecorderView.class.getName(),"onPressToSpeakBtnTouch" + event.getAction());
            // Uses getAction rather than the masked action, so a second finger's down or up
            // carries a pointer index and falls to default, which cancels the recording.
            switch (event.getAction()) {
                // "按住说话"
                case MotionEvent.ACTION_DOWN:
                    try {
                        ((TextView) v).setText("松开 结束");
                        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                        // Any voice message that is playing is stopped so it doesn't continue
                        // during the new recording.
                        VoicePlayer voicePlayer = VoicePlayer.getInstance(context);
                        if (voicePlayer.isPlaying()) {
                            voicePlayer.stop();
                        }
                        v.setPressed(true);
                        // startRecording handles its own failures inside its own try, so this
                        // catch covers the steps before it.
                        startRecording();
                    } catch (Exception e) {
                        ((TextView) v).setText("按住 说话");
                        v.setPressed(false);
                    }
                    break;
                // 手指向上滑动取消
                case MotionEvent.ACTION_MOVE:
                    // Coordinates are relative to v, so a negative y means the finger is above its
                    // top edge; y -20 shows the release hint, y 10 the move-up hint.
                    if (event.getY() < 0) {
                        showReleaseHint();
                    } else {
                        showMoveUpHint();
                    }
                    break;
                // 指向按钮点击，然后（或乱滑动）释放，完成录音
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    ((TextView) v).setText("按住 说话");
                    v.setPressed(false);
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    // Released above the button discards the take; anywhere else stops and keeps
                    // it, and this holds for ACTION_CANCEL too.
                    if (event.getY() < 0) {
                        cancelRecording();
                    } else {
                        try {
                            stopRecording();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, R.string.send_failure_please, Toast.LENGTH_SHORT).show();
                        }
                    }

                    break;
                default:
                    ((TextView) v).setText("按住 说话");
                    v.setPressed(false);
                    handled = false;
                    cancelRecording();
                    break;
            }
        return handled;
    }

    /**
     * 停止录音
     */
    public int stopRecording() {
        // Hides the overlay and frees the wake lock before stopping, and returns the value from
        // recorder.stopRecoding unchanged.
        isCancelled = false;
        LogUtils.log(VoiceRecorderView.class.getName(),"stopRecoding");
        this.setVisibility(View.INVISIBLE);
        if (wakeLock.isHeld())
            wakeLock.release();
        return recorder.stopRecoding();
    }

    /**
     * 取消录音
     */
    public void cancelRecording() {
        isCancelled = true;
        LogUtils.log(VoiceRecorderView.class.getName(),"discardRecording");
        if (wakeLock.isHeld())
            wakeLock.release();
        try {
            // The wake lock above is released even when nothing is recording, but the overlay is
            // hidden only if a recording was in progress.
            if (recorder.isRecording()) {
                recorder.discardRecording();
                this.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the two listeners that init set on the RecordManager instance once the view
        // leaves the window.
        RecordManager.getInstance().setVoiceRecordCallback((VoiceRecordCallback) null);
        RecordManager.getInstance().setRecordStateCallback((RecordStateCallback) null);
    }

    public RecordCallback getCallback() {
        return recordCallback;
    }

    public void setVoiceRecorderCallback(RecordCallback recordCallback){
        this.recordCallback = recordCallback;
    }
}
