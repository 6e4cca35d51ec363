package com.brinetra.apollo.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ImageView drawn as a circle.
 */
public class CircleImageView extends ZQImageViewRoundOval {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
