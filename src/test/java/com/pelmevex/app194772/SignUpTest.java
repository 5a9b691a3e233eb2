/*
 * Tests the activity sign-up form. openForm, shared with PaymentTest, opens the form for an
 * activity id and waits until the member's details are filled in. The tests then commit and check
 * where the form goes (pay, my activities, my orders) and what the server recorded, through its
 * sign-up and order lists. Other cases cover the form's field checks in order, the server being
 * down, and an ended activity.
 */
package com.pelmevex.app194772;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.view.activity.ActivitySignUpActivity;
import com.pelmevex.app194772.view.activity.GoPayActivity;
import com.pelmevex.app194772.view.activity.MyActivityActivity;
import com.pelmevex.app194772.view.activity.MyOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: the activity sign-up form (ActivitySignUpActivity). */
public class SignUpTest extends AppTestSupport {

    /** The form as the activity page opens it for activity id, once its member info has landed. */
    static ActivitySignUpActivity openForm(String id) {
        Intent intent = new Intent(BaseApplication.getContext(), ActivitySignUpActivity.class);
        intent.putExtra("id", id);
        ActivitySignUpActivity form = launch(ActivitySignUpActivity.class, intent);
        TextView phone = form.findViewById(R.id.tv_activity_join_the_alliance_phone);
        // The phone row is filled from the member info request, so non-empty text shows the form
        // is ready.
        waitUntil(() -> phone.getText().length() > 0);
        return form;
    }

    static String field(ActivitySignUpActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    static void type(ActivitySignUpActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static void assertNext(ActivitySignUpActivity form, Class<?> type) {
        assertEquals(type.getName(), nextStarted(form).getComponent().getClassName());
    }

    private JSONObject latestSignUp() {
        // The newest sign-up comes first in the server's activityAuditLis array.
        return JSON.parseObject(post("app/selectActivityAuditList", "pageSize=10&pageNum=1"))
                .getJSONArray("activityAuditLis").getJSONObject(0);
    }

    @Test
    public void directorSignsUpForPaidActivityAndGoesToPay() {
        loginAs(DIRECTOR);
        // Activity "2" is paid, so committing creates an order and opens the pay screen.
        ActivitySignUpActivity form = openForm("2");
        assertEquals("张明", field(form, R.id.et_activity_join_the_alliance_name));
        assertEquals("明远科技有限公司", field(form, R.id.et_activity_join_the_alliance_szgs));
        assertEquals("董事长", field(form, R.id.et_activity_join_the_alliance_zw));
        assertEquals(DIRECTOR, field(form, R.id.tv_activity_join_the_alliance_phone));
        type(form, R.id.et_activity_sign_up_remarks, "两人同行");

        click(form, R.id.btn_join_the_alliance_commit);
        Intent pay = nextStarted(form);
        assertEquals(GoPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("hdbm", pay.getStringExtra("type"));
        // The sign-up path always hides the offline payment choice.
        assertEquals("no", pay.getStringExtra("xxPay"));
        String orderNo = pay.getStringExtra("orderNo");
        JSONObject signUp = latestSignUp();
        assertEquals("2", signUp.getString("activityId"));
        assertEquals("待支付", signUp.getString("status"));
        // The new order number appears in the raw unpaid order list.
        assertTrue(post("app/selectOrderList", "pageSize=10&pageNum=1&status=1").contains("\"order_no\":\"" + orderNo + "\""));
    }

    @Test
    public void signUpWithTheServerDownShowsTheBusyMessageAndStays() {
        loginAs(DIRECTOR);
        ActivitySignUpActivity form = openForm("2");
        backend.stop();
        // Old toasts are cleared so an earlier busy message cannot satisfy the wait.
        ShadowToast.reset();
        click(form, R.id.btn_join_the_alliance_commit);
        waitUntil(() -> "系统繁忙~".equals(latestToast()));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void formChecksStopTheSubmitInFieldOrder() {
        loginAs(VISITOR);
        ActivitySignUpActivity form = openForm("1");
        assertEquals("赵强", field(form, R.id.et_activity_join_the_alliance_name));
        // Name, company and position are checked in that order. With the name prefilled and the
        // company empty, the company message shows first.
        click(form, R.id.btn_join_the_alliance_commit);
        assertEquals("请输入所在公司", latestToast());
        // Blanking the name while supplying the company proves the name check runs before the
        // position check.
        type(form, R.id.et_activity_join_the_alliance_name, "");
        type(form, R.id.et_activity_join_the_alliance_szgs, "某公司");
        click(form, R.id.btn_join_the_alliance_commit);
        assertEquals("请输入真实姓名", latestToast());
        type(form, R.id.et_activity_join_the_alliance_name, "赵强");
        click(form, R.id.btn_join_the_alliance_commit);
        assertEquals("请输入职位", latestToast());
        // After the three refusals nothing was started, and the server holds no sign-up.
        settle();
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals("[]", JSON.parseObject(post("app/selectActivityAuditList", "pageSize=10&pageNum=1"))
                .getJSONArray("activityAuditLis").toJSONString());
    }

    @Test
    public void orderStatusRoutesToMyActivitiesOrMyOrders() {
        loginAs(DIRECTOR);
        // Free activity: signed up, under review, on to my activities.
        ActivitySignUpActivity free = openForm("1");
        // Activity "1" is free, so committing signs up directly and goes to the member's
        // activities.
        click(free, R.id.btn_join_the_alliance_commit);
        assertNext(free, MyActivityActivity.class);
        assertEquals("报名成功", latestToast());
        assertTrue(free.isFinishing());
        assertEquals("审核中", latestSignUp().getString("status"));

        // A paid activity whose order is still unpaid: on to my orders, no second order.
        post("app/createActivityOrder", "name=a&company=b&position=c&orderSource=1&activityId=3&remarks=");
        ActivitySignUpActivity again = openForm("3");
        click(again, R.id.btn_join_the_alliance_commit);
        assertNext(again, MyOrderActivity.class);
        // The form routes to my orders and creates no second unpaid order.
        assertEquals(1, JSON.parseObject(post("app/selectOrderList", "pageSize=10&pageNum=1&status=1"))
                .getJSONArray("orderList").size());

        // An ended activity is refused: the screen shows its busy message and stays.
        ActivitySignUpActivity ended = openForm("4");
        // Activity "4" has ended; the server refuses it and the form shows the busy message and
        // stays.
        click(ended, R.id.btn_join_the_alliance_commit);
        waitUntil(() -> "系统繁忙~".equals(latestToast()));
        assertNull(shadowOf(ended).getNextStartedActivity());
    }
}
