/*
 * Confirm-dialog callback for the Mine fragment: a click turns on automatic sync through the
 * fragment's presenter, and the clicked view is not examined.
 */
package app.mine.listeners;

import android.view.View;

import app.ui.dialog.ConfirmDialog;

import com.brinetra.apollo.ui.mine.ui.MineFragment;

public final class MineClickListener implements ConfirmDialog.ClickCallback  {

    public final MineFragment fragment;

    public MineClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MineFragment.getPresenterOf(fragment).enableAutoSync();
    }
}
