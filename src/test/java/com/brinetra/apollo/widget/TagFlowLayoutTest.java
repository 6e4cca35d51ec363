package com.brinetra.apollo.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.chat.widget2.flow.CheckableView;
import app.chat.widget2.flow.FlowAdapter;
import app.chat.widget2.flow.FlowViewHolder;

import com.brinetra.apollo.widget.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Tag flow rules: the checks a tag starts with, a tap toggling it before the listener hears of it, the
 * selected list following the checks, and a rebuild on data change.
 */
@RunWith(RobolectricTestRunner.class)
public class TagFlowLayoutTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private FlowAdapter<String> adapter(List<String> tags) {
        return new FlowAdapter<String>(tags) {
            @Override
            public View getItemView(FlowViewHolder parent, int position, String item) {
                TextView view = new TextView(context);
                view.setText(item);
                return view;
            }

            @Override
            public boolean isItemChecked(int position, String item) {
                return item.startsWith("*");
            }
        };
    }

    @Test
    public void startsWithPresetAndOwnChecksAndTapToggles() {
        TagFlowLayout layout = new TagFlowLayout(context);
        FlowAdapter<String> adapter = adapter(Arrays.asList("a", "*b", "c"));
        adapter.setSelectedIndices(Collections.singleton(2));
        layout.setAdapter(adapter);
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), layout.getSelectedList());

        List<Boolean> seen = new ArrayList<>();
        layout.setOnTagClickListener((view, position, parent) -> {
            seen.add(((CheckableView) view).isChecked());
            return true;
        });
        layout.getChildAt(0).performClick();
        layout.getChildAt(2).performClick();
        assertEquals(Arrays.asList(true, false), seen);
        assertEquals(new HashSet<>(Arrays.asList(0, 1)), layout.getSelectedList());
        assertTrue(layout.getChildAt(0).isSelected());
    }

    @Test
    public void rebuildsWhenDataChanges() {
        TagFlowLayout layout = new TagFlowLayout(context);
        List<String> tags = new ArrayList<>(Arrays.asList("a"));
        FlowAdapter<String> adapter = adapter(tags);
        layout.setAdapter(adapter);
        layout.getChildAt(0).performClick();
        tags.add("b");
        adapter.notifyDataChanged();
        assertEquals(2, layout.getChildCount());
        assertFalse(((CheckableView) layout.getChildAt(0)).isChecked());
    }
}
