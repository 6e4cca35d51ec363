package app.chat.widget2.flow;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tag views of a TagFlowLayout and the positions checked at first show. Subclasses build
 * each tag view under one of the names getView / createView / getItemView.
 */
public class FlowAdapter<T> {

    /**
     * Told when the data changed so the layout rebuilds its tags.
     */
    public interface OnDataChangedListener {
        void onChanged();
    }

    public List<T> data;

    public OnDataChangedListener onDataChangedListener;

    public final Set<Integer> selectedIndices = new HashSet<>();

    public FlowAdapter(List<T> data) {
        this.data = data != null ? data : new ArrayList<>();
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    /**
     * Positions checked when the tags are (re)built.
     */
    public void setSelectedIndices(Set<Integer> indices) {
        selectedIndices.clear();
        if (indices != null) {
            selectedIndices.addAll(indices);
        }
        notifyDataChanged();
    }

    public View getView(FlowViewHolder parent, int position, T item) {
        return createView(parent, position, item);
    }

    public View createView(FlowViewHolder parent, int position, T item) {
        return getItemView(parent, position, item);
    }

    public View getItemView(FlowViewHolder parent, int position, T item) {
        return null;
    }

    /**
     * Whether the item's tag starts checked, besides the positions of {@link #setSelectedIndices}.
     */
    public boolean isItemChecked(int position, T item) {
        return false;
    }
}
