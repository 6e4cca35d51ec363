/*
 * Forwards a view click to SearchActivity.onClick through ButterKnife's debouncing listener. That
 * listener ignores repeat clicks that arrive before it re-enables itself on the main thread.
 */
package app.message.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brinetra.apollo.ui.message.ui.SearchActivity;
import com.brinetra.apollo.ui.message.ui.SearchActivity_ViewBinding;

public class SearchClickListener extends DebouncingOnClickListener {

    public final SearchActivity_ViewBinding binding;

    public final SearchActivity activity;

    public SearchClickListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
