/*
 * Closes the local search screen when its back control is clicked, by finishing the activity
 * without setting a result.
 */
package app.message.callback;

import android.view.View;

import com.brinetra.apollo.ui.message.ui.LocalSearchActivity;

public final class LocalSearchBackClickListener implements View.OnClickListener {

    public final LocalSearchActivity activity;

    public LocalSearchBackClickListener(LocalSearchActivity localSearchActivity) {

        this.activity = localSearchActivity;
    }

    @Override
    public final void onClick(View view) {

        activity.finish();
    }
}
