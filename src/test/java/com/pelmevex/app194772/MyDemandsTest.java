package com.pelmevex.app194772;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app194772.view.activity.DemandInfoActivity;
import com.pelmevex.app194772.view.activity.MyDemandListActivity;
import com.pelmevex.app194772.view.fragment.MyDemandShzFragment;
import com.pelmevex.app194772.view.fragment.MyDemandWtgFragment;
import com.pelmevex.app194772.view.fragment.MyDemandYtgFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 24: my demands in three tabs by review state; an item opens its page. */
public class MyDemandsTest extends ListTestSupport {

    @Test
    public void passedDemandsShowFirstAndOpenTheirPage() {
        loginAs(DIRECTOR);
        MyDemandListActivity screen = launch(MyDemandListActivity.class);
        RecyclerView passed = page(screen, MyDemandYtgFragment.class).findViewById(R.id.type_item_recyclerview);
        waitRows(passed, 4);
        assertEquals("人才招聘", text(row(passed, 0), R.id.tv_item_m_s_type));
        assertEquals("招聘三名后端工程师，三年以上经验。", text(row(passed, 0), R.id.tv_item_m_s_msg));
        assertEquals("项目合作", text(row(passed, 1), R.id.tv_item_m_s_type));
        assertEquals("暂无更多内容喽！", footer(passed));

        row(passed, 1).findViewById(R.id.main).performClick();
        Intent info = nextStarted(screen);
        assertEquals(DemandInfoActivity.class.getName(), info.getComponent().getClassName());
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

        assertEquals("101", com.alibaba.fastjson.JSON.parseObject(backend.review("demand", "8", "1", "")).getString("code"));
        click(screen, R.id.rl_my_demand_shz);
        pullToRefresh(page(screen, MyDemandShzFragment.class));
        later();
        waitUntil(() -> page(screen, MyDemandShzFragment.class).findViewById(R.id.ll_app_no_data).getVisibility() == View.VISIBLE);

        click(screen, R.id.rl_my_demand_ytg);
        View passedPage = page(screen, MyDemandYtgFragment.class);
        pullToRefresh(passedPage);
        RecyclerView passed = passedPage.findViewById(R.id.type_item_recyclerview);
        waitRows(passed, 5);
        assertEquals("产品推销", text(row(passed, 0), R.id.tv_item_m_s_type));
    }
}
