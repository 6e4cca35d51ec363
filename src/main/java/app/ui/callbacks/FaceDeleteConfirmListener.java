/*
 * Runs when the user confirms deleting a face in the dialog opened by FaceLongClickListener. It
 * looks up the face at the saved adapter position and asks the fragment's FacePresenter to delete
 * it on the server.
 */
package app.ui.callbacks;

import android.view.View;

import app.ui.dialog.ConfirmDialog;
import app.account.login.FacePresenter;

import com.brinetra.apollo.bean.FaceBean;
import com.brinetra.apollo.ui.main.ui.CollectFaceFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FaceDeleteConfirmListener implements ConfirmDialog.ClickCallback {
    public final FaceLongClickListener outer;
    /**
     * The adapter position is recorded at the time of the long press and is looked up only when
     * the user confirms.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        FaceBean it = (FaceBean) CollectFaceFragment
                .getAdapter(outer.fragment).getItem(this.position);
        // If there is no face at that position, no delete request is sent.
        if (it != null) {
            FacePresenter presenter = CollectFaceFragment.getPresenter(outer.fragment);
            FaceBean it1 = it;
            Intrinsics.checkExpressionValueIsNotNull(it1, "it1");
            presenter.deleteFace(it1);
        }
    }

    public FaceDeleteConfirmListener(FaceLongClickListener outer, int position) {
        super();
        this.outer = outer;
        this.position = position;
    }
}
