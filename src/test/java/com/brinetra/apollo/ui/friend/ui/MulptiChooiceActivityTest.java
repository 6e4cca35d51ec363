package com.brinetra.apollo.ui.friend.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brinetra.apollo.bean.ExtensionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Picking several values of one customer field: the saved values start ticked, a tap adds one, and OK
 * hands the field back with the ticked values joined by commas.
 */
@RunWith(RobolectricTestRunner.class)
public class MulptiChooiceActivityTest {

    @Test
    public void tickedValuesComeBackCommaJoined() {
        ExtensionBean field = new ExtensionBean();
        field.setWordName("爱好");
        field.setWordValue("跑步,游泳,读书");
        field.setExtendValue("游泳");
        MulptiChooiceActivity screen = Robolectric.buildActivity(MulptiChooiceActivity.class,
                new Intent().putExtra("data", field)).setup().get();
        assertTrue(screen.mTflMul.getChildAt(1).isSelected());

        screen.mTflMul.getChildAt(2).performClick();
        screen.getRightView().performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ExtensionBean saved = shadowOf(screen).getResultIntent().getParcelableExtra("data");
        assertEquals("游泳,读书", saved.getExtendValue());
    }
}
