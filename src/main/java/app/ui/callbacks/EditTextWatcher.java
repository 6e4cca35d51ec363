/*
 * Turns the save button of EditActivity on or off as the text changes and colors the title to
 * match. Only afterTextChanged does any work.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.brinetra.apollo.ui.main.ui.EditActivity;
import com.wechatgj.app.R;

public class EditTextWatcher implements TextWatcher {

    public final EditActivity activity;
    public final boolean isPhoneOrEmail;

    public EditTextWatcher(EditActivity activity, boolean isPhoneOrEmail) {
        this.activity = activity;
        this.isPhoneOrEmail = isPhoneOrEmail;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text turns saving off only when isPhoneOrEmail is false. In phone or email mode
        // the button stays on even for empty text, and any non-empty text turns it on.
        if (TextUtils.isEmpty(editable.toString())
                && !isPhoneOrEmail) {
            EditActivity.setSaveButtonEnabled(activity, false);
            // The title color follows the button state: color_999999 when it is off, colorPrimary
            // when it is on.
            activity.setTitleColor(R.color.color_999999);
        } else {
            EditActivity.setSaveButtonEnabled(activity, true);
            activity.setTitleColor(R.color.colorPrimary);
        }
    }
}
