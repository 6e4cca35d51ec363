package app.ui.callbacks;

import android.view.View;

import com.brinetra.apollo.ui.main.ui.CollectFaceFragment;

/**
 * A click asks the fragment's FacePresenter to sync faces with the server, which replaces the
 * stored list and reports the result back to the fragment's view.
 */
public final class CollectFaceSyncClickListener implements View.OnClickListener {
    public final CollectFaceFragment fragment;

    @Override
    public final void onClick(View it) {
        CollectFaceFragment.getPresenter(fragment).syncFaces();
    }

    public CollectFaceSyncClickListener(CollectFaceFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
