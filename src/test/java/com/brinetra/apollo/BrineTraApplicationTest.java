package com.brinetra.apollo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app starts: the manifest's application class runs its onCreate.
 */
@RunWith(RobolectricTestRunner.class)
public class BrineTraApplicationTest {

    @Test
    public void startsWithItsContext() {
        BrineTraApplication app = (BrineTraApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BrineTraApplication.getInstance());
        assertNotNull(BrineTraApplication.getContext());
    }
}
