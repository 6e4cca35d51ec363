/*
 * Runs when a DownloadDialog closes: if its observer still holds a live subscription, it cancels
 * the DownloadManager task named by taskTag and disposes that subscription.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import app.net.DownloadManager;

public class DownloadDismissListener implements DialogInterface.OnDismissListener {
    public final DownloadDialog owner;
    public final String taskTag;
    public DownloadDismissListener(DownloadDialog owner, String taskTag) {
        this.owner = owner;
        this.taskTag = taskTag;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        // A null disposable means no subscription has been made yet, so nothing is cancelled.
        if (DownloadDialog.getSubscriber(owner)
                .getDisposable() != null && !DownloadDialog.getSubscriber(owner).getDisposable().isDisposed()){
            DownloadManager.getInstance()
                    .cancel(taskTag);
            DownloadDialog.getSubscriber(owner).getDisposable().dispose();
        }
    }
}
