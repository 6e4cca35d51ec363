package app.core.common.util;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main thread, shared by the screens that post delayed work to it.
 */
public class HandlerProvider {

    private static final HandlerProvider INSTANCE = new HandlerProvider();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static HandlerProvider getInstance() {
        return INSTANCE;
    }

    public Handler getHandler() {
        return handler;
    }
}
