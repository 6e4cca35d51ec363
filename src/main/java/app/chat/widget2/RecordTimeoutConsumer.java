/*
 * Runs once when the 60-second recording timer fires. It releases the recorder view's pressed
 * state and stops the recording, showing a failure toast if stopping throws.
 */
package app.chat.widget2;

import android.widget.Toast;

import com.wechatgj.app.R;

import io.reactivex.functions.Consumer;

/**
 * 记录超时事件消费者
 */
public class RecordTimeoutConsumer implements Consumer<Long> {
    public final RecordStateListener recordView;

    public RecordTimeoutConsumer(RecordStateListener recordView) {
        this.recordView = recordView;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        //触发此函数，说明长按时间超过60秒，停止录音
            recordView.voiceRecorderView.setPressed(false);
            // setPressed(false) runs first, so the button looks released even if stopping fails.
            // Catching the exception keeps it off the RxJava error path.
            try {
                recordView.voiceRecorderView.stopRecording();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(recordView.context, R.string.send_failure_please, Toast.LENGTH_SHORT).show();
            }
    }
}
