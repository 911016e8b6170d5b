/*
 * Creates the splash under Robolectric and checks that each coloured line, the title and the
 * slogan carry the matching animation objects held by the activity, then that the splash finishes
 * and starts home.
 */
package com.garberen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void splashAnimatesThenOpensHomeAfterTwoSeconds() throws InterruptedException {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).create().get();

        for (android.view.View line : new android.view.View[] {splash.redline, splash.whiteline, splash.greenline,
                splash.yellowline, splash.pinkline, splash.redline2, splash.greenline2}) {
            // assertSame compares identity, so each view must hold the very Animation instance
            // stored in the field.
            assertSame(splash.topanimation, line.getAnimation());
        }
        assertSame(splash.middleanimation, splash.titleView.getAnimation());
        assertSame(splash.bottomanimation, splash.slogan.getAnimation());

        // the splash waits on a thread of its own, in real time, then closes so Back leaves home
        for (int i = 0; i < 50 && !splash.isFinishing(); i++) {
            // The loop allows up to 50 sleeps of 100 ms, five seconds of real time, for a
            // two-second wait; idling the looper would not move a separate thread forward.
            Thread.sleep(100);
        }
        assertTrue("splash finished", splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("home started", next);
        assertEquals(home.class.getName(), next.getComponent().getClassName());
    }
}
