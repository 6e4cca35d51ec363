/*
 * Base click handler for menu rows. It drops clicks that ClickThrottle rejects for the view's id,
 * closes the owning BottomMenuFragment when it is visible, and then passes the view and its item
 * field to onMenuItemClick.
 */
package app.ui.dialog;

import android.view.View;

import app.util.LogUtils;
import app.storage.throttle.ClickThrottle;

import com.brinetra.apollo.ui.dialog.BottomMenuFragment;

public abstract class MenuItemClickListener implements View.OnClickListener {
    public final String tag = "MenuItemOnClickListener";
    public BottomMenuFragment fragment;
    public MenuItem2 item;

    public MenuItemClickListener(BottomMenuFragment fragment) {
        this.fragment = fragment;
    }

    public abstract void onMenuItemClick(View view, MenuItem2 item);

    @Override
    public void onClick(View view) {
        if (ClickThrottle.shouldThrottle(view.getId()))return;

        LogUtils.log(tag, "onClick: ");
        if (this.fragment != null && this.fragment.isVisible()) {
            this.fragment.dismiss();
        }
        onMenuItemClick(view, item);
    }
}
