package app.util;

import android.util.Log;

/**
 * Debug log lines under a caller-given tag (usually the caller's class name).
 */
public class LogUtils {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
