/*
 * Opens home under Robolectric, taps each button and checks from the recorded intents that earning
 * and then Notification were asked to start.
 */
package com.garberen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void buttonsOpenEarningAndNotices() {
        home screen = Robolectric.buildActivity(home.class).setup().get();

        screen.earningbtn.performClick();
        // getNextStartedActivity removes the intent it returns, so the second call sees only the
        // notice button's intent.
        assertEquals(earning.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.noticebtn.performClick();
        assertEquals(Notification.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
