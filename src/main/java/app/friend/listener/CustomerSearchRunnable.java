/*
 * Runs after the search text changes and reads the search field. When the trimmed text is empty it
 * clears the result list; otherwise it asks the presenter to load matching entries for that text
 * and the activity's friend.
 */
package app.friend.listener;

import android.text.TextUtils;

import app.friend.presenter.ChooiceListPresenter;
import app.util.TextWatcherFactory;

import com.brinetra.apollo.ui.friend.ui.CustomerSearchActivity;

import java.util.ArrayList;

public class CustomerSearchRunnable extends TextWatcherFactory.DebounceTask {
    public final CustomerSearchActivity activity;

    public CustomerSearchRunnable(CustomerSearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // Trimming means input made only of spaces counts as empty, so it clears the list instead
        // of sending a query.
        if (TextUtils.isEmpty(activity.mEtSearch.getText().toString().trim())) {
            CustomerSearchActivity.getSearchAdapter(activity).replaceData(new ArrayList<>());
        } else {
            ((ChooiceListPresenter)CustomerSearchActivity.getPresenter(activity)).loadChooiceList(activity.mEtSearch.getText().toString().trim(), CustomerSearchActivity.getFriend(activity));
        }

    }
}
