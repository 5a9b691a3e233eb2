/*
 * Robolectric tests of the membership renewal form against the test backend: each logs in,
 * launches VipRenewActivity and waits for the fee or an error before acting. A company member gets
 * a form filled from the server, and the commit opens payment, whose order is then looked up by
 * its number. A stopped backend or a visitor account leaves the button without starting any
 * screen.
 */
package com.pelmevex.app194772;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.view.activity.VipRenewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.pelmevex.app194772.JoinTest.assertPayOpened;
import static com.pelmevex.app194772.JoinTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: renewing an ordinary or company membership (VipRenewActivity). */
public class VipRenewTest extends AppTestSupport {

    @Test
    public void expiredCompanyMemberRenewsAndGoesToPay() {
        loginAs("13800000003");
        VipRenewActivity form = launch(VipRenewActivity.class);
        waitUntil(() -> text(form, R.id.tv_activity_join_the_alliance_hf).equals("3600元/年"));
        assertEquals("王芳", text(form, R.id.et_activity_join_the_alliance_name));
        assertEquals("企业用户", text(form, R.id.tv_activity_join_the_alliance_sqjb));
        assertEquals("国有企业", text(form, R.id.tv_activity_join_the_alliance_lb));
        assertEquals("国际贸易专委会", text(form, R.id.tv_activity_join_the_alliance_fzjg));

        click(form, R.id.btn_join_the_alliance_commit);
        // assertPayOpened gives the order number of the opened payment. The backend's order lookup
        // must show the form's 3600 with two decimals and a title naming the level 企业用户.
        JSONObject order = JSONObject.parseObject(post("app/selectOrderAmout", "orderNo=" + assertPayOpened(form)));
        assertEquals("3600.00", order.getString("orderAmount"));
        assertEquals("会费续费（企业用户）", order.getString("title"));
    }

    @Test
    public void orderWithTheServerDownShowsTheBusyMessage() {
        loginAs("13800000003");
        VipRenewActivity form = launch(VipRenewActivity.class);
        waitUntil(() -> text(form, R.id.tv_activity_join_the_alliance_hf).equals("3600元/年"));
        backend.stop();
        // Clearing earlier toasts means the busy message can only come from the commit; no started
        // activity means payment never opened.
        ShadowToast.reset();
        click(form, R.id.btn_join_the_alliance_commit);
        waitUntil(() -> "系统繁忙~".equals(latestToast()));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void visitorGetsNoFeeAndTheButtonDoesNothing() {
        loginAs(VISITOR);
        VipRenewActivity form = launch(VipRenewActivity.class);
        waitUntil(() -> "系统繁忙~".equals(latestToast()));
        assertEquals("", text(form, R.id.tv_activity_join_the_alliance_hf));
        click(form, R.id.btn_join_the_alliance_commit);
        settle();
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
