/*
 * Runs the app under Robolectric against a local BackendServer and prints the text of each screen
 * that shows. main starts the server, runs the launch test through JUnit, stops the server in a
 * finally block even when the run throws, and exits with 0 only on success. launch builds
 * LogoActivity, agrees to its privacy dialog, pages through the guide, taps its button and then
 * builds whichever screen follows. Between these steps follow and settle pump the main looper,
 * because screens are started from timers and server replies are delivered there.
 */
package com.pelmevex.app194772;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app194772.view.activity.LogoActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way Android does, under Robolectric, against the backend stand-in on this
 * machine: the application, then the launcher activity LogoActivity. It agrees to the privacy
 * dialog, walks the guide to its last page and prints every screen that shows.
 * Run: mvn -B -q test-compile exec:exec@start (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // The server must already be listening when the activities are built, since their requests
        // go out during setup.
        BackendServer server = BackendServer.start(18080);
        Result result;
        try {
            result = JUnitCore.runClasses(Start.class);
        } finally {
            server.stop();
        }
        // Only failures print, as full stack traces; a passing run prints just the screen texts.
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // setup() drives the activity through create, start and resume, so the privacy dialog is
        // already showing when it returns.
        Activity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        print(logo);
        // The newest dialog Robolectric recorded is taken to be the privacy dialog; with none
        // shown this is null and the next line throws.
        Dialog privacy = ShadowDialog.getLatestDialog();
        print("privacy dialog", privacy.getWindow().getDecorView());
        privacy.findViewById(R.id.btn_dialog_first_know).performClick();

        Activity guide = follow(logo);
        print(guide);
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // Page 0 is already showing, so the loop starts at 1; with three pages it selects pages 1
        // and 2 and prints "guide page 2 of 3" and "guide page 3 of 3".
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            // Idling after each page change runs the pager's posted callbacks before the count is
            // printed.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("  guide page " + (page + 1) + " of " + pager.getAdapter().getCount());
        }
        // The guide's own button sits beside the pager (each page holds a copy of the layout).
        ViewGroup guideRoot = (ViewGroup) pager.getParent();
        // Only direct children of the pager's parent are checked, so the button copies inside the
        // pages are never clicked.
        for (int i = 0; i < guideRoot.getChildCount(); i++) {
            if (guideRoot.getChildAt(i).getId() == R.id.button) {
                guideRoot.getChildAt(i).performClick();
            }
        }

        Activity main = follow(guide);
        print(main);
    }

    /** Waits for the activity that from starts (its timers run on their own threads), then creates it. */
    private static Activity follow(Activity from) throws Exception {
        // Polls for about 5 s in all: 100 rounds with a 50 ms sleep, idling the main looper each
        // round so that posted starts are delivered.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                // The class comes from the intent's component name; asSubclass throws if that
                // class is not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                // Building with the intent itself hands its extras to the new screen.
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                settle();
                return activity;
            }
            Thread.sleep(50);
        }
        throw new IllegalStateException(from.getClass().getSimpleName() + " started no screen");
    }

    /** Lets the server replies, which arrive on the main looper, reach the screen. */
    private static void settle() throws InterruptedException {
        // Always waits the full 3 s (30 rounds of 100 ms); there is no condition to stop early.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void print(Activity activity) {
        print(activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"",
                activity.getWindow().getDecorView());
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        texts(root);
    }

    /**
     * Walks depth-first; a view that is not VISIBLE is skipped together with all its children, and
     * empty texts are not printed.
     */
    private static void texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
