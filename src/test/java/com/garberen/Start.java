/*
 * Follows the launcher's intent to the splash, polls until the splash asks for its next activity,
 * opens that activity too and prints every visible TextView with text under its window. Both
 * screens go through open, which builds the activity named by the intent, runs it to resumed and
 * idles the main looper, so posted database events have filled the lists before printing.
 */
package com.garberen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test (its name keeps it out of mvn test): runs the app under Robolectric as a
 * phone's launcher does and prints the screen it lands on.
 * mvn -q test -Dtest=Start [-Dfirebase.database=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() throws Exception {
        // Android creates the manifest's providers at launch; Robolectric leaves that to the host
        Robolectric.setupContentProvider(PicassoProvider.class);
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        Intent next = null;
        // Polls in real time, up to 50 times 100 ms (five seconds), because the splash starts home
        // from its own thread; if nothing arrives, next stays null and open fails on it.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        Activity screen = open(next);
        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The class is resolved from the intent's component name, so any activity in the app can
        // be opened without being named here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void print(View view) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
