/*
 * Covers four of the member's lists: activity sign-ups, join-in applications, invited friends and
 * the member style grid. Tests create server state by posting the app's own forms, often through
 * signUp, or approve entries with backend.review. They then launch or refresh the screen and read
 * the row texts. Failure cases drop the stored user and the cached Retrofit client so the next
 * request goes out without a login, then check that the spinner or loading dialog closes.
 */
package com.pelmevex.app194772;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.util.Tool;
import com.pelmevex.app194772.view.activity.InviteFriendsActivity;
import com.pelmevex.app194772.view.activity.MemberStyleActivity;
import com.pelmevex.app194772.view.activity.MyActivityActivity;
import com.pelmevex.app194772.view.activity.MyJoinInActivity;
import com.pelmevex.app194772.view.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Jobs 21, 22, 25, 26: my activities, my join-ins, invited friends, member style. */
public class MyListsTest extends ListTestSupport {

    /**
     * Posts the sign-up form as the logged-in member for the given activity; the parsed reply is
     * returned, though these tests do not use it.
     */
    private JSONObject signUp(String activityId) {
        return JSON.parseObject(post("app/createActivityOrder", "name=" + enc("张明") + "&company=" + enc("明远科技")
                + "&position=" + enc("董事长") + "&orderSource=1&activityId=" + activityId + "&remarks="));
    }

    @Test
    public void myActivitiesListTheSignUpsWithTheirState() {
        loginAs(DIRECTOR);
        // Two sign-ups: one paid and awaiting payment, one free and under review, as the rows
        // below show.
        signUp("1");
        signUp("3");
        MyActivityActivity screen = launch(MyActivityActivity.class);
        RecyclerView rv = list(screen);
        // Three items: two sign-ups plus the footer.
        waitRows(rv, 3);
        assertEquals("跨境电商实务培训", text(row(rv, 0), R.id.tv_order_content));
        assertEquals("待支付(未支付)", text(row(rv, 0), R.id.tv_order_msg));
        assertEquals("¥500.00", text(row(rv, 0), R.id.tv_item_join_in_price));
        assertEquals("数字化转型沙龙", text(row(rv, 1), R.id.tv_order_content));
        assertEquals("审核中(免费)", text(row(rv, 1), R.id.tv_order_msg));

        // Takes the id of the second sign-up, the free one shown in row 1, to approve it.
        String free = JSON.parseObject(post("app/selectActivityAuditList", "pageSize=10&pageNum=1"))
                .getJSONArray("activityAuditLis").getJSONObject(1).getString("id");
        backend.review("signup", free, "1", "");
        pullToRefresh(screen);
        // Only a refresh shows the new state; the wait polls until row 1 changes.
        waitUntil(() -> "报名成功(免费)".equals(text(row(rv, 1), R.id.tv_order_msg)));

        // A refused refresh (logged out) stops the spinner.
        Tool.deleteUser(BaseApplication.getContext());
        // Without the login the refresh is refused, and the screen must still turn the spinner
        // off.
        RetrofitHelper.clearRetrofitHelper();
        pullToRefresh(screen);
        waitUntil(() -> "系统繁忙~".equals(latestToast()));
        assertFalse(((SwipeRefreshLayout) screen.findViewById(R.id.type_item_swipfreshlayout)).isRefreshing());

        // A member with no sign-ups: the refresh shows no data and none of the old rows.
        loginAs(VISITOR);
        // VISITOR has no sign-ups, so the refresh shows the no-data view.
        pullToRefresh(screen);
        waitUntil(() -> screen.findViewById(R.id.ll_app_no_data).getVisibility() == View.VISIBLE);
        // The list must hide, not keep showing the previous member's rows.
        assertFalse("the old sign-ups still show", rv.isShown());
    }

    @Test
    public void myJoinInsListThePaidApplicationsAndTheirReview() {
        loginAs(VISITOR);
        MyJoinInActivity none = launch(MyJoinInActivity.class);
        later();
        // The visitor starts with no join-ins, so the first launch shows the no-data view.
        waitUntil(() -> none.findViewById(R.id.ll_app_no_data).getVisibility() == View.VISIBLE);

        // Creates a join order and keeps its number to pay and review it.
        String order = JSON.parseObject(post("app/createOrderJrlm", "name=" + enc("赵强") + "&company=" + enc("强盛商贸")
                + "&position=&branchIds=&type=1&category=2&feeId=12&orderSource=1")).getString("orderNo");
        // Offline payment puts the order under review, which makes it show in this list.
        post("app/createOfflinePay", "orderNo=" + order);
        MyJoinInActivity screen = launch(MyJoinInActivity.class);
        RecyclerView rv = list(screen);
        waitRows(rv, 2);
        assertEquals("审核中", text(row(rv, 0), R.id.tv_order_msg));
        assertEquals("1200.00元", text(row(rv, 0), R.id.tv_item_join_in_price));

        // Approving the order changes its label once the screen refreshes.
        backend.review("order", order, "1", "");
        pullToRefresh(screen);
        waitUntil(() -> "审核通过".equals(text(row(rv, 0), R.id.tv_order_msg)));
    }

    @Test
    public void inviteFriendsListsTheInvitedMembersByLevel() {
        loginAs(DIRECTOR);
        InviteFriendsActivity screen = launch(InviteFriendsActivity.class);
        RecyclerView rv = list(screen);
        // Four items: three invited members plus the footer.
        waitRows(rv, 4);
        assertEquals("赵强", text(row(rv, 0), R.id.tv_i_f_name));
        assertEquals("/    访客", text(row(rv, 0), R.id.tv_i_f_level));
        // The position label hides for a member without one and shows for row 2's.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.tv_i_f_zw).getVisibility());
        assertEquals("李华", text(row(rv, 2), R.id.tv_i_f_name));
        assertEquals("/   示例平台用户", text(row(rv, 2), R.id.tv_i_f_level));
        assertEquals("合伙人", text(row(rv, 2), R.id.tv_i_f_zw));
        assertEquals("暂无更多内容喽！", footer(rv));

        // This member invited nobody, so the screen shows the no-data view.
        loginAs("13800000002");
        InviteFriendsActivity nobody = launch(InviteFriendsActivity.class);
        waitUntil(() -> nobody.findViewById(R.id.ll_app_no_data).getVisibility() == View.VISIBLE);

        // Refused (logged out): the loading dialog closes.
        Tool.deleteUser(BaseApplication.getContext());
        RetrofitHelper.clearRetrofitHelper();
        // The launch opens a loading dialog; after the refused request, the latest dialog must be
        // closed.
        launch(InviteFriendsActivity.class);
        waitUntil(() -> "系统繁忙~".equals(latestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void memberStyleGridPagesAndOpensAShowcase() {
        // No login is needed for this grid.
        MemberStyleActivity screen = launch(MemberStyleActivity.class);
        RecyclerView rv = list(screen);
        // Eleven members at ten per page: page one shows ten rows plus the footer, and page two
        // brings one more.
        waitRows(rv, 11);
        assertEquals("张明", text(row(rv, 0), R.id.tv_item_member_style_name));
        assertEquals("上拉加载", footer(rv));

        scrollToEnd(rv);
        waitRows(rv, 12);
        assertEquals("胡斌", text(row(rv, 10), R.id.tv_item_member_style_name));
        assertEquals("暂无更多内容喽！", footer(rv));

        row(rv, 10).findViewById(R.id.ll_item_member_style_all).performClick();
        Intent page = nextStarted(screen);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The showcase URL is the share base plus the member's id and the android flag.
        assertEquals(Constants.H5_MEMBER_STYLE_SHARE + "11&move=android", page.getStringExtra("baseUrl"));
        assertEquals("胡斌-新能汽车零部件总经理", page.getStringExtra("memberName"));
    }
}
