/*
 * Opens the notice list under Robolectric against the database file, reads the text of each
 * laid-out row and checks that the three notices come in key order. It then checks that destroying
 * the screen stops the list's database listener.
 */
package com.garberen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void listsNoticesFirstKeyOnTop() {
        ActivityController<Notification> controller = Robolectric.buildActivity(Notification.class).setup();
        Notification screen = controller.get();
        // Child events are posted to the main looper, so the rows appear only after it is idled.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        List<String> notices = new ArrayList<>();
        // Rows are read by child index without sorting by position, which this test takes as their
        // on-screen order.
        for (int i = 0; i < list.getChildCount(); i++) {
            notices.add(((TextView) list.getChildAt(i).findViewById(R.id.fnotifytxt)).getText().toString());
        }
        // keys 1, 2, 10: Firebase orders integer keys by number
        assertEquals(Arrays.asList("Withdrawals open every Monday", "New groups are added every week",
                "Rates are updated on the 1st"), notices);

        // leaving the screen detaches the list from the database
        controller.pause().stop().destroy();
        assertFalse(screen.firebaseRecyclerAdapter.getSnapshots().isListening());
    }
}
