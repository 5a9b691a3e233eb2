/*
 * Checks MyOrderActivity's unpaid and paid tabs, each a fragment found by class through page().
 * Tests first create orders as the visitor by posting the join and activity forms, keeping their
 * numbers in fields. They then match rows and payment intents against those numbers. Paying
 * offline on the server, then refreshing, shows an order moving between tabs; a run without login
 * shows the failure path stopping the spinner.
 */
package com.pelmevex.app194772;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app194772.view.activity.GoPayActivity;
import com.pelmevex.app194772.view.activity.MyOrderActivity;
import com.pelmevex.app194772.view.fragment.OrderWzfFragment;
import com.pelmevex.app194772.view.fragment.OrderYzfFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 23: my orders, unpaid and paid tabs; an unpaid one opens the payment screen. */
public class MyOrdersTest extends ListTestSupport {

    /**
     * Set by twoUnpaidOrders, so the tests can match rows and intents to the exact order numbers.
     */
    private String joinOrder;
    private String activityOrder;

    /** The visitor applies to join (a membership order) and signs up for a paid activity. */
    private void twoUnpaidOrders() {
        loginAs(VISITOR);
        joinOrder = applyToJoin();
        // Signing up for paid activity 2 creates an order whose number sits under activityOrder in
        // the reply.
        activityOrder = JSON.parseObject(post("app/createActivityOrder", "name=" + enc("赵强") + "&company=" + enc("强盛商贸")
                + "&position=" + enc("经理") + "&orderSource=1&activityId=2&remarks="))
                .getJSONObject("activityOrder").getString("orderNo");
    }

    private String applyToJoin() {
        return JSON.parseObject(post("app/createOrderJrlm", "name=" + enc("赵强") + "&company=" + enc("强盛商贸")
                + "&position=" + enc("经理") + "&branchIds=&type=1&category=1&feeId=11&orderSource=1")).getString("orderNo");
    }

    private static String orderNo(View row) {
        return text(row, R.id.tv_item_order_no);
    }

    @Test
    public void unpaidOrdersOpenThePaymentScreenByTheirKind() {
        twoUnpaidOrders();
        MyOrderActivity screen = launch(MyOrderActivity.class);
        RecyclerView unpaid = page(screen, OrderWzfFragment.class).findViewById(R.id.type_item_recyclerview);
        // Three items: the two orders plus the footer.
        waitRows(unpaid, 3);
        // The activity order, created after the join order, is listed first.
        assertEquals("活动订单", text(row(unpaid, 0), R.id.tv_item_order_type));
        assertEquals("订单编号：" + activityOrder, orderNo(row(unpaid, 0)));
        assertEquals("会员订单", text(row(unpaid, 1), R.id.tv_item_order_type));
        assertEquals("暂无更多内容喽！", footer(unpaid));

        row(unpaid, 0).findViewById(R.id.tv_item_order_pay).performClick();
        Intent pay = nextStarted(screen);
        assertEquals(GoPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(activityOrder, pay.getStringExtra("orderNo"));
        // An activity order opens payment with its own type and no offline payment; the membership
        // order below gets a different type and allows it.
        assertEquals("hdbm", pay.getStringExtra("type"));
        assertEquals("no", pay.getStringExtra("xxPay"));

        row(unpaid, 1).findViewById(R.id.tv_item_order_pay).performClick();
        pay = nextStarted(screen);
        assertEquals(joinOrder, pay.getStringExtra("orderNo"));
        assertEquals("jrlmAndsqls", pay.getStringExtra("type"));
        assertEquals("yes", pay.getStringExtra("xxPay"));
    }

    @Test
    public void aPaidOrderMovesToThePaidTab() {
        twoUnpaidOrders();
        MyOrderActivity screen = launch(MyOrderActivity.class);
        View unpaidPage = page(screen, OrderWzfFragment.class);
        RecyclerView unpaid = unpaidPage.findViewById(R.id.type_item_recyclerview);
        waitRows(unpaid, 3);

        // Offline payment moves the join order out of the unpaid tab on the server.
        assertEquals("101", JSON.parseObject(post("app/createOfflinePay", "orderNo=" + joinOrder)).getString("code"));
        pullToRefresh(unpaidPage);
        waitRows(unpaid, 2);
        assertEquals("订单编号：" + activityOrder, orderNo(row(unpaid, 0)));

        // This header switches to the paid tab.
        click(screen, R.id.rl_fragment_activity_jchg);
        RecyclerView paid = page(screen, OrderYzfFragment.class).findViewById(R.id.type_item_recyclerview);
        waitRows(paid, 2);
        assertEquals("订单编号：" + joinOrder, orderNo(row(paid, 0)));
        // Paid rows hide their pay button.
        assertEquals(View.GONE, row(paid, 0).findViewById(R.id.tv_item_order_pay).getVisibility());
    }

    @Test
    public void payingTheLastUnpaidOrderLeavesNoneShown() {
        loginAs(VISITOR);
        String order = applyToJoin();
        MyOrderActivity screen = launch(MyOrderActivity.class);
        View unpaidPage = page(screen, OrderWzfFragment.class);
        RecyclerView unpaid = unpaidPage.findViewById(R.id.type_item_recyclerview);
        // One order plus the footer.
        waitRows(unpaid, 2);

        post("app/createOfflinePay", "orderNo=" + order);
        pullToRefresh(unpaidPage);
        later();
        waitUntil(() -> unpaidPage.findViewById(R.id.ll_app_no_data).getVisibility() == View.VISIBLE);
        assertFalse(unpaid.isShown());
    }

    @Test
    public void aFailedLoadStopsTheSpinner() {
        // No member is logged in: the server answers the order lists with a failure.
        MyOrderActivity screen = launch(MyOrderActivity.class);
        // Opening the paid tab starts its load, which also fails without a login.
        click(screen, R.id.rl_fragment_activity_jchg);
        SwipeRefreshLayout spinner = page(screen, OrderYzfFragment.class).findViewById(R.id.type_item_swipfreshlayout);
        later();
        waitUntil(() -> !spinner.isRefreshing());
        // The failure shows the busy toast as well as stopping the spinner.
        assertEquals("系统繁忙~", latestToast());
    }
}
