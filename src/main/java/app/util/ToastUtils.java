/*
 * Shows toasts and skips null or empty text. When the app's notifications are disabled, it first
 * replaces the Toast class's static notification service with a dynamic proxy. The real service
 * object is kept in notificationService and exposed by getNotificationService. The replacement
 * runs only while notificationService is still null.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ToastUtils {
  public static Object notificationService;

  public static Object getNotificationService() {
    return notificationService;
  }
  public static void showToast(Context context, String message) {
    showToast(context, message, Toast.LENGTH_SHORT, Gravity.BOTTOM);
  }

  public static void showToast(Context context, String message, int length, int gravity) {
    // Returns before any Toast is created.
    if (TextUtils.isEmpty(message)) {
      return;
    }
    Toast toast = Toast.makeText(context, "", length);
    toast.setText(message);
    toast.setGravity(gravity, 0, 0);
    if (notificationsEnabled(context)) {
      toast.show();
    } else {
      hookToastService(toast);
    }
  }

  public static void hookToastService(Toast toast) {
    try {
      // Reaches hidden Toast members by reflection: the getService method and the static sService
      // field. If either is missing, the exception is caught and printed, and the toast is not
      // shown.
      Method method = Toast.class.getDeclaredMethod("getService");
      method.setAccessible(true);
      //hook 系统的INotificationManager
      if (notificationService == null) {
        // getService is static, so invoke takes null as its receiver; the result is the real
        // service before replacement.
        notificationService = method.invoke(null);
        Class iNotificationManagerClz = Class.forName("android.app.INotificationManager");
        Class[] interfaces = new Class[]{iNotificationManagerClz};
        // The proxy implements INotificationManager and sends every call to NotificationHandler.
        // Because it goes into a static field, it applies to all later toasts in the process.
        Object notification = Proxy.newProxyInstance(toast.getClass().getClassLoader(),
            interfaces, new NotificationHandler());
        Field sService = Toast.class.getDeclaredField("sService");
        sService.setAccessible(true);
        sService.set(null, notification);
      }
      toast.show();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * 判断Notification是否开启
   */
  public static boolean notificationsEnabled(Context context) {
    return NotificationManagerCompat.from(context).areNotificationsEnabled();
  }
}
