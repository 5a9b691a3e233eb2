/*
 * Covers the settings screen and logging out: the privacy and service agreement pages, the version
 * text, logout, and cancelling the account. Logout is checked on the main screen too: the pager
 * returns to the home tab and the me tab then asks for login. The second test shows that without a
 * user the exit button is hidden and cancelling only shows a toast, while a logged-in visitor's
 * account is cancelled and its user cleared.
 */
package com.pelmevex.app194772;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.util.Tool;
import com.pelmevex.app194772.view.activity.LoginActivity;
import com.pelmevex.app194772.view.activity.MainActivity;
import com.pelmevex.app194772.view.activity.SettingActivity;
import com.pelmevex.app194772.view.activity.WebViewActivity;

import org.junit.Test;

import static com.pelmevex.app194772.JoinTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 18: settings: the agreement pages, the version, logout and cancelling the account. */
public class SettingsTest extends AppTestSupport {

    @Test
    public void logoutClearsTheUserAndMeAsksForLoginAgain() {
        loginAs(DIRECTOR);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rl_activity_main_me);
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The me tab is page 3 of the main pager.
        assertEquals(3, pager.getCurrentItem());

        SettingActivity settings = launch(SettingActivity.class);
        assertEquals("v1.0", text(settings, R.id.tv_fragment_me_version));
        click(settings, R.id.rl_activity_setting_ys);
        Intent page = nextStarted(settings);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Constants.H5_FIRST_YS, page.getStringExtra("baseUrl"));
        click(settings, R.id.rl_activity_setting_fw);
        assertEquals(Constants.H5_FIRST_FW, nextStarted(settings).getStringExtra("baseUrl"));

        // Logout clears the stored user, finishes settings and moves the already running main
        // screen back to page 0.
        click(settings, R.id.btn_fragment_me_exit_user);
        assertEquals("退出成功~", latestToast());
        assertNull(Tool.getUser(BaseApplication.getContext()));
        assertTrue(settings.isFinishing());
        assertEquals(0, pager.getCurrentItem());
        // The home tab's own screen starts are drained first, so the next start read is the me
        // tab's.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the Home tab's own starts
        }
        click(main, R.id.rl_activity_main_me);
        // With no user the me tab opens the login screen instead of switching pages, so the pager
        // stays on 0.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void withoutUserThereIsNothingToLogOutOrCancel() {
        SettingActivity settings = launch(SettingActivity.class);
        // With no user, the exit button is hidden but still takes its space.
        assertEquals(View.INVISIBLE, settings.findViewById(R.id.btn_fragment_me_exit_user).getVisibility());
        click(settings, R.id.rl_activity_setting_zhzx);
        assertEquals("暂时没有要退出的用户", latestToast());

        loginAs(VISITOR);
        settings = launch(SettingActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_fragment_me_exit_user).getVisibility());
        click(settings, R.id.rl_activity_setting_zhzx);
        // For a logged-in member, cancelling the account succeeds and clears the stored user.
        assertEquals("您的账号已注销！", latestToast());
        assertNull(Tool.getUser(BaseApplication.getContext()));
    }
}
