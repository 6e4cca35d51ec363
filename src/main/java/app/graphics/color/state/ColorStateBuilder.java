package app.graphics.color.state;

import android.content.res.ColorStateList;

/**
 * Builds a text ColorStateList: one colour for the selected state, another for every other state.
 */
public class ColorStateBuilder {

    private int selectedColor;
    private int normalColor;

    public ColorStateBuilder setSelectedColor(int color) {
        selectedColor = color;
        return this;
    }

    public ColorStateBuilder setNormalColor(int color) {
        normalColor = color;
        return this;
    }

    public ColorStateList build() {
        int[][] states = {{android.R.attr.state_selected}, {}};
        int[] colors = {selectedColor, normalColor};
        return new ColorStateList(states, colors);
    }
}
