/*
 * Clicking the bound view opens the path fixed at construction through
 * FileDisplayActivity.openFile. The path is not checked again at click time.
 */
package app.ui.callbacks;

import android.view.View;

import com.brinetra.apollo.ui.main.ui.FileDisplayActivity;

public class FileDisplayClickListener implements View.OnClickListener {
    public final FileDisplayActivity activity;
    public final String path;

    public FileDisplayClickListener(FileDisplayActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        FileDisplayActivity.openFile(activity, path);
    }
}
