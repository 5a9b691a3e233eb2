/*
 * Tests MyCollectionActivity, the member's list of collected items. Items are collected and
 * cancelled directly through the server with post, and collected reads the server's list back, so
 * each screen check can be compared with what the server holds. The list shows the latest
 * collection first.
 */
package com.pelmevex.app194772;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.util.Tool;
import com.pelmevex.app194772.view.activity.MyCollectionActivity;
import com.pelmevex.app194772.view.activity.WebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 20: the member's collection, opening an item, cancelling one, paging. */
public class CollectionTest extends ListTestSupport {

    private void collect(String type, String id) {
        // The server answers a successful collect with code "101"; any other answer fails the test
        // before the screen opens.
        assertEquals("101", JSON.parseObject(post("app/collect", "collect_type=" + type + "&collect_id=" + id)).getString("code"));
    }

    private JSONArray collected() {
        return JSON.parseObject(post("app/selectCollectList", "pageSize=50&pageNum=1")).getJSONArray("collectList");
    }

    @Test
    public void showsTheCollectedItemsAndOpensOne() {
        loginAs(DIRECTOR);
        collect("0", "1");
        collect("1", "2");
        MyCollectionActivity screen = launch(MyCollectionActivity.class);
        RecyclerView rv = list(screen);
        // The adapter holds one row beyond the items, so two items make 3 rows.
        waitRows(rv, 3);
        // Row 0 is the item collected last (type 1, id 2); row 1 is the type 0 item 1.
        assertEquals("2027新春企业家年会", text(row(rv, 0), R.id.tv_my_collection_content));
        assertEquals("关于2027年度会费缴纳的通知", text(row(rv, 1), R.id.tv_my_collection_content));

        row(rv, 0).findViewById(R.id.main).performClick();
        Intent page = nextStarted(screen);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Type 1 opens an activity page: HDBM_URL, urlType "1", and Id set to the collected id.
        assertEquals(Constants.HDBM_URL + "?id=2&move=android", page.getStringExtra("baseUrl"));
        assertEquals("1", page.getStringExtra("urlType"));
        assertEquals("2", page.getStringExtra("Id"));
        row(rv, 1).findViewById(R.id.main).performClick();
        // Type 0 opens XWGG_URL with the same id query.
        assertEquals(Constants.XWGG_URL + "?id=1&move=android", nextStarted(screen).getStringExtra("baseUrl"));

        // Both cancelled from their pages: a refresh shows no data and no old rows.
        post("app/cancelCollect", "collect_id=2&collect_type=1");
        post("app/cancelCollect", "collect_id=1&collect_type=0");
        pullToRefresh(screen);
        waitUntil(() -> screen.findViewById(R.id.ll_app_no_data).getVisibility() == View.VISIBLE);
        assertFalse("the cancelled items still show", rv.isShown());
    }

    @Test
    public void cancelRemovesTheItemAndAnEmptyListShowsNoData() {
        loginAs(DIRECTOR);
        collect("2", "5");
        collect("0", "3");
        MyCollectionActivity screen = launch(MyCollectionActivity.class);
        RecyclerView rv = list(screen);
        waitRows(rv, 3);

        // Tapped twice quickly, before the list lays out again: one cancel.
        View delete = row(rv, 0).findViewById(R.id.ll_delete);
        delete.performClick();
        delete.performClick();
        waitUntil(() -> "取消收藏成功".equals(latestToast()));
        // Only item 3 was removed; item 5, collected first, remains on the server.
        assertEquals(1, collected().size());
        assertEquals("5", collected().getJSONObject(0).getString("collect_id"));
        // One item left plus the extra row.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("回顾：年度会员大会", text(row(rv, 0), R.id.tv_my_collection_content));

        // Item 5 is cancelled on the server while its row is still on screen; tapping that stale
        // row gets the failure toast the screen shows for a refused request.
        post("app/cancelCollect", "collect_id=5&collect_type=2");
        row(rv, 0).findViewById(R.id.ll_delete).performClick();
        waitUntil(() -> "系统繁忙~".equals(latestToast()));

        MyCollectionActivity empty = launch(MyCollectionActivity.class);
        later();
        waitUntil(() -> empty.findViewById(R.id.ll_app_no_data).getVisibility() == android.view.View.VISIBLE);
        // A screen whose first load finds nothing shows the no-data view and never sets an
        // adapter.
        assertEquals(null, list(empty).getAdapter());
    }

    @Test
    public void laterPagesAppendUnderTheSameName() {
        loginAs(DIRECTOR);
        for (int id = 1; id <= 12; id++) {
            collect("0", String.valueOf(id));
        }
        MyCollectionActivity screen = launch(MyCollectionActivity.class);
        RecyclerView rv = list(screen);
        // Page one loads 10 of the 12 items, plus the extra row.
        waitRows(rv, 11);
        assertEquals("上拉加载", footer(rv));

        // Page two refused (logged out): the footer lets the user try again, and the page is not
        // skipped.
        Tool.deleteUser(BaseApplication.getContext());
        RetrofitHelper.clearRetrofitHelper();
        scrollToEnd(rv);
        later();
        waitUntil(() -> "系统繁忙~".equals(latestToast()));
        assertEquals("上拉加载", footer(rv));
        loginAs(DIRECTOR);
        scrollToEnd(rv);
        // 12 items plus the extra row; row 11 is the first item collected, id 1.
        waitRows(rv, 13);
        assertEquals("暂无更多内容喽！", footer(rv));
        assertEquals("关于2027年度会费缴纳的通知", text(row(rv, 11), R.id.tv_my_collection_content));
    }
}
