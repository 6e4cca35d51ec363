package app.graphics.color.state;

import android.content.res.ColorStateList;

/**
 * Builds a two-state text colour: one colour while the view is selected, another otherwise.
 */
public class ColorStateBuilder {
    private int selectedColor;
    private int normalColor;

    public ColorStateBuilder setSelectedColor(int color) {
        this.selectedColor = color;
        return this;
    }

    public ColorStateBuilder setNormalColor(int color) {
        this.normalColor = color;
        return this;
    }

    public ColorStateList build() {
        return new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{selectedColor, normalColor});
    }
}
