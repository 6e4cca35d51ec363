package com.brinetra.apollo.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.chat.widget2.flow.CheckableView;
import app.chat.widget2.flow.FlowAdapter;
import app.chat.widget2.flow.FlowViewHolder;

import java.util.HashSet;
import java.util.Set;

/**
 * Flow layout of checkable tags built by a {@link FlowAdapter}: a tap toggles the tag's check, then
 * the tag click listener is told.
 */
public class TagFlowLayout extends FlowViewHolder implements FlowAdapter.OnDataChangedListener {

    /**
     * Told of a tap on a tag; view is the tag's {@link CheckableView}.
     */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowViewHolder parent);
    }

    public FlowAdapter adapter;

    public OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FlowAdapter adapter) {
        this.adapter = adapter;
        adapter.onDataChangedListener = this;
        onChanged();
    }

    public FlowAdapter getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    /**
     * Rebuilds the tags from the adapter.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onChanged() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            View tag = adapter.getView(this, i, item);
            CheckableView holder = new CheckableView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams params = tag.getLayoutParams();
            holder.setLayoutParams(params != null ? generateLayoutParams(params) : generateDefaultLayoutParams());
            tag.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            holder.addView(tag);
            holder.setChecked(adapter.selectedIndices.contains(i) || adapter.isItemChecked(i, item));
            final int position = i;
            holder.setOnClickListener(v -> {
                holder.toggle();
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(holder, position, this);
                }
            });
            addView(holder);
        }
    }

    /**
     * Positions of the checked tags.
     */
    public Set<Integer> getSelectedList() {
        Set<Integer> selected = new HashSet<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (((CheckableView) getChildAt(i)).isChecked()) {
                selected.add(i);
            }
        }
        return selected;
    }
}
