package app.friend.label;

import android.text.Editable;
import android.text.TextWatcher;

import com.brinetra.apollo.bean.ExtensionBean;
import com.brinetra.apollo.ui.friend.adapter.PerfectDataAdapter;

/**
 * Writes what is typed in a profile-field row back into that row's field, so the save sends it.
 */
public final class ExtensionTextWatcher implements TextWatcher {
    public final PerfectDataAdapter adapter;
    public final ExtensionBean item;

    public ExtensionTextWatcher(PerfectDataAdapter adapter, ExtensionBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        item.setExtendValue(s.toString());
    }
}
