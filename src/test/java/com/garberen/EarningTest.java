/*
 * Drives the earning list under Robolectric against the database file: the four entries in
 * last-key-first order, the six-second loading dialog, a search that swaps in a filtered adapter,
 * listening paused while hidden, a row tap opening details, and Picasso loading a row image. The
 * h2000dp qualifier makes the screen 2000dp tall, which leaves room for more rows to be laid out
 * as children, the only rows that rows() can see.
 */
package com.garberen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class EarningTest {

    ActivityController<earning> controller;
    earning screen;

    @Before
    public void open() {
        // the host creates the manifest's providers at launch; Picasso needs its own
        Robolectric.setupContentProvider(PicassoProvider.class);
        // setup runs create, start and resume, so the loading dialog is already showing and the
        // list listener is attached before a test begins.
        controller = Robolectric.buildActivity(earning.class).setup();
        screen = controller.get();
    }

    /** The list's rows, top to bottom. */
    private List<View> rows() {
        // Idling first lets the posted child events and the layout pass that follows them run
        // before the children are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        // A child's index need not match its place on screen, so sorting by getTop gives the
        // visible order; for example, tops 0, 300 and 150 sort to children 0, 2, 1.
        rows.sort((a, b) -> Integer.compare(a.getTop(), b.getTop()));
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private List<String> shownTypes() {
        List<String> types = new ArrayList<>();
        for (View row : rows()) {
            types.add(text(row, R.id.ctype));
        }
        return types;
    }

    @Test
    public void listsEveryEntryLastKeyOnTop() {
        assertEquals(Arrays.asList("Study Group", "Movies Group", "Cricket Group", "Music Group"), shownTypes());
        View top = rows().get(0);
        assertEquals(Arrays.asList("75", "https://gplinks.in/study", "$1.2", "12-12-2026", "22-12-2026"),
                Arrays.asList(text(top, R.id.cviews), text(top, R.id.cgplink), text(top, R.id.crate),
                        text(top, R.id.cndate), text(top, R.id.cwdate)));
    }

    @Test
    public void loadingDialogStaysSixSeconds() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // idleFor moves the looper's clock forward without real waiting; a dialog that is still
        // showing at 5s and gone at 6s puts the dismissal after five seconds and no later than
        // six.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void searchKeepsPrefixMatchesOfLowercasedText() {
        // Keeps the launch adapter so the test can later check that replacing it stopped its
        // listening.
        FirebaseRecyclerAdapter<Member, ViewHolder> full = screen.firebaseRecyclerAdapter;
        ((EditText) screen.findViewById(R.id.editText)).setText("M");
        // An upper-case M that still matches the Music and Movies entries shows that the typed
        // text is lowercased before matching.
        screen.findViewById(R.id.srchbtn).performClick();
        assertEquals("Searching", ShadowToast.getTextOfLatestToast());
        // ordered by the "search" child, last on top
        assertEquals(Arrays.asList("Music Group", "Movies Group"), shownTypes());
        assertFalse("the replaced list stopped listening", full.getSnapshots().isListening());

        // an empty field keeps every entry that has a "search" child
        ((EditText) screen.findViewById(R.id.editText)).setText("");
        screen.findViewById(R.id.srchbtn).performClick();
        assertEquals(Arrays.asList("Music Group", "Movies Group", "Cricket Group"), shownTypes());
    }

    @Test
    public void listStopsListeningWhileHiddenAndComesBack() {
        controller.pause().stop();
        // Pause and stop alone, without destroy, must detach the listener.
        assertFalse(screen.firebaseRecyclerAdapter.getSnapshots().isListening());
        controller.restart().resume();
        assertEquals(4, shownTypes().size());
    }

    @Test
    public void tapOpensDetailsWithRowTypeAndLink() {
        rows().get(0).performClick();
        // getNextStartedActivity returns the intent passed to startActivity without launching its
        // target.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(details.class.getName(), intent.getComponent().getClassName());
        assertEquals("Study Group", intent.getStringExtra("type"));
        assertEquals("https://gplinks.in/study", intent.getStringExtra("gplink"));
    }

    @Test
    public void rowImageArrivesFromItsUrl() throws Exception {
        File png = File.createTempFile("row", ".png");
        png.deleteOnExit();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        View row = LayoutInflater.from(screen).inflate(R.layout.row, null);
        // The ViewHolder is used here outside any adapter, and of the arguments only the file URL
        // is checked.
        new ViewHolder(row).setDetails(screen, "file://" + png.getPath(), "1", "link", "type", "n", "w", "r");

        ImageView image = row.findViewById(R.id.cimage);
        // Picasso decodes on its own background threads, so the loop sleeps in real time and then
        // idles the main looper to deliver the result; it gives up after 50 tries, which is 2.5
        // seconds of sleeping.
        for (int i = 0; i < 50 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertNotNull(image.getDrawable());
    }
}
