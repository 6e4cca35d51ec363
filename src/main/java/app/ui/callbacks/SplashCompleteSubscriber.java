/*
 * Ignores every emitted value and acts only when the source completes, then calls
 * SplashActivity.checkPermissionAndNavigate. Navigation therefore waits for the whole source to
 * finish.
 */
package app.ui.callbacks;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.ui.main.ui.SplashActivity;

public class SplashCompleteSubscriber extends SafeObserver<Long> {
    public final SplashActivity activity;

    @Override
    public void accept(Long value) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        activity.checkPermissionAndNavigate();
    }

    public SplashCompleteSubscriber(SplashActivity activity) {
        super();
        this.activity = activity;
    }
}
