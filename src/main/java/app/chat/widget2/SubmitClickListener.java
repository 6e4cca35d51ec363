package app.chat.widget2;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * The picker's confirm button: reports the wheel's selected position to the picker's listener and closes it.
 */
public class SubmitClickListener implements View.OnClickListener {

    public final FriendPicker picker;

    public SubmitClickListener(FriendPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        OnOptionsSelectListener listener = FriendPicker.getListener(picker);
        if (listener != null) {
            listener.onOptionsSelect(FriendPicker.getSelectedIndex(picker), 0, 0, v);
        }
        picker.dismiss();
    }
}
