package com.brinetra.apollo.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A tap on a row's checkbox toggles that row's selection before the screen's own child-click
 * listener hears of it; a second tap removes it again (by value, not by index).
 */
@RunWith(RobolectricTestRunner.class)
public class BaseMulptiChooseAdapterTest {

    private static final int CHECK_BOX_ID = 0x7f0a7001;

    @Test
    public void checkboxTapTogglesSelectionThenReachesListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseMulptiChooseAdapter<String, BaseViewHolder> adapter = new BaseMulptiChooseAdapter<String, BaseViewHolder>(0) {
            @Override
            public int getCheckBoxId() {
                return CHECK_BOX_ID;
            }

            @Override
            protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
                FrameLayout row = new FrameLayout(parent.getContext());
                CheckBox checkBox = new CheckBox(parent.getContext());
                checkBox.setId(CHECK_BOX_ID);
                row.addView(checkBox);
                return new BaseViewHolder(row);
            }
        };
        adapter.setSelectable(true);
        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b", "c")));
        List<String> heard = new ArrayList<>();
        adapter.setOnItemChildClickListener((a, view, position) ->
                heard.add(position + ":" + ((BaseMulptiChooseAdapter<?, ?>) a).getSelectedItems()));

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        CheckBox second = list.findViewHolderForAdapterPosition(2).itemView.findViewById(CHECK_BOX_ID);
        second.performClick();
        assertEquals(Arrays.asList("c"), adapter.getSelectedItems());
        assertEquals(Arrays.asList(2), adapter.getSelectedPositions());
        assertEquals(Arrays.asList("2:[c]"), heard);

        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        CheckBox rebound = list.findViewHolderForAdapterPosition(2).itemView.findViewById(CHECK_BOX_ID);
        assertTrue(rebound.isChecked());

        rebound.performClick();
        assertTrue(adapter.getSelectedItems().isEmpty());
        assertTrue(adapter.getSelectedPositions().isEmpty());
        assertEquals("2:[]", heard.get(1));
        CheckBox first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(CHECK_BOX_ID);
        assertFalse(first.isChecked());
    }
}
