package com.brinetra.apollo.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid (GridLayoutManager); with includeEdge the outer edges get
 * the same spacing.
 */
public class GridOffsetsItemDecoration extends RecyclerView.ItemDecoration {

    public final int orientation;
    public int spacing;
    public boolean includeEdge;

    /**
     * @param orientation RecyclerView.HORIZONTAL (0) or VERTICAL (1)
     */
    public GridOffsetsItemDecoration(int orientation) {
        this.orientation = orientation;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setItemOffset(int offset) {
        setSpacing(offset);
    }

    public void setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
    }

    public void setOffsetEdge(boolean offsetEdge) {
        setIncludeEdge(offsetEdge);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int column = position % spanCount;
        boolean firstRow = position < spanCount;
        int start;
        int end;
        int before;
        int after;
        if (includeEdge) {
            start = spacing - column * spacing / spanCount;
            end = (column + 1) * spacing / spanCount;
            before = firstRow ? spacing : 0;
            after = spacing;
        } else {
            start = column * spacing / spanCount;
            end = spacing - (column + 1) * spacing / spanCount;
            before = firstRow ? 0 : spacing;
            after = 0;
        }
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(start, before, end, after);
        } else {
            outRect.set(before, start, after, end);
        }
    }
}
