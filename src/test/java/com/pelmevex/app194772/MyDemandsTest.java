/*
 * Checks the three demand tabs of MyDemandListActivity: passed, under review and refused, each a
 * fragment with its own list, loading and refresh. Tests find a tab's view by its fragment class
 * through page(), switch tabs by clicking their headers, and change server state between loads
 * with backend.review or new posts. restartServer replaces the shared backend with a fresh one on
 * the same port with no logins, so the app's next request comes back as expired.
 */
package com.pelmevex.app194772;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.view.activity.DemandInfoActivity;
import com.pelmevex.app194772.view.activity.MyDemandListActivity;
import com.pelmevex.app194772.view.fragment.MyDemandShzFragment;
import com.pelmevex.app194772.view.fragment.MyDemandWtgFragment;
import com.pelmevex.app194772.view.fragment.MyDemandYtgFragment;

import org.junit.Test;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 24: my demands in three tabs by review state; an item opens its page. */
public class MyDemandsTest extends ListTestSupport {

    @Test
    public void passedDemandsShowFirstAndOpenTheirPage() {
        loginAs(DIRECTOR);
        MyDemandListActivity screen = launch(MyDemandListActivity.class);
        // The passed tab shows first, so its list loads without a click.
        RecyclerView passed = page(screen, MyDemandYtgFragment.class).findViewById(R.id.type_item_recyclerview);
        // Four items: three passed demands plus the footer row.
        waitRows(passed, 4);
        assertEquals("人才招聘", text(row(passed, 0), R.id.tv_item_m_s_type));
        assertEquals("招聘三名后端工程师，三年以上经验。", text(row(passed, 0), R.id.tv_item_m_s_msg));
        assertEquals("项目合作", text(row(passed, 1), R.id.tv_item_m_s_type));
        assertEquals("暂无更多内容喽！", footer(passed));

        row(passed, 1).findViewById(R.id.main).performClick();
        Intent info = nextStarted(screen);
        assertEquals(DemandInfoActivity.class.getName(), info.getComponent().getClassName());
        // The intent carries the demand's id and its type as strings.
        assertEquals("5", info.getStringExtra("id"));
        assertEquals("9", info.getStringExtra("type"));
    }

    @Test
    public void eachTabHoldsItsStateAndAReviewMovesADemand() {
        loginAs(DIRECTOR);
        MyDemandListActivity screen = launch(MyDemandListActivity.class);
        waitRows(page(screen, MyDemandYtgFragment.class).findViewById(R.id.type_item_recyclerview), 4);

        click(screen, R.id.rl_my_demand_shz);
        View reviewPage = page(screen, MyDemandShzFragment.class);
        RecyclerView review = reviewPage.findViewById(R.id.type_item_recyclerview);
        waitRows(review, 2);
        assertEquals("产品推销", text(row(review, 0), R.id.tv_item_m_s_type));

        click(screen, R.id.rl_my_demand_wtg);
        RecyclerView refused = page(screen, MyDemandWtgFragment.class).findViewById(R.id.type_item_recyclerview);
        waitRows(refused, 2);
        assertEquals("业务推销", text(row(refused, 0), R.id.tv_item_m_s_type));

        // Approves demand 8, which on its next load leaves the review tab and joins the passed
        // one.
        assertEquals("101", com.alibaba.fastjson.JSON.parseObject(backend.review("demand", "8", "1", "")).getString("code"));
        click(screen, R.id.rl_my_demand_shz);
        // The tab keeps showing the old rows until a refresh reads the server again.
        pullToRefresh(page(screen, MyDemandShzFragment.class));
        later();
        waitUntil(() -> page(screen, MyDemandShzFragment.class).findViewById(R.id.ll_app_no_data).getVisibility() == View.VISIBLE);
        // The passed demand's row no longer shows under the no-data view.
        assertFalse(page(screen, MyDemandShzFragment.class).findViewById(R.id.type_item_recyclerview).isShown());

        click(screen, R.id.rl_my_demand_ytg);
        View passedPage = page(screen, MyDemandYtgFragment.class);
        pullToRefresh(passedPage);
        RecyclerView passed = passedPage.findViewById(R.id.type_item_recyclerview);
        // The passed list grows from four to five items, with the newly approved demand on top.
        waitRows(passed, 5);
        assertEquals("产品推销", text(row(passed, 0), R.id.tv_item_m_s_type));
    }

    @Test
    public void aFailedPageStopsTheSpinnerAndScrollingAsksForItAgain() {
        loginAs(DIRECTOR);
        // With the member's own demand under review, ten more make eleven: page one shows ten,
        // page two one.
        publishTen();
        MyDemandListActivity screen = launch(MyDemandListActivity.class);
        click(screen, R.id.rl_my_demand_shz);
        View reviewPage = page(screen, MyDemandShzFragment.class);
        RecyclerView review = reviewPage.findViewById(R.id.type_item_recyclerview);
        waitRows(review, 11);

        // The server restarts and no longer knows the login: page two fails.
        restartServer();
        scrollToEnd(review);
        later();
        waitUntil(() -> "您的登录已过期，请重新登录".equals(latestToast()));
        // The footer stays on its load-more text so a later scroll retries page two.
        assertEquals("上拉加载", footer(review));

        // Logged in again, the next scroll asks for page two once more: its one demand follows.
        loginAs(DIRECTOR);
        // The restart wiped the earlier posts, so they are made again to rebuild the one-demand
        // page two.
        publishTen();
        scrollToEnd(review);
        waitRows(review, 12);
        assertEquals("暂无更多内容喽！", footer(review));

        // A refresh that fails stops the spinner.
        restartServer();
        pullToRefresh(reviewPage);
        later();
        SwipeRefreshLayout spinner = reviewPage.findViewById(R.id.type_item_swipfreshlayout);
        // The spinner has to stop on the failed reply, or this wait does not end.
        waitUntil(() -> !spinner.isRefreshing());
    }

    /** Ten demands under review, on top of the one the member has. */
    private void publishTen() {
        for (int i = 0; i < 10; i++) {
            // Each post adds a demand under review with its own description.
            post("app/saveDemandInfoOrderTypeAll", "demandType=7&contactName=" + enc("张明") + "&contactPhone=13800000001"
                    + "&company=c&position=p&description=" + enc("推销" + i));
        }
    }

    /** The server starts afresh on its port, with its seed state and none of the logins. */
    private void restartServer() {
        // Stops first so the port is free; the port comes from Constants.BASE_TEST so the app's
        // client still reaches the new server.
        backend.stop();
        backend = BackendServer.start(java.net.URI.create(Constants.BASE_TEST).getPort());
    }
}
