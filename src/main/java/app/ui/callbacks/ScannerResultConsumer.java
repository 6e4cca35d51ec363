/*
 * When a value arrives, it sets ScannerActivity's result to -1, which is Activity.RESULT_OK, and
 * logs out the current user. The value itself is not read.
 */
package app.ui.callbacks;

import app.util.UserSession;

import com.brinetra.apollo.ui.main.ui.ScannerActivity;

import io.reactivex.functions.Consumer;

public final class ScannerResultConsumer<T> implements Consumer<Long> {
    public final ScannerActivity activity;

    @Override
    public final void accept(Long l) {
        activity.setResult(-1);
        UserSession.getInstance().logout(true);
    }

    public ScannerResultConsumer(ScannerActivity activity) {
        this.activity = activity;
    }
}
