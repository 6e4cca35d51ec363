package app.log.util;

import android.util.Log;

/**
 * Log lines of the HTTP and push layers, all under one tag.
 */
public class HttpLogUtil {
    public static final String TAG = "HttpLog";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void debugFormat(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
