/*
 * Checks MainActivity's four bottom tabs, the broadcasts that switch them, the double-press back
 * exit and the update check run at start. TABS lists each tab's clickable row, label and icon, and
 * assertTab compares the ViewPager page with which label carries the theme colour and which icon
 * is selected. The Me tab needs a saved user, so the first test only reaches it after loginAs. The
 * update tests depend on the version the backend offers: a newer one is downloaded and handed to
 * the installer, while an equal or lower one leaves no activity, toast or notification.
 */
package com.pelmevex.app194772;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.view.activity.LoginActivity;
import com.pelmevex.app194772.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 and 3: MainActivity's tabs, broadcasts and double back; the update check at start. */
public class MainTabsTest extends AppTestSupport {

    /**
     * Rows are in page order, so row i must match ViewPager item i; columns are row, label, icon,
     * which is why assertTab reads indexes 1 and 2.
     */
    private static final int[][] TABS = {
            {R.id.rl_activity_main_home, R.id.tv_activity_main_home, R.id.iv_activity_main_home},
            {R.id.rl_activity_main_yw, R.id.tv_activity_main_yw, R.id.iv_activity_main_yw},
            {R.id.rl_activity_main_ky, R.id.tv_activity_main_ky, R.id.iv_activity_main_ky},
            {R.id.rl_activity_main_me, R.id.tv_activity_main_me, R.id.iv_activity_main_me}};

    /** The page shown is tab's, and only tab's label and icon are in the theme colour. */
    private static void assertTab(MainActivity main, int tab) {
        assertEquals(tab, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        int theme = main.getResources().getColor(R.color.app_theme);
        for (int i = 0; i < TABS.length; i++) {
            TextView label = main.findViewById(TABS[i][1]);
            ImageView icon = main.findViewById(TABS[i][2]);
            // Both directions are checked: the current tab must be coloured and selected and every
            // other tab must not be, so a stale highlight also fails.
            assertEquals("tab " + i, i == tab, label.getCurrentTextColor() == theme);
            assertEquals("tab " + i, i == tab, icon.isSelected());
        }
    }

    @Test
    public void tabsSwitchPagesMeNeedsLoginAndBroadcastsSwitchTabs() {
        MainActivity main = launch(MainActivity.class);
        assertTab(main, 0);
        click(main, R.id.rl_activity_main_yw);
        assertTab(main, 1);
        click(main, R.id.rl_activity_main_ky);
        assertTab(main, 2);

        // Me without a saved user opens the login screen and stays on the current tab.
        click(main, R.id.rl_activity_main_me);
        assertStarted(main, LoginActivity.class);
        assertTab(main, 2);

        Context app = BaseApplication.getContext();
        // Broadcasts are sent through the application context, and the paused main looper must be
        // idled before the receiver runs and the tab changes.
        app.sendBroadcast(new Intent("activity.update.main.select"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTab(main, 0);
        // The activity.hdbm action picks its tab from the type extra: hdbm leads to tab 1 and fzjg
        // to tab 2.
        app.sendBroadcast(new Intent("activity.hdbm").putExtra("type", "hdbm"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTab(main, 1);
        app.sendBroadcast(new Intent("activity.hdbm").putExtra("type", "fzjg"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTab(main, 2);

        // With a user saved, the same click now reaches tab 3 instead of the login screen.
        loginAs(DIRECTOR);
        click(main, R.id.rl_activity_main_me);
        assertTab(main, 3);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        MainActivity main = launch(MainActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed, shows the warning toast and keeps the activity open.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次，退出程序", latestToast());
        assertFalse(main.isFinishing());

        // A second press after more than two seconds only warns again.
        ShadowToast.reset();
        // Sleeps 2.1 s of real time so the next press falls outside the two-second window and
        // counts as a new first press.
        Thread.sleep(2100);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次，退出程序", latestToast());
        assertFalse(main.isFinishing());

        // This press comes right after the previous one, inside the window, so it finishes the
        // activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionIsDownloadedFromTheServerAndOpensTheInstaller() throws Exception {
        // The installer intent is looked for on the application's shadow rather than on the
        // launched activity.
        Application app = (Application) BaseApplication.getContext();
        launch(MainActivity.class);
        Intent[] install = new Intent[1];
        // The one-element array lets the lambda keep the intent it finds; each check of the
        // condition both fetches and stores it.
        waitUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The installer is recognised by ACTION_VIEW together with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install[0].getType());

        // The saved file must equal, byte for byte, what the test server serves at
        // download/app-1.1.0.apk.
        File apk = new File(android.os.Environment.getExternalStorageDirectory(), "zjlmUpdate/com.pelmevex.app194772.apk");
        try (InputStream served = new URL(backend.baseUrl() + "download/app-1.1.0.apk").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification carries the download-finished text.
        Notification done = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("下载完成", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void equalOrLowerVersionDoesNothing() {
        Application app = (Application) BaseApplication.getContext();
        // Each pass offers versionNum as the server's version; both values must be ignored without
        // any sign to the user.
        for (String versionNum : new String[]{"1", "0"}) {
            backend.offerVersion("1", versionNum);
            launch(MainActivity.class);
            // Two settle calls give the start-up check and anything it might trigger time to
            // finish before asserting that nothing happened.
            settle();
            settle();
            assertNull(versionNum, shadowOf(app).getNextStartedActivity());
            // Not even the already-latest toast is shown for a check made at start.
            assertFalse(versionNum, ShadowToast.showedToast("当前已是最新版本!"));
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            assertTrue(versionNum, shadowOf(notifications).getAllNotifications().isEmpty());
        }
    }
}
