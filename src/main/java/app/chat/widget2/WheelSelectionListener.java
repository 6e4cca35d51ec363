package app.chat.widget2;

import com.brinetra.apollo.widget.WheelView;

/**
 * Keeps the picker's selected position in step with the wheel.
 */
public class WheelSelectionListener implements WheelView.OnWheelViewListener {

    public final FriendPicker picker;

    public WheelSelectionListener(FriendPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onSelected(int selectedIndex, String item) {
        FriendPicker.setSelectedIndex(picker, selectedIndex);
    }
}
