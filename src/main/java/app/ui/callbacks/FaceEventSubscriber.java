/*
 * Each FaceEvent makes the fragment's presenter reload the collected faces from the local
 * database. The content of the event is not read.
 */
package app.ui.callbacks;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.event.FaceEvent;
import com.brinetra.apollo.ui.main.ui.CollectFaceFragment;

public final class FaceEventSubscriber extends SafeObserver<FaceEvent> {
    public final CollectFaceFragment fragment;

    @Override
    public void accept(FaceEvent it) {
        CollectFaceFragment.getPresenter(fragment).loadFaces();
    }

    public FaceEventSubscriber(CollectFaceFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
