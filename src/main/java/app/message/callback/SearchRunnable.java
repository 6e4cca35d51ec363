/*
 * Runs the search activity's doSearch whenever this TextWatcherFactory debounce task fires.
 */
package app.message.callback;

import app.util.TextWatcherFactory;

import com.brinetra.apollo.ui.message.ui.SearchActivity;

public class SearchRunnable extends TextWatcherFactory.DebounceTask {

    public final SearchActivity activity;

    public SearchRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.doSearch();
    }
}
