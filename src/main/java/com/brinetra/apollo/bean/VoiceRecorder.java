/*
 * Drives the shared RecordManager to record WAV audio into the directory from
 * AppStorage.getVoiceDir() and forwards sound levels to the given Handler. startRecording
 * configures the manager before starting it, and discardRecording or stopRecoding stops it and
 * removes the level listener.
 */
package com.brinetra.apollo.bean;

import android.os.Handler;

import app.util.AppStorage;
import com.app.base.chat.audio.AudioConfig;
import com.app.base.chat.audio.RecordManager;
import com.app.base.chat.audio.callback.SoundLevelListener;

import com.brinetra.apollo.BrineTraApplication;

public class VoiceRecorder {
    public Handler handler;
    /**
     * Time in milliseconds of the last forwarded level; starting at 0 lets the first level
     * through.
     */
    public long time;
    public boolean isRecording = false;
    public VoiceRecorder(Handler handler){
        this.handler = handler;
    }

    public void discardRecording() {
        RecordManager.getInstance().stop();
        RecordManager.getInstance().setSoundLevelListener((SoundLevelListener)null);
        isRecording = false;
    }

    public int stopRecoding() {
        RecordManager.getInstance().stop();
        RecordManager.getInstance().setSoundLevelListener((SoundLevelListener)null);
        return 0;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public void startRecording(){
        isRecording = true;
        RecordManager.getInstance().init(BrineTraApplication.getInstance(),false);
        RecordManager.getInstance().setFormat(AudioConfig.AudioFormat.WAV);
        RecordManager.getInstance().setRecordDir(AppStorage.getInstance().getVoiceDir().getAbsolutePath());
        RecordManager.getInstance().setSoundLevelListener((SoundLevelListener) what -> {
            if(isRecording){
                android.os.Message message = new android.os.Message();
                message.what = what;
                //控制一下他们的发送速度
                if(System.currentTimeMillis() - time > 200){
                    handler.sendMessage(message);
                    time = System.currentTimeMillis();
                }
            }
        });
        RecordManager.getInstance().start();
    }
}
