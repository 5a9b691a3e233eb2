/*
 * Tests the Activities tab of MainActivity through its two child tabs, the sign-up list and the
 * review list. activitiesTab launches MainActivity, taps the tab and keeps the activity in main,
 * because the pages a row opens are started through it and nextStarted reads them from there.
 * find, list and tab locate the nested fragments and their lists. The NewsTest helpers wait for
 * rows, read row text, scroll and pull to refresh.
 */
package com.pelmevex.app194772;

import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.view.activity.MainActivity;
import com.pelmevex.app194772.view.activity.WebViewActivity;
import com.pelmevex.app194772.view.fragment.ActivityFragment;
import com.pelmevex.app194772.view.fragment.ActivityHdbmFragment;
import com.pelmevex.app194772.view.fragment.ActivityJchgFragment;

import org.junit.Test;

import static com.pelmevex.app194772.NewsTest.footer;
import static com.pelmevex.app194772.NewsTest.pullToRefresh;
import static com.pelmevex.app194772.NewsTest.rowText;
import static com.pelmevex.app194772.NewsTest.scrollToEnd;
import static com.pelmevex.app194772.NewsTest.tapRow;
import static com.pelmevex.app194772.NewsTest.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: the Activities tab of MainActivity, its sign-up and review lists (selectJchgList). */
public class ActivitiesTest extends AppTestSupport {

    private MainActivity main;

    /** Opens MainActivity on the Activities tab, as the user taps it. */
    private ActivityFragment activitiesTab() {
        main = launch(MainActivity.class);
        click(main, R.id.rl_activity_main_yw);
        return (ActivityFragment) find(main.getSupportFragmentManager().getFragments(), ActivityFragment.class);
    }

    /**
     * Returns the first fragment of the given type; when none is attached, for example before its
     * tab was tapped, it fails and names the type.
     */
    private static Fragment find(java.util.List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment tab) {
        // Both child tabs use the same list id, so one lookup serves either.
        return tab.getView().findViewById(R.id.type_item_recyclerview);
    }

    private Fragment tab(ActivityFragment activities, Class<?> type) {
        // The list tabs are nested, so they are looked up in ActivityFragment's child fragment
        // manager rather than the activity's.
        return find(activities.getChildFragmentManager().getFragments(), type);
    }

    @Test
    public void bothTabsListActivitiesAndOpenTheirPages() {
        ActivityFragment activities = activitiesTab();
        RecyclerView signUps = list(tab(activities, ActivityHdbmFragment.class));
        waitForRows(signUps, 4);
        assertEquals("数字化转型沙龙", rowText(signUps, 0, R.id.tv_item_home_activity_hdbm_title));
        // Row 0 of the sign-up list is activity 1: its page gets HDBM_URL with
        // "?id=1&move=android", urlType "1" and isVip "vip".
        tapRow(signUps, 0);
        Intent page = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Constants.HDBM_URL + "?id=1&move=android", page.getStringExtra("baseUrl"));
        assertEquals("1", page.getStringExtra("urlType"));
        assertEquals("vip", page.getStringExtra("isVip"));

        // The review tab's fragment is looked up only after its header has been clicked.
        activities.getView().findViewById(R.id.rl_fragment_activity_jchg).performClick();
        RecyclerView reviews = list(tab(activities, ActivityJchgFragment.class));
        waitForRows(reviews, 10);
        assertEquals("回顾：年度会员大会", rowText(reviews, 0, R.id.tv_item_home_gg_zx_title));
        // Row 0 of the reviews is id 5; a review page gets urlType "2" and the row's title as its
        // title extra.
        tapRow(reviews, 0);
        Intent review = nextStarted(main);
        assertEquals(Constants.JCHG_URL + "?id=5&move=android", review.getStringExtra("baseUrl"));
        assertEquals("2", review.getStringExtra("urlType"));
        assertEquals("回顾：年度会员大会", review.getStringExtra("title"));
    }

    @Test
    public void listsPageToTheirEndAndRefreshToPageOne() {
        ActivityFragment activities = activitiesTab();
        Fragment signUpTab = tab(activities, ActivityHdbmFragment.class);
        RecyclerView signUps = list(signUpTab);
        // 4 sign-up activities fit on page one: the end shows at once; open and ended badges.
        waitForRows(signUps, 4);
        assertEquals("暂无更多内容喽！", footer(signUps));
        assertEquals(R.mipmap.iv_hdbm_jxz, badge(signUps, 0));
        assertEquals(R.mipmap.iv_hdbm_yjs, badge(signUps, 3));
        // After the refresh the list holds 4 rows again, not 8, so page one replaced the old rows
        // instead of being appended to them.
        pullToRefresh(signUpTab.getView().findViewById(R.id.type_item_swipfreshlayout));
        waitForRows(signUps, 4);

        // 11 reviews: page one has 10, page two the last one and the end.
        activities.getView().findViewById(R.id.rl_fragment_activity_jchg).performClick();
        Fragment reviewTab = tab(activities, ActivityJchgFragment.class);
        RecyclerView reviews = list(reviewTab);
        waitForRows(reviews, 10);
        // This footer shows while more pages remain: with 11 reviews and 10 per page, scrolling to
        // the end loads one more row and switches to the end footer.
        assertEquals("上拉加载", footer(reviews));
        scrollToEnd(reviews);
        waitForRows(reviews, 11);
        assertEquals("暂无更多内容喽！", footer(reviews));
        // Row 10 is the eleventh review, id 15, as the URL its tap opens shows.
        assertEquals("回顾：秋季徒步活动", rowText(reviews, 10, R.id.tv_item_home_gg_zx_title));
        tapRow(reviews, 10);
        assertEquals(Constants.JCHG_URL + "?id=15&move=android", nextStarted(main).getStringExtra("baseUrl"));

        SwipeRefreshLayout refresh = reviewTab.getView().findViewById(R.id.type_item_swipfreshlayout);
        // A refresh drops page two: the list is back to 10 rows, with the footer that offers more.
        pullToRefresh(refresh);
        waitForRows(reviews, 10);
        assertEquals("上拉加载", footer(reviews));
    }

    private static int badge(RecyclerView list, int position) {
        // rowText is called only for its effect on the row at position before the row's holder is
        // looked up; the text it returns is dropped.
        rowText(list, position, R.id.tv_item_home_activity_hdbm_title);
        ImageView badge = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_item_home_activity_hdbm_type);
        // getCreatedFromResId answers the resource the badge's drawable was made from, so it can
        // be compared with the R.mipmap ids.
        return shadowOf(badge.getDrawable()).getCreatedFromResId();
    }
}
