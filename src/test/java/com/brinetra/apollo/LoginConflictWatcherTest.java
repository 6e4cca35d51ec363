package com.brinetra.apollo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import app.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Waiting in src/test/pending until LoginConflictWatcher joins the build (see BrineTraApplication):
 * the application tracks the live activities and,
 * when the account was signed in elsewhere, shows the conflict dialog on the screen that resumes.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginConflictWatcherTest {

    @Test
    public void startsTracksActivitiesAndShowsTheLoginConflict() {
        BrineTraApplication app = (BrineTraApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BrineTraApplication.getInstance());
        assertNotNull(BrineTraApplication.getContext());

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), app.getTopActivity());
        assertEquals(null, ShadowDialog.getLatestDialog());

        SpUtils.getDefaultPrefs().putBoolean("app_is_remove", true);
        controller.pause().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        controller.pause().stop().destroy();
        assertFalse(BrineTraApplication.getActivities(app).contains(controller.get()));
    }
}
