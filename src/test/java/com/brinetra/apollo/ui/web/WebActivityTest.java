package com.brinetra.apollo.ui.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The agreement page: WebActivity.start opens the screen, which loads the bundled page and hides its
 * progress bar once the page has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void opensTheBundledAgreementPage() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.start(caller, "file:///android_asset/agreement.html");
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        assertEquals("file:///android_asset/agreement.html", shadowOf(web.webView).getLastLoadedUrl());

        shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView, "file:///android_asset/agreement.html");
        assertEquals(View.GONE, WebActivity.getProgressBar(web).getVisibility());
    }
}
