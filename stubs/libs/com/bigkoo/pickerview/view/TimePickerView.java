/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): TimePickerView, wheels for the year, month,
 * day, hour, minute and second columns that the builder turned on.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, boolean[] type, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker picker = new NumberPicker(context);
            final int field = FIELDS[i];
            picker.setOnValueChangedListener((p, oldValue, newValue) -> {
                date.set(field, field == Calendar.MONTH ? newValue - 1 : newValue);
                refresh();
            });
            pickers[i] = picker;
            if (type == null || (i < type.length && type[i])) {
                wheels.addView(picker);
            }
        }
        date.set(Calendar.MILLISECOND, 0);
        refresh();
    }

    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
        date.set(Calendar.MILLISECOND, 0);
        refresh();
    }

    /** Sets each wheel's range (the day wheel follows the month) and value from the date. */
    private void refresh() {
        int year = date.get(Calendar.YEAR);
        setWheel(0, 1900, Math.max(2100, year), year);
        setWheel(1, 1, 12, date.get(Calendar.MONTH) + 1);
        setWheel(2, 1, date.getActualMaximum(Calendar.DAY_OF_MONTH), date.get(Calendar.DAY_OF_MONTH));
        setWheel(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        setWheel(4, 0, 59, date.get(Calendar.MINUTE));
        setWheel(5, 0, 59, date.get(Calendar.SECOND));
    }

    private void setWheel(int index, int min, int max, int value) {
        NumberPicker picker = pickers[index];
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) {
            listener.onTimeSelect(date.getTime(), v);
        }
    }
}
