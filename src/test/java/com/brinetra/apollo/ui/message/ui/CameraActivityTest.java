package com.brinetra.apollo.ui.message.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The camera screen: the chat's request opens it with the record type, length and request code it
 * was given, and without camera frames the screen still opens and closes with no result.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Test
    public void requestOpensTheCameraWithItsArgumentsAndClosesWithoutResult() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        CameraActivity.requestPermissions(chat, 1, 10, 7);
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.IntentForResult started =
                shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(7, started.requestCode);
        assertEquals(1, started.intent.getIntExtra("record_type", -1));
        assertEquals(10, started.intent.getIntExtra("max_video_length", -1));

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, started.intent).setup().get();
        assertEquals(1, camera.recordType);
        assertEquals(11000, CameraActivity.maxVideoLength);
        assertEquals(View.INVISIBLE, camera.choiceButton.getVisibility());
        camera.findViewById(com.wechatgj.app.R.id.iv_close).performClick();
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
    }
}
