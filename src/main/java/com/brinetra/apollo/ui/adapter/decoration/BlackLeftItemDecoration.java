/*
 * Item decoration that reserves a gap of size pixels after each item and, in vertical lists, fills
 * that gap with a solid-color bar that starts leftOffset pixels in from the left padding.
 * getItemOffsets makes the space and onDraw paints the bars under the items. Horizontal lists get
 * the gap but nothing is drawn in it.
 */
package com.brinetra.apollo.ui.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

public class BlackLeftItemDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;
    public int size;
    public int leftOffset;
    public int orientation;
    public Paint paint;
    public BlackLeftItemDecoration(Context context, @ColorInt int color, int leftOffset, int size, int orientation){
        divider = new ColorDrawable(color);
        this.size = size;
        this.leftOffset = leftOffset;
        this.orientation = orientation;
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation value other than the two constants adds no offset.
        switch (orientation){
            case RecyclerView.HORIZONTAL:
                // Offsets are added to outRect, so they stack with any offset already set.
                outRect.right += size;
                break;
            case RecyclerView.VERTICAL:
                outRect.bottom += size;
                break;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL){
            // The bar is inset by leftOffset, leaving the start of the row's divider line blank.
            int left = parent.getPaddingLeft() + leftOffset;
            int right = parent.getWidth() + parent.getPaddingRight();
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The bar sits below the child's bottom margin; with bottom 100, margin 8 and size
                // 2 it covers y 108 to 110.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + size;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
