/*
 * Runs when the confirmation for a quick reply is accepted. It takes the reply at the stored
 * position from the list fragment's adapter. The reply goes back to the caller as a Parcelable
 * under "result" with RESULT_OK, and the screen closes.
 */
package app.message.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import app.ui.dialog.ConfirmDialog;

import com.brinetra.apollo.ui.message.ui.QuickReplyListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class QuickReplyItemClickListener implements ConfirmDialog.ClickCallback {

    public final QuickReplySendListener sendListener;
    public final int position;

    public QuickReplyItemClickListener(QuickReplySendListener sendListener, int position) {

        this.sendListener = sendListener;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {

        Intent intent = new Intent();
        BaseQuickAdapter quickAdapter = QuickReplyListFragment.adapterOf(sendListener.fragment);

        // A null adapter throws NullPointerException here, before any result is set.
        if (quickAdapter == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // The adapter item must be Parcelable or the cast fails, and the position has to still be
        // inside the data.
        intent.putExtra("result", (Parcelable) quickAdapter.getData().get(position));
        Activity activity = sendListener.fragment.getActivity();

        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, intent);
        }
        // The activity is fetched again before finishing. With no activity attached both steps are
        // skipped, and nothing is returned.
        activity = sendListener.fragment.getActivity();

        if (activity != null) {
            activity.finish();
        }
    }
}
