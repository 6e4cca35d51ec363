/*
 * Reads the default display's size in pixels through the window manager. Each method fills a fresh
 * DisplayMetrics and returns one dimension.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 描述：屏幕尺寸工具类
 */
public class ScreenUtils {

  public static int getScreenHeight(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics dm = new DisplayMetrics();
    // getMetrics reports the area available to apps, which can exclude system decorations, so the
    // value may be smaller than the physical panel.
    wm.getDefaultDisplay().getMetrics(dm);
    return dm.heightPixels;
  }

  public static int getScreenWidth(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics dm = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(dm);
    return dm.widthPixels;
  }
}
