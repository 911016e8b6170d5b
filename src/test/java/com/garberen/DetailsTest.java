/*
 * Drives the details screen under Robolectric with a Cricket Group type and link passed as the
 * extras that earning sends on a tap. The tests check the shown type and link, the keyword rows
 * read from the database file, the list detaching when the screen is destroyed, the copy button's
 * clipboard text and toast, and the up arrow finishing the screen.
 */
package com.garberen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    ActivityController<details> controller;
    details screen;

    @Before
    public void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), details.class)
                .putExtra("type", "Cricket Group").putExtra("gplink", "https://gplinks.in/cricket");
        controller = Robolectric.buildActivity(details.class, intent).setup();
        screen = controller.get();
        // Query posts its children to the main looper after the listener is added, so the keyword
        // rows exist only once the looper has been idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTypeLinkAndKeywords() {
        assertEquals("Cricket Group", ((TextView) screen.findViewById(R.id.ctype2)).getText().toString());
        assertEquals("https://gplinks.in/cricket", ((TextView) screen.findViewById(R.id.cgplink2)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        List<String> keywords = new ArrayList<>();
        // getChildCount counts only laid-out rows, so the expected list holds only if all three
        // keyword rows are laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            keywords.add(((TextView) list.getChildAt(i).findViewById(R.id.fkeywordtxt)).getText().toString());
        }
        assertEquals(Arrays.asList("cricket", "movies", "music"), keywords);

        // leaving the screen detaches the list from the database
        controller.pause().stop().destroy();
        assertFalse(screen.firebaseRecyclerAdapter.getSnapshots().isListening());
    }

    @Test
    public void copyPutsLinkOnClipboard() {
        screen.findViewById(R.id.copybtn).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must carry exactly the gplink extra.
        assertEquals("https://gplinks.in/cricket", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Link Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upArrowGoesBack() {
        assertTrue((screen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // clickMenuItem sends the home item through the activity's menu handling, as a tap on the
        // up arrow would; the test passes when that finishes the screen.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}
