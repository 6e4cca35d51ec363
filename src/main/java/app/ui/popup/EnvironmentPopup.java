/*
 * Shows three environment choices in a focusable popup inflated from dialog_change_enviroment. The
 * constructor wires btn_apollo_1, btn_apollo_2 and btn_local to separate click listeners. They
 * pass options 0, 1 and 2 to the EnvironmentListener read through getListener, then dismiss the
 * popup. Callers pass a non-null context and listener, then call showBelow with an anchor view.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wechatgj.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class EnvironmentPopup extends PopupWindow {

    /**
     * Receives 0, 1 or 2 according to which of the three buttons was tapped.
     */
    public interface EnvironmentListener {
        void onOptionSelected(int option);
    }

    /**
     * Throws if the anchor is null.
     */
    public final void showBelow(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Gravity 0 with screen coordinates places the popup's top-left 10 px below the anchor's
        // bottom edge. Example: an anchor at x=40, y=200 with a height of 48 puts the popup at
        // x=40, y=258.
        showAtLocation(view, 0, location[0], location[1] + view.getHeight() + 10);
    }

    /**
     * Public and mutable. The click listeners read it at click time, so their null checks cover a
     * listener cleared after construction.
     */
    public EnvironmentListener listener;

    public EnvironmentPopup(Context context, EnvironmentListener listener) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "mContext");
        // Both checks throw on null, so a freshly built popup always starts with a listener.
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
        // Focus and outside touch together with the background drawable below let a tap outside
        // close the popup.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // Inflated without a parent, so the size is set explicitly below rather than taken from
        // the layout's root params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_change_enviroment, null);
        setContentView(inflate);
        setWidth(context.getResources().getDimensionPixelOffset(R.dimen.qb_px_215));
        // -2 is WRAP_CONTENT, so the height follows the inflated content, while the width comes
        // from the qb_px_215 dimension.
        setHeight(-2);
        ((TextView) inflate.findViewById(R.id.btn_apollo_1)).setOnClickListener(new ApolloFirstClickListener(this));
        ((TextView) inflate.findViewById(R.id.btn_apollo_2)).setOnClickListener(new ApolloSecondClickListener(this));
        ((TextView) inflate.findViewById(R.id.btn_local)).setOnClickListener(new LocalClickListener(this));
    }

    /**
     * Static accessor used by the three click listeners to read the current listener.
     */
    public static final EnvironmentListener getListener(EnvironmentPopup environmentPopup) {
        return environmentPopup.listener;
    }

}
