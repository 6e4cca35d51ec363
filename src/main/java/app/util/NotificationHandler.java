package app.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Stands in front of the system notification service for ToastUtils: a toast is queued as the
 * system's own ("android"), which the service shows even when this app's notifications are off;
 * every other call goes to the real service unchanged.
 */
public class NotificationHandler implements InvocationHandler {

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if ("enqueueToast".equals(method.getName()) && args != null && args.length > 0 && args[0] instanceof String) {
            args[0] = "android";
        }
        return method.invoke(ToastUtils.getNotificationService(), args);
    }
}
