/*
 * Checks LogoActivity's first run: the privacy dialog, its agree button leading to the guide and
 * storing that the first run is over, and a later launch going straight to MainActivity with
 * "codeUpdate" in its "id" extra. The second test follows the dialog's two links to their web
 * pages. Both launches in the first test share the app's preferences, which is why the second one
 * skips the dialog.
 */
package com.pelmevex.app194772;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.view.activity.LogoActivity;
import com.pelmevex.app194772.view.activity.MainActivity;
import com.pelmevex.app194772.view.activity.WebViewActivity;
import com.pelmevex.app194772.view.activity.YinDaoPagerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 1: the first run's privacy dialog and guide, and later runs straight to MainActivity. */
public class LaunchTest extends AppTestSupport {

    @Test
    public void firstRunShowsPrivacyDialogThenGuideThenMain() {
        LogoActivity logo = launch(LogoActivity.class);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());

        // Agreeing closes the dialog, starts YinDaoPagerActivity and stores false under
        // "fristloadone" in the "check" preferences; reading it with default true proves the key
        // was written.
        privacy.findViewById(R.id.btn_dialog_first_know).performClick();
        assertFalse(privacy.isShowing());
        Intent guide = nextStarted(logo);
        assertEquals(YinDaoPagerActivity.class.getName(), guide.getComponent().getClassName());
        assertFalse(BaseApplication.getContext().getSharedPreferences("check", Context.MODE_PRIVATE)
                .getBoolean("fristloadone", true));

        // With the flag stored, this launch skips the dialog.
        LogoActivity again = launch(LogoActivity.class);
        Intent main = nextStarted(again);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("codeUpdate", main.getStringExtra("id"));
    }

    @Test
    public void privacyLinksOpenTheirPages() {
        LogoActivity logo = launch(LogoActivity.class);
        Dialog privacy = ShadowDialog.getLatestDialog();
        android.widget.TextView text = privacy.findViewById(R.id.tv_dialog_first_ys_text_1);
        // The links are the ClickableSpans of the dialog text; calling onClick on them does what a
        // tap does.
        android.text.style.ClickableSpan[] links = ((android.text.Spanned) text.getText())
                .getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        assertEquals(2, links.length);
        // In span order, the first link opens H5_FIRST_YS and the second H5_FIRST_FW.
        links[0].onClick(text);
        Intent page = nextStarted(logo);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Constants.H5_FIRST_YS, page.getStringExtra("baseUrl"));
        links[1].onClick(text);
        assertEquals(Constants.H5_FIRST_FW, nextStarted(logo).getStringExtra("baseUrl"));
    }
}
