package com.brinetra.apollo.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the items of a linear list (none before the first).
 */
public class LinearOffsetsItemDecoration extends RecyclerView.ItemDecoration {

    public final int orientation;
    public int itemOffsets;

    /**
     * @param orientation RecyclerView.HORIZONTAL (0) or VERTICAL (1)
     */
    public LinearOffsetsItemDecoration(int orientation) {
        this.orientation = orientation;
    }

    public void setItemOffsets(int itemOffsets) {
        this.itemOffsets = itemOffsets;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int offset = parent.getChildAdapterPosition(view) > 0 ? itemOffsets : 0;
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, offset, 0, 0);
        } else {
            outRect.set(offset, 0, 0, 0);
        }
    }
}
