/*
 * Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): BaseTabItem, one tab of a
 * PageNavigationView; the navigation controller checks it, shows its badge and reads its title.
 */
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public abstract void setChecked(boolean checked);

    public abstract void setMessageNumber(int number);

    public abstract void setHasMessage(boolean hasMessage);

    public abstract void setTitle(String title);

    public abstract void setDefaultDrawable(Drawable drawable);

    public abstract void setSelectedDrawable(Drawable drawable);

    public abstract String getTitle();

    /** Called when the already selected tab is tapped again. */
    public void onRepeat() {
    }
}
