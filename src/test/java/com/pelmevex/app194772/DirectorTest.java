/*
 * Drives ApplyDirectorActivity against the test backend in its two modes, "sq" to apply and "xf"
 * to renew, then checks what reached the server through its order lookup. Each test logs in, opens
 * the form through openDirector, and waits until the fee text shows before it taps pickers or
 * submit. The picker and pay-screen helpers come from JoinTest. The server-down and refusal tests
 * check that the busy toast appears and that no screen is started.
 */
package com.pelmevex.app194772;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.view.activity.ApplyDirectorActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.pelmevex.app194772.JoinTest.assertPayOpened;
import static com.pelmevex.app194772.JoinTest.latestPopup;
import static com.pelmevex.app194772.JoinTest.pick;
import static com.pelmevex.app194772.JoinTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: applying for ("sq") and renewing ("xf") a standing director's membership. */
public class DirectorTest extends AppTestSupport {

    /**
     * The mode goes in the "type" extra of the intent that launch starts the activity with, so the
     * same form serves both applying and renewing.
     */
    static ApplyDirectorActivity openDirector(String mode) {
        Intent intent = new Intent(BaseApplication.getContext(), ApplyDirectorActivity.class);
        intent.putExtra("type", mode);
        return launch(ApplyDirectorActivity.class, intent);
    }

    /**
     * Asks the server for an order's amount and title by its number, so the assertions check what
     * was stored rather than what the form showed.
     */
    private JSONObject order(String orderNo) {
        return JSONObject.parseObject(post("app/selectOrderAmout", "orderNo=" + orderNo));
    }

    @Test
    public void memberAppliesWithAnotherBranchAndGoesToPay() {
        loginAs("13800000002");
        ApplyDirectorActivity form = openDirector("sq");
        // The form fills from asynchronous replies; polling until the fee reads "10000元/年" means
        // the reply has been applied before any field is read.
        waitUntil(() -> text(form, R.id.tv_activity_join_the_alliance_hf).equals("10000元/年"));
        assertEquals("李华", text(form, R.id.et_activity_join_the_alliance_name));
        assertEquals("常务理事", text(form, R.id.tv_activity_join_the_alliance_lx));
        assertEquals("民营企业", text(form, R.id.tv_activity_join_the_alliance_lb));
        assertEquals("金融服务专委会", text(form, R.id.tv_activity_join_the_alliance_fzjg));

        // The branch picker field is built from a separate reply, so a tap before it exists would
        // open nothing and the picks below would fail.
        JoinTest.waitForPicker(form, "window_fzjg");
        click(form, R.id.ll_activity_join_the_alliance_fzjg);
        // Row 2 of the first list, then row 0 of the second, chooses the branch whose name is
        // asserted next.
        pick(R.id.lv_double_list_1, 2);
        pick(R.id.lv_double_list_2, 0);
        assertEquals("青年企业家专委会", text(form, R.id.tv_activity_join_the_alliance_fzjg));
        click(form, R.id.btn_join_the_alliance_commit);
        // assertPayOpened checks the pay intent and returns its order number, which is then looked
        // up on the server for its amount and title.
        JSONObject order = order(assertPayOpened(form));
        assertEquals("10000.00", order.getString("orderAmount"));
        assertEquals("申请常务理事", order.getString("title"));
    }

    @Test
    public void directorRenewsKeepingTheBranch() {
        loginAs(DIRECTOR);
        ApplyDirectorActivity form = openDirector("xf");
        waitUntil(() -> text(form, R.id.tv_activity_join_the_alliance_hf).equals("10000元/年"));
        assertEquals("科技创新专委会", text(form, R.id.tv_activity_join_the_alliance_fzjg));
        click(form, R.id.ll_activity_join_the_alliance_fzjg);
        // In renew mode the branch stays as it was: tapping its row opens no popup.
        assertNull(latestPopup());
        click(form, R.id.btn_join_the_alliance_commit);
        assertEquals("会费续费（常务理事）", order(assertPayOpened(form)).getString("title"));
    }

    @Test
    public void serverDownShowsTheBusyMessageAndKeepsTheBranchPickerShut() {
        // The server drops out between loading the form and submitting it.
        loginAs("13800000002");
        ApplyDirectorActivity form = openDirector("sq");
        waitUntil(() -> text(form, R.id.tv_activity_join_the_alliance_hf).equals("10000元/年"));
        // Stopping the backend after the form has loaded makes only the submit fail; resetting the
        // toasts lets the wait see only the toast the submit raises.
        backend.stop();
        ShadowToast.reset();
        click(form, R.id.btn_join_the_alliance_commit);
        waitUntil(() -> "系统繁忙~".equals(latestToast()));
        // A failed submit starts no pay screen.
        assertNull(shadowOf(form).getNextStartedActivity());

        // Opened while it is down: no branch list came, so the branch picker does not open.
        ApplyDirectorActivity offline = openDirector("sq");
        // settle lets the failed loads finish before the tap, so a null popup means the picker was
        // never built, not that it is still loading.
        settle();
        click(offline, R.id.ll_activity_join_the_alliance_fzjg);
        assertNull(latestPopup());
    }

    @Test
    public void refusedApplicationsShowTheBusyMessageAndOpenNothing() {
        // A visitor may not apply, nor a standing director apply again: the server refuses the fee
        // and the order.
        for (String phone : new String[]{VISITOR, DIRECTOR}) {
            loginAs(phone);
            ShadowToast.reset();
            ApplyDirectorActivity form = openDirector("sq");
            // The refusal already shows when the form opens, so the toast is awaited before the
            // submit.
            waitUntil(() -> "系统繁忙~".equals(latestToast()));
            click(form, R.id.btn_join_the_alliance_commit);
            settle();
            assertNull(shadowOf(form).getNextStartedActivity());
        }
        // The status-1 order list stays empty, so neither refused submit created an order.
        assertEquals("[]", JSONObject.parseObject(post("app/selectOrderList", "pageSize=10&pageNum=1&status=1"))
                .getString("orderList"));
    }
}
