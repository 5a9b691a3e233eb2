/*
 * Drives the message screen under Robolectric against the test backend, checking what its rows
 * show, what a tap opens, how edit mode selects and deletes, and how paging and refresh behave.
 * Each test logs in, launches MessageActivity and waits for rows. It then acts on the views and
 * checks the result both on screen and on the server through messages(), which reads the stored
 * pushes directly. Selection lives in RvMessageAdapter's static map, so clearSelection empties it
 * before every test. publishDemand adds one message per call, which the paging tests use to fill
 * more than one page.
 */
package com.pelmevex.app194772;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pelmevex.app194772.adapter.RvMessageAdapter;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.util.Tool;
import com.pelmevex.app194772.view.activity.MessageActivity;
import com.pelmevex.app194772.view.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 19: the message list, opening a message, edit mode and delete, paging. */
public class MessageTest extends ListTestSupport {

    @Before
    public void clearSelection() {
        // The map is static and outlives the activity, so without this a row picked in an earlier
        // test would still count as selected here.
        RvMessageAdapter.getMapList().clear();
    }

    private JSONArray messages() {
        // Reads the server, not the screen, so assertions see stored state; a page size of 50
        // holds every message these tests create, making page one the whole list.
        return JSON.parseObject(post("app/selectPushList", "pageSize=50&pageNum=1")).getJSONArray("selectPushList");
    }

    @Test
    public void openingAMessageMarksItReadAndOpensItsPage() {
        loginAs(DIRECTOR);
        MessageActivity screen = launch(MessageActivity.class);
        RecyclerView rv = list(screen);
        // waitRows counts the footer row too: here two messages plus the footer make three, as the
        // later count of 12 items for eleven messages shows.
        waitRows(rv, 3);
        View unread = row(rv, 0);
        assertEquals("您的需求已提交，等待审核", text(unread, R.id.tv_item_message_content));
        assertEquals(View.VISIBLE, unread.findViewById(R.id.iv_item_me_msg_wd).getVisibility());
        assertEquals("暂无更多内容喽！", footer(rv));

        // A normal-mode tap marks the message read on the server; the wait polls until status is
        // "1", so the badge check below runs only after the reply has come back.
        unread.findViewById(R.id.main).performClick();
        waitUntil(() -> "1".equals(messages().getJSONObject(0).getString("status")));
        assertEquals(View.GONE, unread.findViewById(R.id.iv_item_me_msg_wd).getVisibility());
        assertNull("a message without a page opens nothing", shadowOf(screen).getNextStartedActivity());

        row(rv, 1).findViewById(R.id.main).performClick();
        Intent page = nextStarted(screen);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page URL joins the backend base, the page path with the second message's id, and the
        // move=android flag.
        assertEquals(backend.baseUrl() + "h5/hdbm?id=2&move=android", page.getStringExtra("baseUrl"));
        assertEquals("新春企业家年会开始报名", page.getStringExtra("title"));
    }

    @Test
    public void editModeDeletesTheSelectedAndReloads() {
        loginAs(DIRECTOR);
        MessageActivity screen = launch(MessageActivity.class);
        RecyclerView rv = list(screen);
        waitRows(rv, 3);
        // Captured before anything is deleted so the later check can prove which message survived.
        String second = messages().getJSONObject(1).getString("updateId");

        // Delete with nothing selected: settle lets any request run, and a server count still at 2
        // shows none was sent.
        click(screen, R.id.btn_activity_message_del);
        settle();
        assertEquals("nothing selected sends nothing", 2, messages().size());

        // The right-hand title text switches edit mode on, which shows the bottom bar and each
        // row's selection icon.
        click(screen, R.id.tv_activity_right_text);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_activity_message_bottom).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.iv_item_message_edit).getVisibility());
        // In edit mode a tap selects the row instead of opening it or marking it read, so the
        // status stays "0".
        row(rv, 0).findViewById(R.id.main).performClick();
        assertEquals("编辑状态", latestToast());
        assertNull("edit mode opens nothing", shadowOf(screen).getNextStartedActivity());
        assertEquals("0", messages().getJSONObject(0).getString("status"));

        click(screen, R.id.btn_activity_message_del);
        // Only the selected first message goes; the list then reloads to one row plus the footer.
        waitUntil(() -> messages().size() == 1);
        assertEquals(second, messages().getJSONObject(0).getString("updateId"));
        waitRows(rv, 2);
        assertEquals("新春企业家年会开始报名", text(row(rv, 0), R.id.tv_item_message_content));

        // The last one deleted: the list shows no data and no deleted rows.
        row(rv, 0).findViewById(R.id.main).performClick();
        click(screen, R.id.btn_activity_message_del);
        waitUntil(() -> messages().isEmpty());
        waitUntil(() -> screen.findViewById(R.id.ll_app_no_data).getVisibility() == View.VISIBLE);
        assertFalse("deleted messages still show", rv.isShown());

        // The cancel button leaves edit mode, hiding the bar and restoring the right-hand label.
        click(screen, R.id.btn_activity_message_c);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_activity_message_bottom).getVisibility());
        assertEquals("编辑", ((android.widget.TextView) screen.findViewById(R.id.tv_activity_right_text)).getText().toString());
    }

    @Test
    public void pagesTenAtATimeUntilTheEndAndRefreshReloadsPageOne() {
        loginAs(DIRECTOR);
        // Nine more messages make eleven, one more than a page of ten, so page two holds exactly
        // one row.
        for (int i = 0; i < 9; i++) {
            publishDemand("求职者" + i);
        }
        MessageActivity screen = launch(MessageActivity.class);
        RecyclerView rv = list(screen);
        waitRows(rv, 11);
        assertEquals("上拉加载", footer(rv));

        // Page two refused (logged out): the footer lets the user try again, and the page is not
        // skipped.
        Tool.deleteUser(BaseApplication.getContext());
        // With the stored user gone and the cached Retrofit client dropped, the next request goes
        // out without the login and is refused.
        RetrofitHelper.clearRetrofitHelper();
        scrollToEnd(rv);
        later();
        waitUntil(() -> "系统繁忙~".equals(latestToast()));
        // The footer stays on its load-more text, so the next scroll asks for page two again
        // instead of skipping it.
        assertEquals("上拉加载", footer(rv));
        loginAs(DIRECTOR);

        scrollToEnd(rv);
        // Right after the scroll, the footer shows the loading text before the reply lands.
        assertEquals("努力加载中", footer(rv));
        waitRows(rv, 12);
        assertEquals("暂无更多内容喽！", footer(rv));
        assertEquals("新春企业家年会开始报名", text(row(rv, 10), R.id.tv_item_message_content));

        // A scroll once the end footer shows must not ask again: the count stays at eleven rows
        // plus the footer.
        scrollToEnd(rv);
        later();
        settle();
        assertEquals("the end loads no more", 12, rv.getAdapter().getItemCount());

        // A twelfth message and a refresh: the list restarts at page one with ten rows plus the
        // footer, and the newest message is on top.
        publishDemand("求职者9");
        pullToRefresh(screen);
        waitRows(rv, 11);
        assertEquals("上拉加载", footer(rv));
        assertEquals("您的求职需求已提交，等待审核", text(row(rv, 0), R.id.tv_item_message_content));
    }

    @Test
    public void editModeActsOnTheRowsShownSelectedWhileTheListScrollsAndReloads() {
        loginAs(DIRECTOR);
        for (int i = 0; i < 9; i++) {
            publishDemand("求职者" + i);
        }
        MessageActivity screen = launch(MessageActivity.class);
        RecyclerView rv = list(screen);
        waitRows(rv, 11);
        JSONArray all = messages();

        // Edit mode on and row 0 selected before page two loads, so the test can see whether
        // paging keeps that selection.
        click(screen, R.id.tv_activity_right_text);
        row(rv, 0).findViewById(R.id.main).performClick();
        scrollToEnd(rv);
        waitRows(rv, 12);
        // Rows 0 to 10 span both pages: only row 0 shows selected, and the row appended by paging
        // comes in unselected.
        for (int i = 0; i <= 10; i++) {
            assertEquals("row " + i, i == 0 ? R.mipmap.iv_edit_sel : R.mipmap.iv_edit_unsel, editIcon(row(rv, i)));
        }
        // Row 10 is the one row from page two; one delete then removes both selected rows, taking
        // eleven messages to nine.
        row(rv, 10).findViewById(R.id.main).performClick();
        click(screen, R.id.btn_activity_message_del);
        waitUntil(() -> messages().size() == 9);
        for (Object left : messages()) {
            String id = ((com.alibaba.fastjson.JSONObject) left).getString("updateId");
            // Neither deleted id may remain among the nine.
            assertFalse(id, id.equals(all.getJSONObject(0).getString("updateId")) || id.equals(all.getJSONObject(10).getString("updateId")));
        }

        // A new message moves the rows down on refresh, which shows them all unselected: only the
        // row selected after it is deleted.
        waitRows(rv, 10);
        // kept is the current first message, selected before the refresh; the new message pushes
        // it to index 1, where it shows unselected, so it must survive the delete.
        String kept = messages().getJSONObject(0).getString("updateId");
        row(rv, 0).findViewById(R.id.main).performClick();
        publishDemand("求职者9");
        pullToRefresh(screen);
        waitRows(rv, 11);
        // Read after the new message was published, so index 2 names the row actually tapped next.
        String gone = messages().getJSONObject(2).getString("updateId");
        row(rv, 2).findViewById(R.id.main).performClick();
        click(screen, R.id.btn_activity_message_del);
        // Waits for any change, then checks exactly one message went (10 to 9), not the earlier
        // pick as well.
        waitUntil(() -> messages().size() != 10);
        assertEquals(9, messages().size());
        assertEquals(kept, messages().getJSONObject(1).getString("updateId"));
        assertFalse(messages().toJSONString().contains("\"" + gone + "\""));
        // Leaves edit mode so the screen ends in its normal state.
        click(screen, R.id.btn_activity_message_c);
    }

    /**
     * Robolectric's drawable shadow gives the mipmap the edit icon was created from, telling
     * selected from unselected.
     */
    private static int editIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_item_message_edit)).getDrawable()).getCreatedFromResId();
    }

    /** Publishes a job-seeking demand as the member demand form does (one message each). */
    private void publishDemand(String name) {
        // The name is URL-encoded and the email's at sign is sent percent-encoded.
        String reply = post("app/saveDemandInfoGz", "type=1&contactName=" + enc(name)
                + "&contactPhone=13900000000&email=a%40b.cn");
        // The reply is the assertion message, so a failure shows what the server said.
        assertEquals(reply, "101", JSON.parseObject(reply).getString("code"));
    }
}
