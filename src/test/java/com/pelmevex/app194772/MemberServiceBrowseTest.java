/*
 * Browses member services. The category buttons on the MemberServiceBzFragment tab open lists, a
 * list row opens DemandInfoActivity, and that page's sections depend on the demand's type. From
 * the demand page, the pictures lead to BigPhotoActivity and the title's right button to a share
 * chooser. Each page's started intent is taken with nextStarted, checked on its extras, and then
 * launched by hand, so every hop is checked before the next page runs. detail waits for a loaded
 * demand page or an error toast. scrolledToEnd fires the scroll-state change that asks a list for
 * its next page.
 */
package com.pelmevex.app194772;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.view.activity.BigPhotoActivity;
import com.pelmevex.app194772.view.activity.DemandInfoActivity;
import com.pelmevex.app194772.view.activity.MemberServiceActivity;
import com.pelmevex.app194772.view.activity.MemberServiceJyListActivity;
import com.pelmevex.app194772.view.activity.MemberServiceOrderTypeAllListActivity;
import com.pelmevex.app194772.view.fragment.MemberServiceBzFragment;
import com.stx.xhb.xbanner.XBanner2;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 27: the member services by category, a demand's page by its type, its pictures, share. */
public class MemberServiceBrowseTest extends ServicesTestSupport {

    /**
     * The wait ends on either the description value getting text or a toast appearing, so detail
     * returns for failed loads too; id 8 below takes the toast path.
     */
    private DemandInfoActivity detail(String id) {
        Intent intent = new Intent(BaseApplication.getContext(), DemandInfoActivity.class).putExtra("id", id);
        DemandInfoActivity page = launch(DemandInfoActivity.class, intent);
        waitUntil(() -> text(page, R.id.tv_demand_info_de_value).length() > 0 || latestToast() != null);
        return page;
    }

    @Test
    public void categoryListOpensDemandWithPicturesAndShare() {
        MemberServiceActivity services = launch(MemberServiceActivity.class);
        // The category buttons are in the fragment's view, not the activity's, so they are found
        // there.
        View tab = fragment(services, MemberServiceBzFragment.class).getView();
        tab.findViewById(R.id.btn_m_s_5).performClick();
        Intent listIntent = nextStarted(services);
        assertEquals(MemberServiceOrderTypeAllListActivity.class.getName(), listIntent.getComponent().getClassName());

        MemberServiceOrderTypeAllListActivity list = launch(MemberServiceOrderTypeAllListActivity.class, listIntent);
        RecyclerView rows = list.findViewById(R.id.type_item_recyclerview);
        // A set adapter is taken as the sign that the list reply has arrived.
        waitUntil(() -> rows.getAdapter() != null);
        assertEquals("项目合作", text(list, R.id.tv_activity_title));
        View first = row(rows, 0);
        assertEquals("寻找智慧园区项目合作伙伴。", ((TextView) first.findViewById(R.id.tv_item_m_s_msg)).getText().toString());
        // Button 5's category has two seeded rows, and the first one opens demand id 5.
        assertEquals(2, rows.getAdapter().getItemCount());
        first.findViewById(R.id.main).performClick();
        Intent open = nextStarted(list);
        assertEquals("5", open.getStringExtra("id"));

        DemandInfoActivity page = launch(DemandInfoActivity.class, open);
        // The detail loads asynchronously, so the wait is on the title text, not on the launch.
        waitUntil(() -> "明远科技有限公司".equals(text(page, R.id.tv_demand_info_title)));
        assertEquals("项目合作详情", text(page, R.id.tv_activity_title));
        assertEquals("联系人：张明   |   联系电话：13800000001", text(page, R.id.tv_demand_info_msg_2));
        // The counter reads position/total: with two pictures the first shows 1/2, and paging to
        // index 1 gives 2/2.
        assertEquals("1/2", text(page, R.id.tv_demand_info_lbt_num));
        // The banner's first child is cast to its ViewPager, so setting the page here drives the
        // counter directly.
        ViewPager pictures = (ViewPager) ((XBanner2) page.findViewById(R.id.xbn_demand_info)).getChildAt(0);
        pictures.setCurrentItem(1);
        assertEquals("2/2", text(page, R.id.tv_demand_info_lbt_num));
        // Clicking the picture at index 1 sends tag "2", and BigPhotoActivity opens on pager item
        // 1 with the same 2/2 counter, so tag is one above the pager index.
        pictures.getChildAt(1).performClick();
        Intent big = nextStarted(page);
        assertEquals(BigPhotoActivity.class.getName(), big.getComponent().getClassName());
        assertEquals("2", big.getStringExtra("tag"));
        List<?> urls = (List<?>) big.getSerializableExtra("url");
        // Picture URLs arrive absolute, starting with the backend's base URL.
        assertTrue(urls.get(1).toString().startsWith(backend.baseUrl()));
        BigPhotoActivity photos = launch(BigPhotoActivity.class, big);
        assertEquals(1, ((ViewPager) photos.findViewById(R.id.vp_activity_big_photo)).getCurrentItem());
        assertEquals("2/2", text(photos, R.id.tv_activity_big_photo_num));

        // Share goes through a chooser whose wrapped intent carries the text. That text starts
        // with the description and ends with the demand id, 5.
        click(page, R.id.rl_app_title_right);
        Intent chooser = nextStarted(page);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("寻找智慧园区项目合作伙伴。") && shared.endsWith("5"));
    }

    @Test
    public void buttonsOpenTheirCategoriesAndListsPageToTheEnd() {
        loginAs(DIRECTOR);
        // Twelve more type-7 demands are posted so the product list needs more than one page.
        for (int i = 0; i < 12; i++) {
            post("app/saveDemandInfoOrderTypeAll", "demandType=7&contactName=" + enc("张明") + "&contactPhone=13800000001"
                    + "&company=c&position=p&description=" + enc("推销" + i));
        }
        MemberServiceActivity services = launch(MemberServiceActivity.class);
        View tab = fragment(services, MemberServiceBzFragment.class).getView();
        // buttons and types are parallel arrays. btn_m_s_4 is left out because it opens
        // MemberServiceJyListActivity instead, which is checked separately below.
        int[] buttons = {R.id.btn_m_s_1, R.id.btn_m_s_2, R.id.btn_m_s_3, R.id.btn_m_s_5, R.id.btn_m_s_6,
                R.id.btn_m_s_7, R.id.btn_m_s_8, R.id.btn_m_s_9, R.id.btn_m_s_10};
        String[] types = {"qz", "zp", "mf", "xmhz", "zbcg", "tdgx", "cptx", "ywtx", "rzgx"};
        Intent products = null;
        for (int i = 0; i < buttons.length; i++) {
            tab.findViewById(buttons[i]).performClick();
            Intent next = nextStarted(services);
            assertEquals(types[i], next.getStringExtra("type"));
            // A copy of the cptx intent is kept to relaunch the product list later and, with its
            // type switched to tdgx, an empty list.
            products = "cptx".equals(types[i]) ? new Intent(next) : products;
        }
        tab.findViewById(R.id.btn_m_s_4).performClick();
        Intent dating = nextStarted(services);
        assertEquals(MemberServiceJyListActivity.class.getName(), dating.getComponent().getClassName());
        MemberServiceJyListActivity singles = launch(MemberServiceJyListActivity.class, dating);
        RecyclerView singleRows = singles.findViewById(R.id.type_item_recyclerview);
        waitUntil(() -> singleRows.getAdapter() != null);
        row(singleRows, 0).findViewById(R.id.main).performClick();
        assertEquals("6", nextStarted(singles).getStringExtra("id"));

        MemberServiceOrderTypeAllListActivity land = launch(MemberServiceOrderTypeAllListActivity.class,
                new Intent(products).putExtra("type", "tdgx"));
        // tdgx has no demands, so only the no-data view becomes visible.
        waitUntil(() -> land.findViewById(R.id.ll_app_no_data).getVisibility() == View.VISIBLE);

        MemberServiceOrderTypeAllListActivity list = launch(MemberServiceOrderTypeAllListActivity.class, products);
        RecyclerView rows = list.findViewById(R.id.type_item_recyclerview);
        waitUntil(() -> rows.getAdapter() != null);
        // The first page holds 11 rows. Row 10 is laid out before the end-scroll, and afterwards
        // the adapter grows to 14, with the last row being the "no more content" footer.
        assertEquals(11, rows.getAdapter().getItemCount());
        row(rows, 10);
        scrolledToEnd(rows);
        // Lets 150 ms of delayed work run before waiting for the larger count.
        idleFor(150);
        waitUntil(() -> rows.getAdapter().getItemCount() == 14);
        View footer = row(rows, 13);
        assertEquals("暂无更多内容喽！", ((TextView) footer.findViewById(R.id.tv_msg)).getText().toString());
    }

    /** The list stops scrolling: its scroll listeners hear the state go idle. */
    static void scrolledToEnd(RecyclerView list) {
        try {
            // setScrollState is private, hence reflection. Going through DRAGGING first gives the
            // listeners a real change to IDLE, because RecyclerView ignores setting the state it
            // already has.
            java.lang.reflect.Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
            state.setAccessible(true);
            state.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
            state.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure surfaces as a test failure, not as a silent skip.
            throw new AssertionError(e);
        }
    }

    @Test
    public void demandPageShowsTheSectionsOfItsType() {
        // Demand 4 hides msg_1 and puts phone and email together in msg_2.
        DemandInfoActivity job = detail("4");
        assertEquals("李华", text(job, R.id.tv_demand_info_title));
        assertEquals(View.GONE, job.findViewById(R.id.tv_demand_info_msg_1).getVisibility());
        assertEquals("电话：13800000002   |   邮箱：lihua@example.com", text(job, R.id.tv_demand_info_msg_2));

        // Demand 3 shows a company as title, a position line and a contact line.
        DemandInfoActivity tender = detail("3");
        assertEquals("海岳国际贸易有限公司", text(tender, R.id.tv_demand_info_title));
        assertEquals("职位名称：总经理", text(tender, R.id.tv_demand_info_msg_1));
        assertEquals("联系人：王芳", text(tender, R.id.tv_demand_info_msg_2));

        // Demand 1 is titled by the post, with the company in msg_1.
        DemandInfoActivity hiring = detail("1");
        assertEquals("Java开发工程师", text(hiring, R.id.tv_demand_info_title));
        assertEquals("公司名称：明远科技有限公司", text(hiring, R.id.tv_demand_info_msg_1));

        // Demand 7 shows building and unit, then buyer and buyer phone, and hides msg_3 and msg_4.
        DemandInfoActivity house = detail("7");
        assertEquals("楼号：3号楼   |   单元号：2单元", text(house, R.id.tv_demand_info_msg_1));
        assertEquals("购房人：张明   |   购房人电话：13800000001", text(house, R.id.tv_demand_info_msg_2));
        assertEquals(View.GONE, house.findViewById(R.id.tv_demand_info_msg_3).getVisibility());
        assertEquals(View.GONE, house.findViewById(R.id.tv_demand_info_msg_4).getVisibility());

        // Unlike the others, this demand is launched with type "4" in the intent. The page then
        // shows the dating section and hides the picture carousel, so the wait is on msg_1's label
        // and not on detail's description check.
        Intent friends = new Intent(BaseApplication.getContext(), DemandInfoActivity.class).putExtra("id", "6").putExtra("type", "4");
        DemandInfoActivity single = launch(DemandInfoActivity.class, friends);
        waitUntil(() -> text(single, R.id.tv_demand_info_msg_1).startsWith("性别"));
        assertEquals("性别：女", text(single, R.id.tv_demand_info_msg_1));
        assertEquals("姓名：王芳", text(single, R.id.tv_demand_info_msg_2));
        assertEquals("交友宣言", text(single, R.id.tv_demand_info_de_key));
        assertEquals(View.VISIBLE, single.findViewById(R.id.rl_activity_demand_info_jy_all).getVisibility());
        assertEquals(View.GONE, single.findViewById(R.id.rl_activity_demand_info_lbt_all).getVisibility());

        // Demand 8 fails to load: the error toast shows and the latest dialog is no longer
        // showing.
        detail("8");
        assertEquals("系统繁忙~请稍后再试", latestToast());
        assertFalse("the loading dialog stays open", ShadowDialog.getLatestDialog().isShowing());
    }
}
