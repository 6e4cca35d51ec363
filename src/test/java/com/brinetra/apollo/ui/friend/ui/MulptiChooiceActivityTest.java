package com.brinetra.apollo.ui.friend.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.brinetra.apollo.bean.ExtensionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * A multi-choice profile field: the saved values start ticked, a tap toggles one, and OK returns
 * the ticked values joined by commas in the field.
 */
@RunWith(RobolectricTestRunner.class)
public class MulptiChooiceActivityTest {

    @Test
    public void tickedValuesComeBackCommaJoined() {
        ExtensionBean field = new ExtensionBean();
        field.setWordName("爱好");
        field.setWordType(64);
        field.setWordValue("红,黄,蓝");
        field.setExtendValue("黄");
        MulptiChooiceActivity activity = Robolectric.buildActivity(MulptiChooiceActivity.class,
                new Intent().putExtra("data", field)).setup().get();

        activity.mTflMul.getChildAt(2).performClick();
        activity.getRightView().performClick();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ExtensionBean result = shadow.getResultIntent().getParcelableExtra("data");
        assertEquals("黄,蓝", result.getExtendValue());
    }

    @Test
    public void nothingTickedSavesAnEmptyValue() {
        ExtensionBean field = new ExtensionBean();
        field.setWordName("爱好");
        field.setWordValue("红,黄");
        field.setExtendValue("红");
        MulptiChooiceActivity activity = Robolectric.buildActivity(MulptiChooiceActivity.class,
                new Intent().putExtra("data", field)).setup().get();

        activity.mTflMul.getChildAt(0).performClick();
        activity.getRightView().performClick();

        ExtensionBean result = Shadows.shadowOf(activity).getResultIntent().getParcelableExtra("data");
        assertEquals("", result.getExtendValue());
    }
}
