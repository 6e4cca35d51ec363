package com.brinetra.apollo.ui.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.wechatgj.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * The one-field editor (new tag, group name, group notice): it returns the typed text as
 * "result_string", and refuses a blank text unless the caller allows one.
 */
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    private EditActivity open(boolean canBlank) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("request_title", "群公告")
                .putExtra("request_content", "old")
                .putExtra("request_max_length", 5)
                .putExtra("request_can_blank", canBlank);
        return Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    }

    @Test
    public void savedTextComesBackAsResultString() {
        EditActivity activity = open(false);
        EditText et = activity.findViewById(R.id.et_content);
        assertEquals("old", et.getText().toString());
        et.setText(" tag12345");
        activity.getRightView().performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("tag1", shadow.getResultIntent().getStringExtra("result_string"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankTextDisablesSaveUnlessAllowed() {
        EditActivity activity = open(false);
        ((EditText) activity.findViewById(R.id.et_content)).setText("");
        assertFalse(activity.getRightView().isEnabled());

        EditActivity blankAllowed = open(true);
        ((EditText) blankAllowed.findViewById(R.id.et_content)).setText("");
        assertTrue(blankAllowed.getRightView().isEnabled());
    }
}
