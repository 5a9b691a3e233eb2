/*
 * Drives the member equity page's apply button for each kind of logged-in account and checks where
 * it leads: a join prompt, the director application screen, a toast, or the busy message when the
 * server is down. openEquity builds the page's intent. apply logs a phone in, clears old toasts,
 * clicks and waits for any visible outcome. joinUnderReview posts a join order and its offline
 * payment, so the logged-in visitor has a join waiting for review. Toasts and dialogs are read
 * from Robolectric's shadows, so each check reads the latest one right after its click.
 */
package com.pelmevex.app194772;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.view.activity.ApplyDirectorActivity;
import com.pelmevex.app194772.view.activity.JoinTheAllianceActivity;
import com.pelmevex.app194772.view.activity.MemberEquityActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 15: the member equity page's apply button, routed by the member's level and review state. */
public class MemberEquityTest extends AppTestSupport {

    /**
     * The isShow extra decides whether the apply button is visible ("hidden" gives GONE, as the
     * last check shows). Level is always "0", so the different outcomes come from the logged-in
     * account and not from this extra.
     */
    static MemberEquityActivity openEquity(String isShow) {
        Intent intent = new Intent(BaseApplication.getContext(), MemberEquityActivity.class);
        intent.putExtra("isShow", isShow);
        intent.putExtra("level", "0");
        return launch(MemberEquityActivity.class, intent);
    }

    /** Logs phone in, taps apply and answers the page once the server's reply has shown something. */
    private MemberEquityActivity apply(String phone) {
        loginAs(phone);
        // Clearing the toasts first means latestToast reflects only this click's reply, not one
        // left by login or by an earlier apply in the same test.
        ShadowToast.reset();
        MemberEquityActivity page = openEquity("show");
        click(page, R.id.btn_join_the_alliance_commit);
        // The reply comes back asynchronously, so this waits for whichever of the three outcomes
        // the account gets. peek leaves the started intent queued for the caller's
        // getNextStartedActivity.
        waitUntil(() -> latestToast() != null || ShadowDialog.getLatestDialog() != null
                || shadowOf(page).peekNextStartedActivity() != null);
        return page;
    }

    /** A visitor's join order made and paid offline, so that it waits for review. */
    static String joinUnderReview(AppTestSupport test) {
        // createOfflinePay needs the order number that createOrderJrlm returns, so the two posts
        // must run in this order under the visitor's session.
        String orderNo = JSONObject.parseObject(test.post("app/createOrderJrlm",
                "name=" + enc("赵强") + "&company=" + enc("强盛商贸") + "&position=&branchIds=1,101&type=1&category=1&feeId=11&orderSource=1"))
                .getString("orderNo");
        test.post("app/createOfflinePay", "orderNo=" + orderNo);
        return orderNo;
    }

    @Test
    public void visitorIsAskedToJoinFirstAndGoesToTheJoinForm() {
        MemberEquityActivity page = apply(VISITOR);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您还不是星河会用户，请先加入星河会用户再申请常务理事", text(dialog.findViewById(R.id.tv_dialog_app_title)));
        dialog.findViewById(R.id.tv_dialog_app_right).performClick();
        assertEquals(JoinTheAllianceActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    private static String text(View v) {
        return ((android.widget.TextView) v).getText().toString();
    }

    @Test
    public void levelAndReviewStateRouteTheApplyButton() {
        Intent next = shadowOf(apply("13800000002")).getNextStartedActivity();
        assertEquals(ApplyDirectorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sq", next.getStringExtra("type"));

        // The enterprise-level account and the director each get a toast and no started screen.
        assertNull(shadowOf(apply("13800000003")).getNextStartedActivity());
        assertEquals("您已经是企业级用户，即享受常务理事的权益", latestToast());
        assertNull(shadowOf(apply(DIRECTOR)).getNextStartedActivity());
        assertEquals("您已经是常务理事，无需再次申请！", latestToast());

        // The visitor must be logged in before the order is posted, so the order belongs to them.
        // After that the same apply gives the under-review toast and no join dialog.
        loginAs(VISITOR);
        joinUnderReview(this);
        apply(VISITOR);
        assertEquals("您的申请正在审核中，请等待审核", latestToast());
        assertNull(ShadowDialog.getLatestDialog());

        assertEquals(View.GONE, openEquity("hidden").findViewById(R.id.btn_join_the_alliance_commit).getVisibility());
    }

    @Test
    public void applyWithTheServerDownShowsTheBusyMessage() {
        loginAs(DIRECTOR);
        MemberEquityActivity page = openEquity("show");
        // The backend stops only after the page has opened, so only the click's request fails.
        backend.stop();
        ShadowToast.reset();
        click(page, R.id.btn_join_the_alliance_commit);
        waitUntil(() -> "系统繁忙~".equals(latestToast()));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
