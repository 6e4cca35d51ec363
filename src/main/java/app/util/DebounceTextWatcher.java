package app.util;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Runs the task once typing has paused for the delay: each change cancels the pending run and
 * posts a new one.
 */
public class DebounceTextWatcher implements TextWatcher {
    private final Handler handler;
    private final TextWatcherFactory.DebounceTask task;
    private final long delayMillis;

    public DebounceTextWatcher(Handler handler, TextWatcherFactory.DebounceTask task, long delayMillis) {
        this.handler = handler;
        this.task = task;
        this.delayMillis = delayMillis;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayMillis);
    }
}
