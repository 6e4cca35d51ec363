/*
 * Debounced search task for ChooiceActivity. If the trimmed query is empty, the search results
 * panel is hidden. Otherwise the presenter is asked to search contacts with the current choose
 * type, personal id, loaded list, query and selected ids.
 */
package app.ui.callbacks;

import android.text.TextUtils;
import android.view.View;

import app.util.TextWatcherFactory;

import com.brinetra.apollo.ui.main.ui.ChooiceActivity;

public class SearchRunnable extends TextWatcherFactory.DebounceTask {
    public final ChooiceActivity activity;
    @Override
    public void run() {
        String searchStr = activity.mEtSearch.getText().toString().trim();
        // Input made only of spaces counts as empty because of the trim.
        if (TextUtils.isEmpty(searchStr)) {
            activity.mRlSearch.setVisibility(View.GONE);
        } else {
            ChooiceActivity.getPresenter(activity).searchContacts(
                    ChooiceActivity.getChooseType(activity),
                    ChooiceActivity.getPersonalId2(activity),
                    activity.adapter.getData(),
                    activity.mEtSearch.getText().toString().trim(),
                    ChooiceActivity.getSelectedIds(activity));
        }
    }
    public SearchRunnable(ChooiceActivity activity) {
        super();
        this.activity = activity;
    }
}
