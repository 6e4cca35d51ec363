package app.log;

import app.util.LogUtils;

/**
 * Trace lines of the connection timers; written to the same log as LogUtils.
 */
public class TraceLog {

    public static void write(String tag, String msg) {
        LogUtils.log(tag, msg);
    }
}
