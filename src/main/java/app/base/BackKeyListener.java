/*
 * A dialog key listener that consumes the Back key, so a dialog given this listener cannot be
 * closed with Back; other keys reach the dialog as usual.
 */
package app.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.brinetra.apollo.base.BaseActivity;

public class BackKeyListener implements DialogInterface.OnKeyListener{

    public final BaseActivity activity;

    public BackKeyListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true marks the key event as handled; false leaves it to the dialog's default
        // handling.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
