/*
 * Builds a DebounceTextWatcher from a handler, a task and a delay, and declares the Runnable base
 * type for that task.
 */
package app.util;

import android.os.Handler;
import android.text.TextWatcher;

public class TextWatcherFactory {

    public static TextWatcher createTextWatcher(Handler handler, DebounceTask debounceTask, long delayMillis) {
        return new DebounceTextWatcher(handler, debounceTask, delayMillis);
    }

    /**
     * Adds nothing to Runnable; subclasses supply run.
     */
    public static abstract class DebounceTask implements Runnable {
    }
}
