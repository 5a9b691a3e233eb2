/*
 * Tests AllianceNoticeActivity, which shows news or notices depending on its "type" extra, and the
 * empty NewsAndInformationActivity. It also holds the static list gestures ActivitiesTest uses.
 * Those gestures go through layout(), which measures and lays out the whole view tree and drains
 * the main looper so rows are bound before being read. tapRow and rowText scroll to a position
 * first because a RecyclerView only binds rows near its viewport. waitForRows and scrollToEnd
 * advance the looper's clock so the screens' delayed requests and smooth scrolls run.
 */
package com.pelmevex.app194772;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.view.activity.AllianceNoticeActivity;
import com.pelmevex.app194772.view.activity.NewsAndInformationActivity;
import com.pelmevex.app194772.view.activity.WebViewActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the notices and news lists (AllianceNoticeActivity) and the empty NewsAndInformationActivity. */
public class NewsTest extends AppTestSupport {

    private AllianceNoticeActivity open(String type) {
        // The "type" extra picks the list and title: "xwzx" gives news, "lmgg" notices.
        Intent intent = new Intent(BaseApplication.getContext(), AllianceNoticeActivity.class).putExtra("type", type);
        return launch(AllianceNoticeActivity.class, intent);
    }

    @Test
    public void newsListOpensAnArticle() {
        AllianceNoticeActivity screen = open("xwzx");
        RecyclerView list = screen.findViewById(R.id.type_item_recyclerview);
        // Ten rows is a full first page; with the footer the adapter has eleven items.
        waitForRows(list, 10);
        assertEquals("新闻资讯", ((TextView) screen.findViewById(R.id.tv_activity_title)).getText().toString());
        assertEquals("联盟年会在京举行", rowText(list, 0, R.id.tv_item_home_gg_zx_title));
        tapRow(list, 1);
        Intent article = nextStarted(screen);
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        // The article URL is the news base plus the row's id and the android flag.
        assertEquals(Constants.XWGG_URL + "?id=3&move=android", article.getStringExtra("baseUrl"));
        assertEquals("科技创新专委会举办成果对接会", article.getStringExtra("title"));
    }

    @Test
    public void pagingLoadsTheNextPageStopsAtTheEndAndRefreshReloadsPageOne() {
        AllianceNoticeActivity screen = open("xwzx");
        RecyclerView list = screen.findViewById(R.id.type_item_recyclerview);
        waitForRows(list, 10);
        assertEquals("上拉加载", footer(list));

        // 13 news: the second page brings the last 3 and the footer tells the end.
        scrollToEnd(list);
        waitForRows(list, 13);
        assertEquals("暂无更多内容喽！", footer(list));
        assertEquals("联盟发布年度发展报告", rowText(list, 12, R.id.tv_item_home_gg_zx_title));
        // A further scroll at the end asks for nothing: thirteen rows plus the footer.
        scrollToEnd(list);
        settle();
        assertEquals(14, list.getAdapter().getItemCount());

        // The article of a row from page two.
        tapRow(list, 12);
        // Row 12 came from page two and opens its own article.
        assertEquals(Constants.XWGG_URL + "?id=17&move=android", nextStarted(screen).getStringExtra("baseUrl"));

        // A refresh drops page two and reloads only page one.
        pullToRefresh(screen.findViewById(R.id.type_item_swipfreshlayout));
        waitForRows(list, 10);
        assertEquals("上拉加载", footer(list));

        // Notices: 4 fit on page one, so the end shows at once and scrolling asks for no more.
        AllianceNoticeActivity notices = open("lmgg");
        RecyclerView noticeList = notices.findViewById(R.id.type_item_recyclerview);
        waitForRows(noticeList, 4);
        assertEquals("公告", ((TextView) notices.findViewById(R.id.tv_activity_title)).getText().toString());
        assertEquals("暂无更多内容喽！", footer(noticeList));
        assertEquals("关于2027年度会费缴纳的通知", rowText(noticeList, 0, R.id.tv_item_home_gg_zx_title));
    }

    @Test
    public void newsAndInformationOpensEmpty() {
        NewsAndInformationActivity screen = launch(NewsAndInformationActivity.class);
        RecyclerView list = screen.findViewById(R.id.type_item_recyclerview);
        assertEquals("新闻资讯", ((TextView) screen.findViewById(R.id.tv_activity_title)).getText().toString());
        // The only item is the footer, whose text is empty since nothing is loaded.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("", footer(list));
        click(screen, R.id.rl_app_return);
        // The return button finishes the activity.
        assertEquals(true, screen.isFinishing());
    }

    // ------------------------------------------------------------ list gestures, shared with ActivitiesTest

    /** Runs the looper with the clock moving (the screens post their requests with delays) until the list has rows + footer. */
    static void waitForRows(RecyclerView list, int rows) {
        // Checks for a null adapter because the screen may not have set one yet.
        waitUntil(() -> {
            // Each poll moves the clock 100 ms so requests posted with a delay get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter() != null && list.getAdapter().getItemCount() == rows + 1;
        });
        // Lays out once the count matches, so the new rows are bound and can be read.
        layout(list);
    }

    static void layout(View view) {
        View root = view.getRootView();
        // Remeasures at the root's current size with EXACTLY specs, so the pass only places and
        // binds children; the idle after it runs anything the layout posted.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A swipe up that flings the list to its end and lets it come to rest there. A load-more reply
     * that lands while the list rests makes it longer, so the user swipes again.
     */
    static void scrollToEnd(RecyclerView list) {
        // Starting from the top makes every call the same full swipe to the end.
        list.scrollToPosition(0);
        layout(list);
        // At most five swipes, stopping once the list cannot move further down; a load-more reply
        // during the rest makes it scrollable again, so another swipe follows.
        for (int swipe = 0; swipe < 5 && list.canScrollVertically(1); swipe++) {
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            // Reads as (i < 40 and still scrolling) or i == 0: the first step always runs so the
            // smooth scroll starts before its state is checked, and then up to 40 steps of 50 ms,
            // two seconds in all.
            for (int i = 0; i < 40 && list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE || i == 0; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            // Half a second at rest gives a load-more request time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertFalse("list did not reach its end", list.canScrollVertically(1));
    }

    /**
     * A pull-to-refresh: the spinner shows and the layout tells its listener, as it does when the
     * user's pull is released (the release's animation does not run under Robolectric).
     */
    static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            // The listener is private with no getter, so it is read by reflection; if the field is
            // missing the lookup throws and the test fails as an assertion.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // Turned on before the call so the screen sees the same state as after a real pull.
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Returns only after the screen sets refreshing back to false.
        waitUntil(() -> !layout.isRefreshing());
    }

    /** A tap on the row's card ("main"), where the finger lands. */
    static void tapRow(RecyclerView list, int position) {
        // A row only has a view holder once it is bound; scrolling to it and laying out ensures
        // this, otherwise findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.main).performClick();
    }

    static String rowText(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        layout(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static String footer(RecyclerView list) {
        // The footer is always the adapter's last item; its tv_msg shows the paging state, such as
        // the load-more or end-of-list text.
        return rowText(list, list.getAdapter().getItemCount() - 1, R.id.tv_msg);
    }
}
