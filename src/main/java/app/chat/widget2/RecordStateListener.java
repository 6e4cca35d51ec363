/*
 * Receives recorder state changes for a VoiceRecorderView and logs each state name. When recording
 * starts, it stores the start time and arms a 60-second RxJava timer. When that timer fires,
 * RecordTimeoutConsumer stops the recording on the main thread. Record errors are received but do
 * nothing.
 */
package app.chat.widget2;

import android.content.Context;

import com.app.base.chat.audio.RecordManager;
import com.app.base.chat.audio.callback.RecordStateCallback;

import com.brinetra.apollo.widget.VoiceRecorderView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import app.util.LogUtils;

/**
 * 录制状态监听器
 */
public class RecordStateListener implements RecordStateCallback {
    public final VoiceRecorderView voiceRecorderView;
    public final Context context;

    public RecordStateListener(VoiceRecorderView voiceRecorderView, Context context) {
        this.voiceRecorderView = voiceRecorderView;
        this.context = context;
    }

    @Override
    public void onStateChanged(RecordManager.RecordState state) {
        LogUtils.log(VoiceRecorderView.class.getName() , state.name());

        // Only RECORDING arms the timer, and every other state is just logged.
        if (state.equals(RecordManager.RecordState.RECORDING)) {

            // The start time is stored as wall-clock milliseconds on the view.
            voiceRecorderView.recordTime = System.currentTimeMillis();
            // The subscription is kept on the view's disposable field. The timer emits once after
            // 60 seconds, and observeOn moves that emission to the main thread because the
            // consumer touches views and shows a toast.
            voiceRecorderView.disposable = Observable.timer(60L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RecordTimeoutConsumer(this));
        }

    }

    @Override
    public void onRecordError(String e) {

    }
}
