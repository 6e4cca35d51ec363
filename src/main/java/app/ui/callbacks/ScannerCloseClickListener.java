/*
 * The close button finishes ScannerActivity only while nothing has been scanned. Once a scan has
 * happened, the click is ignored.
 */
package app.ui.callbacks;

import android.view.View;

import com.brinetra.apollo.ui.main.ui.ScannerActivity;

public final class ScannerCloseClickListener implements View.OnClickListener {
    public final ScannerActivity activity;
    @Override
    public final void onClick(View it) {
        if (!activity.getScanned()) {
            activity.finish();
        }
    }

    public ScannerCloseClickListener(ScannerActivity activity) {
        this.activity = activity;
    }
}
