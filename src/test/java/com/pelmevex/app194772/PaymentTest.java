/*
 * Checks paying an order on GoPayActivity and the AppPayResult screen it leads to. Orders come
 * either from the sign-up form or straight from the backend through post. openPay returns only
 * once the amount is shown, so clicks land after the order data has arrived. field reads private
 * fields by reflection so the WeChat API object can be inspected. Every outcome is checked both on
 * screen and on the server, by listing unpaid (status=1) or paid (status=0) orders. The result
 * screen's routing is tested by launching it directly with chosen status and type extras.
 */
package com.pelmevex.app194772;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.view.activity.ActivitySignUpActivity;
import com.pelmevex.app194772.view.activity.AppPayResult;
import com.pelmevex.app194772.view.activity.GoPayActivity;
import com.pelmevex.app194772.view.activity.MyActivityActivity;
import com.pelmevex.app194772.view.activity.MyJoinInActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.utils.ILog;
import com.tencent.mm.opensdk.utils.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: paying an order (GoPayActivity) and the result screen (AppPayResult). */
public class PaymentTest extends AppTestSupport {

    /**
     * Reads the shown text of a TextView found by id on the given screen.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The pay screen as the sign-up form or a membership screen opens it, amount shown. */
    private static GoPayActivity openPay(Intent intent) {
        GoPayActivity pay = launch(GoPayActivity.class, intent);
        // The regex wants digits, a dot and exactly two decimals, as in "200.00". While the text
        // is still empty the match fails, so waitUntil keeps waiting.
        waitUntil(() -> text(pay, R.id.tv_go_pay_money).matches("\\d+\\.\\d\\d"));
        return pay;
    }

    /**
     * Builds the extras the app passes to the pay screen. With xxPay "yes" the offline row shows,
     * as the membership tests assert; the sign-up form sends "no", which hides it.
     */
    private static Intent payIntent(String orderNo, String type, String xxPay) {
        Intent i = new Intent(BaseApplication.getContext(), GoPayActivity.class);
        i.putExtra("orderNo", orderNo);
        i.putExtra("type", type);
        i.putExtra("xxPay", xxPay);
        return i;
    }

    /** The named field of of, declared by its class or a superclass. */
    private static Object field(Object of, String name) {
        // Walks from the object's own class up through its superclasses, so the most derived
        // declaration of a name wins. A NoSuchFieldException only moves the search one class up.
        for (Class<?> c = of.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(of);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                // An access failure ends the search at once as a test failure instead of going on
                // to the superclasses.
                throw new AssertionError(e);
            }
        }
        // Reached once the walk passes Object and getSuperclass answers null.
        throw new AssertionError("no field " + name);
    }

    private String unpaid() {
        // Lists the first page of up to ten unpaid orders as raw JSON. Callers search it with
        // contains, so an order beyond the first ten would not be found.
        return post("app/selectOrderList", "pageSize=10&pageNum=1&status=1");
    }

    /**
     * Opens the result screen directly. A null status or type is simply put as a null extra, which
     * the routing test relies on.
     */
    private static AppPayResult result(String status, String type) {
        Intent i = new Intent(BaseApplication.getContext(), AppPayResult.class);
        i.putExtra("status", status);
        i.putExtra("type", type);
        return launch(AppPayResult.class, i);
    }

    @Test
    public void signedUpMemberPaysActivityByWeChatThenAlipayBothEndUnpaid() {
        loginAs(DIRECTOR);
        // Activity "2" is a paid one, so the form's commit leads to the pay screen with an order
        // number.
        ActivitySignUpActivity form = SignUpTest.openForm("2");
        click(form, R.id.btn_join_the_alliance_commit);
        Intent toPay = nextStarted(form);
        String orderNo = toPay.getStringExtra("orderNo");

        GoPayActivity pay = openPay(toPay);
        assertEquals("200.00", text(pay, R.id.tv_go_pay_money));
        // The form sent xxPay "no", so the offline payment row is hidden.
        assertEquals(android.view.View.GONE, pay.findViewById(R.id.rl_activity_go_pay_order_xx).getVisibility());
        // WeChat (preselected): the server's pay data goes to the real SDK, which finds no WeChat app.
        List<String> sdkErrors = new ArrayList<>();
        // The WeChat SDK's logger is replaced so its error messages can be collected; the other
        // levels are dropped.
        Log.setLogImpl(new ILog() {
            public void v(String t, String m) { }
            public void d(String t, String m) { }
            public void i(String t, String m) { }
            public void w(String t, String m) { }
            public void e(String t, String m) { sdkErrors.add(m); }
        });
        click(pay, R.id.btn_activity_go_pay_now_pay);
        // The pay button sends the server's pay data to the SDK, and the first error it logs ends
        // the wait.
        waitUntil(() -> !sdkErrors.isEmpty());
        // The capturing logger is swapped out again as soon as the error has arrived.
        Log.setLogImpl(null);
        assertEquals("sendReq failed for wechat app signature check failed", sdkErrors.get(0));
        // The private api field holds the SDK object the screen built, which is read here to check
        // its app id and whether the app is installed.
        IWXAPI api = (IWXAPI) field(pay, "api");
        assertEquals("wx5f0c1d2e3b4a6978", field(api, "appId"));
        assertFalse(api.isWXAppInstalled());
        // A failed WeChat send leaves the pay screen where it was, and it starts nothing.
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertTrue(unpaid().contains(orderNo));

        // Opening the same Intent again gives a fresh pay screen for the same order number.
        GoPayActivity again = openPay(toPay);
        click(again, R.id.rl_activity_go_pay_order_zfb);
        click(again, R.id.btn_activity_go_pay_now_pay);
        Intent outcome = nextStarted(again);
        assertEquals(AppPayResult.class.getName(), outcome.getComponent().getClassName());
        // In this setup the Alipay path hands the result screen status "no", along with the
        // order's type and number.
        assertEquals("no", outcome.getStringExtra("status"));
        assertEquals("hdbm", outcome.getStringExtra("type"));
        assertEquals(orderNo, outcome.getStringExtra("orderNo"));
        AppPayResult failed = launch(AppPayResult.class, outcome);
        assertEquals("支付失败！", text(failed, R.id.tv_pay_msg));
        assertEquals("继续支付", text(failed, R.id.btn_pay_next));
        // On a failure, the next button only finishes the result screen, which returns the member
        // to the pay screen.
        click(failed, R.id.btn_pay_next);
        assertTrue(failed.isFinishing());
        assertTrue(unpaid().contains(orderNo));
    }

    @Test
    public void membershipOrderPaidOfflineShowsSuccessAndIsPaidOffline() {
        loginAs("13800000002");
        // Creates a membership order directly on the server, with orderSource 1, flag 2 and an
        // empty feeId, and keeps its number.
        String orderNo = JSON.parseObject(post("app/createOrder", "orderSource=1&flag=2&feeId=")).getString("orderNo");
        GoPayActivity pay = openPay(payIntent(orderNo, "jrlmAndsqls", "yes"));
        assertEquals(android.view.View.VISIBLE, pay.findViewById(R.id.rl_activity_go_pay_order_xx).getVisibility());
        click(pay, R.id.rl_activity_go_pay_order_xx);
        click(pay, R.id.btn_activity_go_pay_now_pay);
        Intent outcome = nextStarted(pay);
        assertEquals("yes", outcome.getStringExtra("status"));
        assertEquals(orderNo, outcome.getStringExtra("orderNo"));
        // status=0 lists paid orders. The newest paid order is expected first and must be this
        // one, marked as paid offline.
        JSONObject paid = JSON.parseObject(post("app/selectOrderList", "pageSize=10&pageNum=1&status=0"))
                .getJSONArray("orderList").getJSONObject(0);
        assertEquals(orderNo, paid.getString("order_no"));
        assertEquals("线下支付", paid.getString("payWay"));

        AppPayResult done = launch(AppPayResult.class, outcome);
        assertEquals("支付成功！", text(done, R.id.tv_pay_msg));
        assertEquals("查看我的加盟", text(done, R.id.btn_pay_next));
        // On success for type jrlmAndsqls, the next button opens the member's join screen and
        // closes the result screen.
        click(done, R.id.btn_pay_next);
        assertEquals(MyJoinInActivity.class.getName(), nextStarted(done).getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    @Test
    public void payMethodSelectionAndFastClickWindow() {
        loginAs("13800000002");
        String orderNo = JSON.parseObject(post("app/createOrder", "orderSource=1&flag=2&feeId=")).getString("orderNo");
        GoPayActivity pay = openPay(payIntent(orderNo, "jrlmAndsqls", "yes"));
        // Alipay chosen, then offline, then Alipay again: the last choice is what pays.
        click(pay, R.id.rl_activity_go_pay_order_xx);
        click(pay, R.id.rl_activity_go_pay_order_zfb);
        click(pay, R.id.btn_activity_go_pay_now_pay);
        assertEquals("no", nextStarted(pay).getStringExtra("status"));
        // A second tap inside the 5 s window, offline now chosen, sends nothing.
        click(pay, R.id.rl_activity_go_pay_order_xx);
        click(pay, R.id.btn_activity_go_pay_now_pay);
        // settle lets any queued work run, so the null check below is not just early.
        settle();
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertTrue(unpaid().contains(orderNo));
        // A pay screen for an order already paid shows the refusal.
        post("app/createOfflinePay", "orderNo=" + orderNo);
        launch(GoPayActivity.class, payIntent(orderNo, "jrlmAndsqls", "yes"));
        waitUntil(() -> "系统繁忙~".equals(latestToast()));
    }

    @Test
    public void backAsksToConfirmBeforeLeaving() {
        loginAs("13800000002");
        String orderNo = JSON.parseObject(post("app/createOrder", "orderSource=1&flag=2&feeId=")).getString("orderNo");
        GoPayActivity pay = openPay(payIntent(orderNo, "jrlmAndsqls", "yes"));
        // Back shows a confirmation dialog. Its right button only closes the dialog, and its left
        // button leaves the pay screen.
        click(pay, R.id.rl_app_return);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确认要放弃支付吗？", ((TextView) ask.findViewById(R.id.tv_dialog_app_title)).getText().toString());
        ask.findViewById(R.id.tv_dialog_app_right).performClick();
        assertFalse(ask.isShowing());
        assertFalse(pay.isFinishing());
        click(pay, R.id.rl_app_return);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_app_left).performClick();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void resultScreenNextAndReturnButtonsRouteByTypeAndStatus() {
        // A successful activity sign-up payment (hdbm) routes to the member's activities screen.
        AppPayResult hdbm = result("yes", "hdbm");
        assertEquals("查看报名活动", text(hdbm, R.id.btn_pay_next));
        click(hdbm, R.id.btn_pay_next);
        assertEquals(MyActivityActivity.class.getName(), nextStarted(hdbm).getComponent().getClassName());

        // A type the screen does not know leaves the next button without an action.
        AppPayResult other = result("yes", "vip");
        click(other, R.id.btn_pay_next);
        assertNull(shadowOf(other).getNextStartedActivity());
        assertFalse(other.isFinishing());
        // So does a success without a type, or a screen opened without a status.
        for (AppPayResult bare : new AppPayResult[]{result("yes", null), result(null, null)}) {
            click(bare, R.id.btn_pay_next);
            assertNull(shadowOf(bare).getNextStartedActivity());
            assertFalse(bare.isFinishing());
        }

        // Return closes the screen and tells the main screen to switch tabs, whatever the outcome.
        AppPayResult no = result("no", "hdbm");
        click(no, R.id.btn_pay_return);
        assertTrue(no.isFinishing());
        // get(0) takes the first broadcast the application has recorded.
        assertEquals("activity.update.main.select",
                shadowOf((android.app.Application) BaseApplication.getContext()).getBroadcastIntents().get(0).getAction());
    }
}
