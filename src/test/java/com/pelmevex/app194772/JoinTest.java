/*
 * Tests JoinTheAllianceActivity against the test backend and holds static helpers that
 * DirectorTest also imports: reading and typing field text, the latest popup, picking rows in it,
 * waiting for picker fields and checking the pay intent. A test logs in, opens the form with
 * openJoin, chooses category then level with chooseTypes, which waits for the fee the server gives
 * for that pair, fills fields and submits. assertPayOpened then yields the order number, which
 * order looks up on the server. The server-down test stops the shared backend field and starts a
 * new server in its place.
 */
package com.pelmevex.app194772;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.view.activity.GoPayActivity;
import com.pelmevex.app194772.view.activity.JoinTheAllianceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: joining the alliance (JoinTheAllianceActivity), and the helpers of the membership forms. */
public class JoinTest extends AppTestSupport {

    /**
     * The cast to TextView also covers EditText, so it reads both labels and inputs; an id missing
     * from the screen throws a NullPointerException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Robolectric's application shadow records the last popup shown; it is null when none has been
     * shown.
     */
    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps row position of the list listId in the popup on show. */
    static void pick(int listId, int position) {
        PopupWindow popup = latestPopup();
        // Fails at once when the tap that should have opened the popup did not.
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(listId);
        // The row view comes straight from the adapter with no recycled view, and the position
        // also serves as the id; idling then runs whatever the click posted.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The order's amount and title as the server has them. */
    JSONObject order(String orderNo) {
        return JSON.parseObject(post("app/selectOrderAmout", "orderNo=" + orderNo));
    }

    /** The pay screen started from form on its new order; answers the order number. */
    static String assertPayOpened(Activity form) {
        // nextStarted gives the next intent the form started; the "type" and "xxPay" extras are
        // those both membership forms set for a new order.
        Intent pay = nextStarted(form);
        assertEquals(GoPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("jrlmAndsqls", pay.getStringExtra("type"));
        assertEquals("yes", pay.getStringExtra("xxPay"));
        return pay.getStringExtra("orderNo");
    }

    /** The join form once both of its replies (member, drop-down values) have landed. */
    static JoinTheAllianceActivity openJoin(String phone) {
        // The phone field fills from the member reply and the category picker from the type reply;
        // they arrive separately, so both are awaited.
        JoinTheAllianceActivity join = launch(JoinTheAllianceActivity.class);
        waitUntil(() -> text(join, R.id.tv_activity_join_the_alliance_phone).equals(phone));
        waitForPicker(join, "window_lb");
        return join;
    }

    /** Waits until the form's picker field is built (from the selectType reply). */
    static void waitForPicker(Activity form, String field) {
        waitUntil(() -> {
            try {
                // The picker is a private field read by reflection; a misspelt field name throws
                // AssertionError at once instead of waiting.
                java.lang.reflect.Field f = form.getClass().getDeclaredField(field);
                f.setAccessible(true);
                return f.get(form) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Picks category and level (rows of the seed's lists) and waits for the fee. */
    static void chooseTypes(JoinTheAllianceActivity join, int category, int level) {
        // Category goes first, since the form refuses the level picker until a category is chosen;
        // both popups use lv_double_list_1.
        click(join, R.id.ll_activity_join_the_alliance_lb);
        pick(R.id.lv_double_list_1, category);
        click(join, R.id.ll_activity_join_the_alliance_lx);
        pick(R.id.lv_double_list_1, level);
        // The fee text fills only after the server answers for the chosen pair.
        waitUntil(() -> text(join, R.id.tv_activity_release_brand_ll_hf).length() > 0);
    }

    @Test
    public void visitorJoinsWithBranchAndGoesToPay() {
        loginAs(VISITOR);
        JoinTheAllianceActivity join = openJoin(VISITOR);
        assertEquals("赵强", text(join, R.id.et_activity_join_the_alliance_name));

        // Category row 1 with level row 1 gives 国有企业 and 企业用户, with a fee of 3600元/年, which the
        // order amount below repeats as "3600.00".
        chooseTypes(join, 1, 1);
        assertEquals("国有企业", text(join, R.id.tv_activity_join_the_alliance_lb));
        assertEquals("企业用户", text(join, R.id.tv_activity_join_the_alliance_lx));
        assertEquals("3600元/年(企业用户（国有企业）年费)", text(join, R.id.tv_activity_release_brand_ll_hf));

        click(join, R.id.ll_activity_join_the_alliance_fzjg);
        pick(R.id.lv_double_list_1, 1);
        pick(R.id.lv_double_list_2, 0);
        assertEquals("国际贸易专委会", text(join, R.id.tv_activity_join_the_alliance_fzjg));
        type(join, R.id.et_activity_join_the_alliance_szgs, "强盛商贸有限公司");
        type(join, R.id.et_activity_join_the_alliance_zw, "经理");

        click(join, R.id.btn_join_the_alliance_commit);
        String orderNo = assertPayOpened(join);
        JSONObject order = order(orderNo);
        assertEquals("3600.00", order.getString("orderAmount"));
        assertEquals("加入联盟（企业用户）", order.getString("title"));

        // Paid offline and passed: the member has what the form sent.
        post("app/createOfflinePay", "orderNo=" + orderNo);
        // Passing the review ("1") of the order paid offline raises the member to level 2, with
        // the category, branch, company and position the form sent.
        backend.review("order", orderNo, "1", "");
        JSONObject m = JSON.parseObject(post("app/getMemberInfo", "")).getJSONObject("memberInfo");
        assertEquals("2", m.getString("level"));
        assertEquals("国有企业", m.getString("categoryText"));
        assertEquals("国际贸易专委会", m.getString("committeeText"));
        assertEquals("强盛商贸有限公司", m.getString("company"));
        assertEquals("经理", m.getString("position"));
    }

    @Test
    public void formChecksRunInOrderAndFeeFollowsBothTypes() {
        loginAs(VISITOR);
        JoinTheAllianceActivity join = openJoin(VISITOR);
        // The checks run in the order category, level, name, company, and each submit shows only
        // the first that fails.
        click(join, R.id.btn_join_the_alliance_commit);
        assertEquals("请选择类别", latestToast());
        click(join, R.id.ll_activity_join_the_alliance_lx);
        // The level picker will not open before a category is chosen.
        assertEquals("请先选择类别", latestToast());

        click(join, R.id.ll_activity_join_the_alliance_lb);
        pick(R.id.lv_double_list_1, 0);
        click(join, R.id.btn_join_the_alliance_commit);
        assertEquals("请选择级别", latestToast());
        click(join, R.id.ll_activity_join_the_alliance_lx);
        pick(R.id.lv_double_list_1, 0);
        // Category row 0 with level row 0 gives a fee starting "1000元/年".
        waitUntil(() -> text(join, R.id.tv_activity_release_brand_ll_hf).startsWith("1000元/年"));

        // A new category clears the level and the fee; the next level fetches the fee of the pair.
        chooseTypes(join, 2, 1);
        assertEquals("4500元/年(企业用户（外资企业）年费)", text(join, R.id.tv_activity_release_brand_ll_hf));
        // Choosing another category blanks the fee and puts the level label back to its prompt, so
        // a submit fails on the level again.
        click(join, R.id.ll_activity_join_the_alliance_lb);
        pick(R.id.lv_double_list_1, 1);
        assertEquals("", text(join, R.id.tv_activity_release_brand_ll_hf));
        assertEquals("请选择级别", text(join, R.id.tv_activity_join_the_alliance_lx));
        click(join, R.id.btn_join_the_alliance_commit);
        assertEquals("请选择级别", latestToast());

        click(join, R.id.ll_activity_join_the_alliance_lx);
        pick(R.id.lv_double_list_1, 0);
        // With the name blanked, that check fails before the company check.
        type(join, R.id.et_activity_join_the_alliance_name, "");
        click(join, R.id.btn_join_the_alliance_commit);
        assertEquals("请输入真实姓名", latestToast());
        type(join, R.id.et_activity_join_the_alliance_name, "赵强");
        click(join, R.id.btn_join_the_alliance_commit);
        assertEquals("请输入所在公司", latestToast());
        // None of the failed submits started a screen.
        assertNull(shadowOf(join).getNextStartedActivity());
    }

    @Test
    public void serverDownKeepsThePickersShutAndTheSubmitShowsTheBusyMessage() {
        loginAs(VISITOR);
        // Opened while the server is down: no drop-down values came, so the pickers do not open.
        backend.stop();
        ShadowToast.reset();
        JoinTheAllianceActivity offline = launch(JoinTheAllianceActivity.class);
        waitUntil(() -> "系统繁忙~".equals(latestToast()));
        // Neither picker was built, so neither tap opens a popup.
        click(offline, R.id.ll_activity_join_the_alliance_fzjg);
        click(offline, R.id.ll_activity_join_the_alliance_lb);
        assertNull(latestPopup());

        // The server drops out between filling the form and submitting it.
        backend = BackendServer.start(java.net.URI.create(Constants.BASE_TEST).getPort());
        loginAs(VISITOR);
        JoinTheAllianceActivity join = openJoin(VISITOR);
        chooseTypes(join, 0, 0);
        type(join, R.id.et_activity_join_the_alliance_szgs, "强盛商贸有限公司");
        backend.stop();
        ShadowToast.reset();
        click(join, R.id.btn_join_the_alliance_commit);
        waitUntil(() -> "系统繁忙~".equals(latestToast()));
        assertNull(shadowOf(join).getNextStartedActivity());
    }

    @Test
    public void memberAlreadyInForceIsRefusedByTheServer() {
        loginAs(DIRECTOR);
        JoinTheAllianceActivity join = openJoin(DIRECTOR);
        // The company is prefilled from the member's record.
        assertEquals("明远科技有限公司", text(join, R.id.et_activity_join_the_alliance_szgs));
        chooseTypes(join, 0, 0);
        click(join, R.id.btn_join_the_alliance_commit);
        waitUntil(() -> "系统繁忙~".equals(latestToast()));
        assertNull(shadowOf(join).getNextStartedActivity());
        // The refusal leaves no status-1 order behind.
        assertTrue(post("app/selectOrderList", "pageSize=10&pageNum=1&status=1").contains("\"orderList\":[]"));
    }
}
