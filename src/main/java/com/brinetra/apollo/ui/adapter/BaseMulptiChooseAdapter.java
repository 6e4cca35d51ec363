/*
 * Base list adapter that adds checkbox multi-selection to BaseQuickAdapter rows. Subclasses supply
 * the checkbox view id. convert shows or hides the checkbox with the selectable flag and ticks it
 * when the row's item is selected. The wrapped child-click listener toggles selection on checkbox
 * taps before passing the click to the caller's listener. Selected items and their positions are
 * kept in two parallel lists that change together.
 */
package com.brinetra.apollo.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMulptiChooseAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public boolean selectable;

    /**
     * Membership is tested with equals(), so two equal items in the data share one selection
     * state.
     */
    public List<T> selectedItems = new ArrayList<>();

    /**
     * Positions are stored when tapped and are not shifted when the data changes, so they can go
     * stale after inserts or removals.
     */
    public List<Integer> selectedPositions = new ArrayList<>();

    public BaseMulptiChooseAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void clearSelection() {
        selectedItems.clear();
        selectedPositions.clear();
    }

    public List<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    @Override
    public void convert(K helper, T item) {
        CheckBox checkBox = helper.getView(getCheckBoxId());
        if (selectable) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        if (selectedItems.contains(item)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // Registering the checkbox as a clickable child is what routes its taps into the wrapped
        // listener below.
        helper.addOnClickListener(getCheckBoxId());
    }

    public List<T> getSelectedItems() {
        return selectedItems;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public abstract int getCheckBoxId();

    @Override
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        final int checkBoxId = getCheckBoxId();
        // The caller's listener is wrapped rather than stored, so selection tracking only works
        // after this method has been called.
        super.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == checkBoxId) {
                T item = (T) adapter.getData().get(position);
                if (selectedItems.contains(adapter.getData().get(position))) {
                    selectedItems.remove(item);
                    // The cast to Integer calls remove(Object), so the value 2 is removed instead
                    // of the element at index 2.
                    selectedPositions.remove((Integer)position);
                } else {
                    selectedItems.add(item);
                    selectedPositions.add(position);
                }
                // Rebinding the row runs convert again, which re-reads selectedItems and updates
                // the checkbox.
                notifyItemChanged(position);
            }
            // The caller's listener runs for every child click, including checkbox taps, after the
            // selection has been toggled.
            listener.onItemChildClick(adapter, view, position);
        });
    }

}
