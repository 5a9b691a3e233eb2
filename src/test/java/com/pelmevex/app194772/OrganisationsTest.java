/*
 * Exercises the organisations screens against the test backend: the organisations tab of the main
 * screen, the branch screen it opens, a committee's web page, the list screen and the map screen.
 * Each step captures the Intent the previous screen started through nextStarted. Where the next
 * screen matters, the test launches it from that same Intent, so the ids and titles are checked as
 * they are handed on. The map test zooms out to see nearby markers merge, then clicks the lone
 * marker, which navigates, and the grouped one, which zooms back in.
 */
package com.pelmevex.app194772;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.view.activity.BranchActivity;
import com.pelmevex.app194772.view.activity.MainActivity;
import com.pelmevex.app194772.view.activity.WebViewActivity;
import com.pelmevex.app194772.view.activity.ZjlmDistributionActivity;
import com.pelmevex.app194772.view.activity.ZjlmDistributionListActivity;
import com.pelmevex.app194772.view.fragment.ZjlmDistrFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Job 30: the organisations tab, their committees and pages, the list screen and the map. */
public class OrganisationsTest extends ServicesTestSupport {

    @Test
    public void organisationsTabOpensCommitteesAndTheirPages() {
        MainActivity main = launch(MainActivity.class);
        // The tab's list loads through a delayed post, so the clock is advanced before the
        // fragment's RecyclerView is looked up.
        click(main, R.id.rl_activity_main_ky);
        idleFor(250);
        RecyclerView orgs = fragment(main, ZjlmDistrFragment.class).getView().findViewById(R.id.type_item_recyclerview);
        waitUntil(() -> orgs.getAdapter() != null);
        // The backend's data gives four organisation rows.
        assertEquals(4, orgs.getAdapter().getItemCount());
        // row lays the list out first; without a layout pass no ViewHolder exists and the row
        // lookup answers null.
        View south = row(orgs, 0);
        assertEquals("华南联络处", ((TextView) south.findViewById(R.id.tv_item_zjlm_org_name)).getText().toString());
        south.performClick();
        Intent branchIntent = nextStarted(main);
        assertEquals(BranchActivity.class.getName(), branchIntent.getComponent().getClassName());
        // The first row's id reaches the branch screen as the string extra "3".
        assertEquals("3", branchIntent.getStringExtra("id"));

        // Launching from the captured Intent gives the branch screen exactly the extras the tab
        // sent.
        BranchActivity branch = launch(BranchActivity.class, branchIntent);
        RecyclerView committees = branch.findViewById(R.id.type_item_recyclerview);
        waitUntil(() -> committees.getAdapter() != null);
        assertEquals("华南联络处", text(branch, R.id.tv_activity_title));
        View youth = row(committees, 0);
        assertEquals("青年企业家专委会", ((TextView) youth.findViewById(R.id.tv_item_activity_branch_text)).getText().toString());
        assertEquals(2, committees.getAdapter().getItemCount());
        // The click goes to the row's R.id.main child rather than to the row view itself.
        youth.findViewById(R.id.main).performClick();
        Intent page = nextStarted(branch);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page URL is FZJG_URL with the committee id 301 and move=android appended as the
        // query.
        assertEquals(Constants.FZJG_URL + "?id=301&move=android", page.getStringExtra("baseUrl"));

        ZjlmDistributionListActivity list = launch(ZjlmDistributionListActivity.class);
        ListView rows = list.findViewById(R.id.lv_fragment_zjlm_distribution);
        waitUntil(() -> rows.getAdapter() != null);
        assertEquals(3, rows.getAdapter().getCount());
        // The item click passes no view, with position 1 and id 1. Positions count from zero, so
        // this is the second row, whose extras are id "2" and its title.
        rows.performItemClick(null, 1, 1);
        Intent east = nextStarted(list);
        assertEquals("2", east.getStringExtra("id"));
        assertEquals("华东联络处", east.getStringExtra("title"));
    }

    @Test
    public void anUnreachableServerStopsTheSpinner() {
        MainActivity main = launch(MainActivity.class);
        // The server is stopped after the main screen is up, so only the tab's own load meets the
        // unreachable server.
        backend.stop();
        click(main, R.id.rl_activity_main_ky);
        idleFor(250);
        SwipeRefreshLayout spinner = fragment(main, ZjlmDistrFragment.class).getView().findViewById(R.id.type_item_swipfreshlayout);
        // This only passes if the fragment turns its refresh spinner off when the request fails.
        waitUntil(() -> !spinner.isRefreshing());
        assertEquals("系统繁忙~", latestToast());
    }

    @Test
    public void mapGroupsNearbyOrganisationsAndOpensASingleOne() {
        ZjlmDistributionActivity map = launch(ZjlmDistributionActivity.class);
        BaiduMap baidu = ((MapView) map.findViewById(R.id.mv_map)).getMap();
        // All three organisations are drawn as separate markers once the load has landed.
        waitUntil(() -> baidu.getMarkers().size() == 3);

        // At zoom 3 two of the three markers are close enough to merge, which leaves two markers.
        baidu.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(3).build()));
        assertEquals(2, baidu.getMarkers().size());
        Marker north = null;
        Marker south = null;
        for (Marker m : baidu.getMarkers()) {
            // Latitude 30 separates the two remaining markers. The one to the north is the merged
            // group, and the other stands alone.
            if (m.getPosition().latitude > 30) {
                north = m;
            } else {
                south = m;
            }
        }
        assertNotNull(north);
        // The lone marker's click starts the branch screen, while the listener answers false.
        assertFalse(baidu.performMarkerClick(south));
        Intent branch = nextStarted(map);
        assertEquals(BranchActivity.class.getName(), branch.getComponent().getClassName());
        assertEquals("3", branch.getStringExtra("id"));
        assertEquals("华南联络处", branch.getStringExtra("title"));

        // Clicking the group zooms in to 5, where its markers split again into three.
        baidu.performMarkerClick(north);
        waitUntil(() -> baidu.getMapStatus().zoom == 5f);
        assertEquals(3, baidu.getMarkers().size());
    }
}
