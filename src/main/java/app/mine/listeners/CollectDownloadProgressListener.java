/*
 * Tracks download progress events for the item shown in a CollectDetailActivity and mirrors them
 * onto its mPercent progress bar. Each matching event is converted to a percentage and stored on
 * the activity. A stored value of -1 or 100 runs the activity's finish handler; any other value
 * keeps the bar at a maximum of 100.
 */
package app.mine.listeners;

import app.net.observer.SafeObserver;
import app.chat.sync.DownloadManager.DownloadEvent;

import com.brinetra.apollo.ui.mine.ui.CollectDetailActivity;

public class CollectDownloadProgressListener extends SafeObserver<DownloadEvent> {
    public final CollectDetailActivity activity;

    public CollectDownloadProgressListener(CollectDetailActivity collectDetailActivity) {
        this.activity = collectDetailActivity;
    }

    @Override
    public void accept(DownloadEvent downloadEvent) {
        // Only events whose key is "collect_" followed by this item's collection ID are handled,
        // and all others are ignored.
        if (downloadEvent.getKey().equals("collect_" + CollectDetailActivity.getCollectBean(this.activity).getCollectionId())) {
            // The product is taken in long before the int cast, so large files do not overflow.
            // For example, 512 of 2048 bytes gives 51200 / 2048 = 25.
            CollectDetailActivity.setDownloadProgress(this.activity, (int) ((downloadEvent.getProgress().getDownloadedLength() * 100L) / downloadEvent.getProgress().getTotalLength()));
            this.activity.mPercent.setProgress(CollectDetailActivity.getDownloadProgress(this.activity));
            if (CollectDetailActivity.getDownloadProgress(this.activity) == -1 || CollectDetailActivity.getDownloadProgress(this.activity) == 100) {
                CollectDetailActivity.onDownloadFinished(this.activity);
            } else {
                this.activity.mPercent.setMax(100);
                this.activity.mPercent.setProgress(CollectDetailActivity.getDownloadProgress(this.activity));
            }
        }
    }
}
