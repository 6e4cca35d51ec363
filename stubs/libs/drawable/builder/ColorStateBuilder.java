/*
 * Stand-in for the drawable builder library (drawable.builder): ColorStateBuilder, which builds a
 * GradientDrawable from a corner radius, a fill colour and a (solid or dashed) stroke.
 */
package drawable.builder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ColorStateBuilder {

    private float cornerRadius;
    private Integer solidColor;
    private float strokeWidth;
    private float strokeDashWidth;
    private float strokeDashGap;
    private int strokeColor;

    public ColorStateBuilder setCornerRadius(float radius) {
        cornerRadius = radius;
        return this;
    }

    public ColorStateBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ColorStateBuilder setStrokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public ColorStateBuilder setStrokeDashWidth(float width) {
        strokeDashWidth = width;
        return this;
    }

    public ColorStateBuilder setStrokeDashGap(float gap) {
        strokeDashGap = gap;
        return this;
    }

    public ColorStateBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public Drawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        if (solidColor != null) {
            drawable.setColor(solidColor);
        }
        if (strokeWidth > 0) {
            drawable.setStroke(Math.round(strokeWidth), strokeColor, strokeDashWidth, strokeDashGap);
        }
        return drawable;
    }
}
