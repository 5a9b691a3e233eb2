/*
 * Covers publishing member demands from the project, funds, work and group house forms and
 * browsing them in MemberDemandListActivity. Each form prefills contact data from the logged-in
 * member, is checked field by field with checksInOrder, and finishes with a toast on success;
 * memberDemands then reads the newest entries straight from the server. publishTenProjects posts a
 * full page of demands so the list shows ten entries plus a footer and can page further. Other
 * tests stop and restart backend to cover failures on publish, first load and load-more, and one
 * checks that a long press on a row is not also reported as a tap.
 */
package com.pelmevex.app194772;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.adapter.RvMemberDemandAdapter;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.view.activity.GroupBuyAHouseActivity;
import com.pelmevex.app194772.view.activity.MemberDemandActivity;
import com.pelmevex.app194772.view.activity.MemberDemandListActivity;
import com.pelmevex.app194772.view.activity.ReleaseGzActivity;
import com.pelmevex.app194772.view.activity.ReleaseXmAndZjActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 29: the member demand forms (project, funds, work, group house purchase) and their list. */
public class MemberDemandTest extends ServicesTestSupport {

    /**
     * The project, funds and work forms share this commit button id; the group house form has its
     * own.
     */
    private static final int COMMIT = R.id.btn_join_the_alliance_commit;

    private JSONArray memberDemands() {
        // Fetches up to 50 entries of the first page; the tests take index 0 as the entry saved
        // last.
        return JSON.parseObject(post("app/selectDemandInfoList", "pageSize=50&pageNum=1")).getJSONArray("demandInfoList");
    }

    /** A full page of project demands by the logged-in member. */
    private void publishTenProjects() {
        // Ten posts fill the list's first page, which with the footer gives the adapter 11 items.
        for (int i = 0; i < 10; i++) {
            // type=0 marks these as project demands; enc is applied to the non-ASCII values for
            // the form body.
            post("app/saveDemandInfoGzAndZj", "type=0&contactName=" + enc("张明") + "&contactPhone=13800000001"
                    + "&company=c&position=p&description=" + enc("项目" + i));
        }
    }

    @Test
    public void memberPublishesAProjectDemandAndSeesItInTheList() {
        loginAs(DIRECTOR);
        MemberDemandActivity demands = launch(MemberDemandActivity.class);
        click(demands, R.id.ll_activity_release_member_demand_zxm);
        Intent next = nextStarted(demands);
        // The project entry passes type zxm; the same form shows the funds title when given zzj.
        assertEquals("zxm", next.getStringExtra("type"));

        ReleaseXmAndZjActivity form = launch(ReleaseXmAndZjActivity.class, next);
        // The name is prefilled from the server, so the form is only used once it shows.
        waitUntil(() -> text(form, R.id.et_activity_join_the_alliance_name).equals("张明"));
        assertEquals("找项目", text(form, R.id.tv_activity_title));
        assertEquals("明远科技有限公司", text(form, R.id.et_activity_join_the_alliance_szgs));
        type(form, R.id.et_activity_join_the_alliance_ms, "寻找新能源储能项目");
        click(form, COMMIT);
        // A successful commit finishes the form.
        waitUntil(form::isFinishing);
        assertEquals("信息发布成功", latestToast());
        JSONObject row = memberDemands().getJSONObject(0);
        assertEquals("找项目", row.getString("type"));
        assertEquals("13800000001", row.getString("contact_phone"));
        // Member demands and member services share the type codes but not their lists.
        String tendering = post("app/findDemandInfoPage", "pageSize=50&pageNum=1&demandType=0");
        // Type 0 in the member services list still holds its own tender text, and neither list
        // shows the other's entries.
        assertTrue(tendering, tendering.contains("采购一批办公家具，欢迎报价。"));
        assertFalse(tendering, tendering.contains("寻找新能源储能项目"));
        assertFalse(memberDemands().toJSONString().contains("采购一批办公家具，欢迎报价。"));

        MemberDemandListActivity list = launch(MemberDemandListActivity.class);
        RecyclerView rows = list.findViewById(R.id.type_item_recyclerview);
        // Idling first lets the list's delayed first load start before the wait for its adapter.
        idleFor(250);
        waitUntil(() -> rows.getAdapter() != null);
        View first = row(rows, 0);
        assertEquals("寻找新能源储能项目", ((TextView) first.findViewById(R.id.tv_item_member_demand_msg_v)).getText().toString());
        // The count includes the footer row that the paging tests read at the last index.
        assertEquals(5, rows.getAdapter().getItemCount());
    }

    @Test
    public void demandFormsCheckTheirFieldsInOrderThenSave() {
        loginAs(DIRECTOR);
        ReleaseGzActivity work = launch(ReleaseGzActivity.class);
        waitUntil(() -> text(work, R.id.et_activity_join_the_alliance_phone).equals("13800000001"));
        type(work, R.id.et_activity_join_the_alliance_name, "");
        type(work, R.id.et_activity_join_the_alliance_phone, "");
        // Arguments come in triples of field id, text to type and expected toast; a 0 id with null
        // text clicks commit without typing. Each step corrects the field that just failed, so the
        // toasts must come in exactly this order.
        checksInOrder(work, COMMIT,
                0, null, "请输入联系人姓名",
                R.id.et_activity_join_the_alliance_name, "张明", "请输入联系人电话",
                R.id.et_activity_join_the_alliance_phone, "1380000000", "请输入正确的联系人电话",
                R.id.et_activity_join_the_alliance_phone, "13800000001", "请输入发邮件的电子邮箱",
                R.id.et_activity_join_the_alliance_szgs, "zm.example.com", "请输入正确的发邮件的电子邮箱");
        // On the work form the szgs field holds the email, as its checks show.
        type(work, R.id.et_activity_join_the_alliance_szgs, "zm@example.com");
        click(work, COMMIT);
        waitUntil(work::isFinishing);
        assertEquals("信息发布成功", latestToast());
        assertEquals("zm@example.com", memberDemands().getJSONObject(0).getString("email"));

        // Type zzj turns the same form into the funds form.
        Intent fundsIntent = new Intent(BaseApplication.getContext(), ReleaseXmAndZjActivity.class).putExtra("type", "zzj");
        ReleaseXmAndZjActivity funds = launch(ReleaseXmAndZjActivity.class, fundsIntent);
        waitUntil(() -> text(funds, R.id.et_activity_join_the_alliance_zw).equals("董事长"));
        assertEquals("找资金", text(funds, R.id.tv_activity_title));
        type(funds, R.id.et_activity_join_the_alliance_szgs, "");
        type(funds, R.id.et_activity_join_the_alliance_zw, "");
        checksInOrder(funds, COMMIT,
                0, null, "请输入所在公司",
                R.id.et_activity_join_the_alliance_szgs, "明远科技", "请输入职位",
                R.id.et_activity_join_the_alliance_zw, "董事长", "请输入需求简述");
        type(funds, R.id.et_activity_join_the_alliance_ms, "融资两千万元");
        click(funds, COMMIT);
        waitUntil(funds::isFinishing);
        JSONObject raised = memberDemands().getJSONObject(0);
        assertEquals("找资金", raised.getString("type"));
        assertEquals("融资两千万元", raised.getString("description"));

        GroupBuyAHouseActivity house = launch(GroupBuyAHouseActivity.class);
        waitUntil(() -> text(house, R.id.et_activity_g_b_a_h_gfrdh).equals("13800000001"));
        type(house, R.id.et_activity_g_b_a_h_gfrxm, "");
        type(house, R.id.et_activity_g_b_a_h_gfrdh, "");
        checksInOrder(house, R.id.btn_activity_g_b_a_h_commit,
                0, null, "请输入意向购买项目名称",
                R.id.et_activity_g_b_a_h_xmmc, "滨江花园", "请输入项目意向楼号",
                R.id.et_activity_g_b_a_h_lh, "7号楼", "请输入相应单元房号",
                R.id.et_activity_g_b_a_h_dyfh, "3单元501", "请输入购房人姓名",
                R.id.et_activity_g_b_a_h_gfrxm, "张明", "请输入购房人电话");
        // The buyer's phone is checked before the seller's: with a bad buyer phone, a bad seller
        // phone still reports the buyer phone.
        checksInOrder(house, R.id.btn_activity_g_b_a_h_commit,
                R.id.et_activity_g_b_a_h_gfrdh, "12345", "请输入正确的购房人电话",
                R.id.et_activity_g_b_a_h_xmxsrydh, "139", "请输入正确的购房人电话",
                R.id.et_activity_g_b_a_h_gfrdh, "13800000001", "请输入正确的销售人员电话");
        // An empty seller phone passes; only a filled one is checked.
        type(house, R.id.et_activity_g_b_a_h_xmxsrydh, "");
        click(house, R.id.btn_activity_g_b_a_h_commit);
        waitUntil(house::isFinishing);
        assertEquals("信息提交成功", latestToast());
        JSONObject bought = null;
        // Keeps the last row with demand_type 8 from the member's own list as the house purchase
        // just saved.
        for (Object row : myDemands("0")) {
            bought = "8".equals(((JSONObject) row).getString("demand_type")) ? (JSONObject) row : bought;
        }
        // Project name, building and unit are joined without separators into the description, and
        // the empty seller phone is stored as -1.
        assertTrue(demand(bought.getString("id")).getString("description").contains("滨江花园7号楼3单元501"));
        assertEquals("-1", demand(bought.getString("id")).getString("contactPhone"));
    }

    @Test
    public void publishingWithTheServerDownShowsTheBusyMessageAndKeepsTheForms() {
        loginAs(DIRECTOR);
        ReleaseGzActivity work = launch(ReleaseGzActivity.class);
        waitUntil(() -> text(work, R.id.et_activity_join_the_alliance_phone).equals("13800000001"));
        type(work, R.id.et_activity_join_the_alliance_szgs, "zm@example.com");
        Intent projectIntent = new Intent(BaseApplication.getContext(), ReleaseXmAndZjActivity.class).putExtra("type", "zxm");
        ReleaseXmAndZjActivity project = launch(ReleaseXmAndZjActivity.class, projectIntent);
        waitUntil(() -> text(project, R.id.et_activity_join_the_alliance_name).equals("张明"));
        type(project, R.id.et_activity_join_the_alliance_ms, "寻找新能源储能项目");
        GroupBuyAHouseActivity house = launch(GroupBuyAHouseActivity.class);
        waitUntil(() -> text(house, R.id.et_activity_g_b_a_h_gfrdh).equals("13800000001"));
        type(house, R.id.et_activity_g_b_a_h_xmmc, "滨江花园");
        type(house, R.id.et_activity_g_b_a_h_lh, "7号楼");
        type(house, R.id.et_activity_g_b_a_h_dyfh, "3单元501");

        // All three forms are prefilled and typed into while the server is up; stopping it only
        // now makes each commit fail.
        backend.stop();
        for (Object[] form : new Object[][]{{work, COMMIT}, {project, COMMIT}, {house, R.id.btn_activity_g_b_a_h_commit}}) {
            // Resetting toasts per form keeps one form's busy toast from satisfying the next wait.
            ShadowToast.reset();
            click((Activity) form[0], (int) form[1]);
            waitUntil(() -> "系统繁忙~".equals(latestToast()));
            // A failed commit leaves the form open with its input.
            assertFalse(((Activity) form[0]).isFinishing());
        }
    }

    @Test
    public void demandListFailuresStopTheSpinnerAndLoadMoreAsksForThePageAgain() {
        // The port of Constants.BASE_TEST is kept so the server can be restarted where the app
        // expects it.
        int port = java.net.URI.create(Constants.BASE_TEST).getPort();
        // Opened while the server is down: the busy message, and the spinner stops.
        backend.stop();
        ShadowToast.reset();
        MemberDemandListActivity offline = launch(MemberDemandListActivity.class);
        idleFor(250);
        waitUntil(() -> "系统繁忙~".equals(latestToast()));
        // The pull-to-refresh spinner must stop even when the first load fails.
        assertFalse(((SwipeRefreshLayout) offline.findViewById(R.id.type_item_swipfreshlayout)).isRefreshing());

        // After each restart the test logs in and publishes again before using the list.
        backend = BackendServer.start(port);
        loginAs(DIRECTOR);
        publishTenProjects();
        MemberDemandListActivity list = launch(MemberDemandListActivity.class);
        RecyclerView rows = list.findViewById(R.id.type_item_recyclerview);
        idleFor(250);
        waitUntil(() -> rows.getAdapter() != null);
        // Index 10 is the footer after the first ten entries.
        row(rows, 10);
        // The server drops out as the user scrolls to the end: the footer offers loading again.
        backend.stop();
        ShadowToast.reset();
        MemberServiceBrowseTest.scrolledToEnd(rows);
        idleFor(350);
        waitUntil(() -> "系统繁忙~".equals(latestToast()));
        // After a failed load-more the footer goes back to its pull-up label rather than the
        // end-of-list message.
        assertEquals("上拉加载", ((TextView) row(rows, 10).findViewById(R.id.tv_msg)).getText().toString());

        // Back again, the next scroll to the end loads page two.
        backend = BackendServer.start(port);
        loginAs(DIRECTOR);
        publishTenProjects();
        MemberServiceBrowseTest.scrolledToEnd(rows);
        idleFor(350);
        // Fourteen items once the second page is appended, footer included.
        waitUntil(() -> rows.getAdapter().getItemCount() == 14);
    }

    @Test
    public void demandListPagesToTheEnd() {
        loginAs(DIRECTOR);
        publishTenProjects();
        MemberDemandListActivity list = launch(MemberDemandListActivity.class);
        RecyclerView rows = list.findViewById(R.id.type_item_recyclerview);
        idleFor(250);
        waitUntil(() -> rows.getAdapter() != null);
        // Ten entries and the footer.
        assertEquals(11, rows.getAdapter().getItemCount());
        row(rows, 10);
        MemberServiceBrowseTest.scrolledToEnd(rows);
        idleFor(350);
        waitUntil(() -> rows.getAdapter().getItemCount() == 14);
        // On the last page the footer at index 13 shows the no-more-content text.
        assertEquals("暂无更多内容喽！", ((TextView) row(rows, 13).findViewById(R.id.tv_msg)).getText().toString());
    }

    @Test
    public void longPressOnADemandRowIsNotAlsoATap() {
        MemberDemandListActivity list = launch(MemberDemandListActivity.class);
        RecyclerView rows = list.findViewById(R.id.type_item_recyclerview);
        idleFor(250);
        waitUntil(() -> rows.getAdapter() != null);
        List<String> heard = new ArrayList<>();
        ((RvMemberDemandAdapter) rows.getAdapter()).setOnItemClickListener(new RvMemberDemandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                heard.add("tap " + position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                heard.add("long press " + position);
            }
        });
        rows.getAdapter().notifyDataSetChanged();
        View first = row(rows, 0);
        // A finger held on the row (on its lower edge, outside the card) and lifted after the long-press time.
        float y = first.getHeight() - 2;
        long down = SystemClock.uptimeMillis();
        first.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, y, 0));
        // Holding 200 ms past the long-press timeout lets the long press fire before the finger is
        // lifted.
        idleFor(ViewConfiguration.getLongPressTimeout() + 200);
        first.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 20, y, 0));
        idleFor(100);
        // Exactly one event: the lift after a long press must not add a tap.
        assertEquals(Arrays.asList("long press 0"), heard);
    }
}
