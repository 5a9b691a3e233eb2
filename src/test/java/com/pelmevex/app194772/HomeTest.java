/*
 * Exercises the Home tab of MainActivity against the test backend: the news list, the banner
 * pages, the tiles that start screens or switch tabs, the join tile's routing by the logged-in
 * user's level and review state, and the invite page's share bridge. home() launches the activity
 * and waits for the news adapter, then clears the started activities, so a later nextStarted sees
 * only what a tap started; tap pairs a click with that lookup. The routing test logs in as several
 * users one after another on the same MainActivity, so each tap of the join tile routes by whoever
 * is logged in then.
 */
package com.pelmevex.app194772;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.view.activity.AllianceNoticeActivity;
import com.pelmevex.app194772.view.activity.ApplyDirectorActivity;
import com.pelmevex.app194772.view.activity.JoinTheAllianceActivity;
import com.pelmevex.app194772.view.activity.LoginActivity;
import com.pelmevex.app194772.view.activity.MainActivity;
import com.pelmevex.app194772.view.activity.MemberServiceActivity;
import com.pelmevex.app194772.view.activity.MemberStyleActivity;
import com.pelmevex.app194772.view.activity.WebViewActivity;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the Home tab of MainActivity, its banner, tiles, news list, membership routing and invite share. */
public class HomeTest extends AppTestSupport {

    /** Launches MainActivity and waits until the Home tab shows the server's news list. */
    private MainActivity home() {
        MainActivity main = launch(MainActivity.class);
        ListView news = main.findViewById(R.id.mlv_ggandzx);
        // The news reply arrives asynchronously; each poll moves the main looper 100 ms ahead so
        // posted and delayed work runs, and a set adapter marks the reply as shown.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return news.getAdapter() != null;
        });
        // Anything launching started is cleared here, so the first nextStarted of a test belongs
        // to its own tap.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Taps the tile and answers the screen it started (after the server's reply, if one is asked). */
    private Intent tap(MainActivity main, int tile) {
        click(main, tile);
        return nextStarted(main);
    }

    @Test
    public void homeShowsServerDataAndOpensItsPages() {
        MainActivity main = home();
        ListView news = main.findViewById(R.id.mlv_ggandzx);
        // The seed has five news items; row 0 is built straight from the adapter to read its
        // title.
        assertEquals(5, news.getAdapter().getCount());
        View row = news.getAdapter().getView(0, null, news);
        assertEquals("关于2027年度会费缴纳的通知", ((TextView) row.findViewById(R.id.tv_item_gg_and_zx_title)).getText().toString());
        // Clicking row 0 starts WebViewActivity with the article URL made of XWGG_URL, the item's
        // id and "&move=android", and passes the id again as "Id".
        news.performItemClick(row, 0, 0);
        Intent article = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(Constants.XWGG_URL + "?id=1&move=android", article.getStringExtra("baseUrl"));
        assertEquals("1", article.getStringExtra("Id"));

        // The banner: one page per server banner, each opening its page by type.
        Map<String, Intent> pages = bannerPages(main.findViewById(R.id.xbanner_banner), main);
        // Results are keyed by title, so two banners with one title would count as one page.
        assertEquals(4, pages.size());
        assertEquals(Constants.HDBM_URL + "?id=2&move=android", pages.get("2027新春企业家年会").getStringExtra("baseUrl"));
        assertEquals("vip", pages.get("2027新春企业家年会").getStringExtra("isVip"));
        assertEquals(Constants.XWGG_URL + "?id=1&move=android", pages.get("关于2027年度会费缴纳的通知").getStringExtra("baseUrl"));
        // The page types point to different URLs: a news item uses XWGG_URL, an event HDBM_URL,
        // and the vip and equity pages the backend's own base URL.
        assertEquals(backend.baseUrl() + "h5/vip?id=1&move=android", pages.get("会员专享活动").getStringExtra("baseUrl"));
        assertEquals("yes", pages.get("会员专享活动").getStringExtra("buyVip"));
        assertEquals(backend.baseUrl() + "h5/equity?id=1&move=android", pages.get("用户权益").getStringExtra("baseUrl"));
        // Each page opens with its own extras only, none left from a page opened before it.
        assertNull(pages.get("关于2027年度会费缴纳的通知").getStringExtra("isVip"));
        assertNull(pages.get("用户权益").getStringExtra("buyVip"));

        // The notice and news tiles open one AllianceNoticeActivity, told apart only by the "type"
        // extra.
        Intent notices = tap(main, R.id.ll_head_rv_av_lmgg);
        assertEquals(AllianceNoticeActivity.class.getName(), notices.getComponent().getClassName());
        assertEquals("lmgg", notices.getStringExtra("type"));
        assertEquals("xwzx", tap(main, R.id.ll_head_rv_av_xwzx).getStringExtra("type"));
        assertEquals(MemberServiceActivity.class.getName(), tap(main, R.id.ll_head_rv_av_hyxq).getComponent().getClassName());
        assertEquals(MemberStyleActivity.class.getName(), tap(main, R.id.ll_head_rv_av_hyqy).getComponent().getClassName());

        // The activity and organisation tiles switch MainActivity's tabs.
        ViewPager tabs = main.findViewById(R.id.view_pager);
        // The activity tile selects tab 1 and the organisation tile tab 2 of the ViewPager,
        // without starting a screen.
        click(main, R.id.ll_head_rv_av_hdbm);
        assertEquals(1, tabs.getCurrentItem());
        click(main, R.id.ll_head_rv_av_fzjg);
        assertEquals(2, tabs.getCurrentItem());
    }

    /** Every banner page tapped, by the title of the page it opened. */
    private Map<String, Intent> bannerPages(XBanner banner, MainActivity main) {
        // XBanner's first child is taken as its ViewPager; each adapter position is shown without
        // animation and the looper idled so its pages are attached.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        Map<String, Intent> opened = new HashMap<>();
        for (int current = 0; current < pager.getAdapter().getCount(); current++) {
            pager.setCurrentItem(current, false);
            shadowOf(Looper.getMainLooper()).idle();
            // Neighbouring pages are attached as well and are all clicked; a page reached from
            // more than one position simply overwrites its own entry.
            for (int i = 0; i < pager.getChildCount(); i++) {
                pager.getChildAt(i).performClick();
                Intent page = nextStarted(main);
                assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
                // Each intent is copied with the copy constructor before it is stored, so the
                // stored extras are those of that one click.
                opened.put(page.getStringExtra("title"), new Intent(page));
            }
        }
        return opened;
    }

    @Test
    public void joinTileRoutesByLevelAndAuditStatus() {
        MainActivity main = home();
        // Logged out, the join tile opens the login screen.
        assertEquals(LoginActivity.class.getName(), tap(main, R.id.ll_head_rv_av_jrlm).getComponent().getClassName());

        loginAs(VISITOR);
        assertEquals(JoinTheAllianceActivity.class.getName(), tap(main, R.id.ll_head_rv_av_jrlm).getComponent().getClassName());

        // For a director the tile opens the member-equity page and says so in a toast instead of
        // opening a form.
        loginAs(DIRECTOR);
        Intent equity = tap(main, R.id.ll_head_rv_av_jrlm);
        assertEquals(Constants.H5_MEMBER_Equity, equity.getStringExtra("baseUrl"));
        assertEquals("您已经是常务理事", latestToast());

        // This user also gets the equity page, with a toast that an enterprise-level user already
        // has the director's rights.
        loginAs("13800000003");
        assertEquals(Constants.H5_MEMBER_Equity, tap(main, R.id.ll_head_rv_av_jrlm).getStringExtra("baseUrl"));
        assertEquals("您已经是企业级用户，即享受常务理事的权益", latestToast());

        // Level 1 is asked whether to apply for director: "否" stays, "是" opens the application.
        loginAs("13800000002");
        click(main, R.id.ll_head_rv_av_jrlm);
        // The question dialog shows only after the server's reply, hence the wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        // The left button declines: the dialog closes and nothing is started.
        ask.findViewById(R.id.tv_dialog_app_left).performClick();
        assertFalse(ask.isShowing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // Reset so the next wait cannot pass on the dialog that was just dismissed.
        ShadowDialog.reset();
        click(main, R.id.ll_head_rv_av_jrlm);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The right button accepts and opens ApplyDirectorActivity in "sq" mode.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_app_right).performClick();
        Intent apply = nextStarted(main);
        assertEquals(ApplyDirectorActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("sq", apply.getStringExtra("type"));
    }

    @Test
    public void pendingReviewStopsTheJoinTile() {
        loginAs(VISITOR);
        // The visitor creates a join order and marks it paid offline, so a review is pending
        // before the home screen loads.
        String order = JSON.parseObject(post("app/createOrderJrlm", "name=" + enc("赵强") + "&company=" + enc("强盛贸易")
                + "&type=1&category=1&orderSource=1")).getString("orderNo");
        post("app/createOfflinePay", "orderNo=" + order);
        MainActivity main = home();
        click(main, R.id.ll_head_rv_av_jrlm);
        // While the review is pending the tile shows this toast and starts nothing.
        waitUntil(() -> "您的申请正在审核中，请等待审核".equals(latestToast()));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void houseTileOpensTheInvitePageWhoseShareOpensTheChooser() {
        MainActivity main = home();
        assertEquals(LoginActivity.class.getName(), tap(main, R.id.ll_head_rv_av_tgmf).getComponent().getClassName());
        loginAs(DIRECTOR);
        Intent invite = tap(main, R.id.ll_head_rv_av_tgmf);
        // The invite URL ends with the member id 1001, followed by "&move=android"; "showShare"
        // asks the web page for its share button.
        assertEquals(Constants.H5_INVITEFRIEND + "1001&move=android", invite.getStringExtra("baseUrl"));
        assertEquals("yqpy", invite.getStringExtra("showShare"));

        // Launching WebViewActivity with the very intent the tile built registers the
        // "AndroidDial" JavaScript interface on its WebView.
        WebViewActivity page = launch(WebViewActivity.class, invite);
        WebView web = page.findViewById(R.id.wv_activity_webview);
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidDial");
        assertNotNull(bridge);
        ((WebViewActivity.JavaScriptInterface) bridge).showToast("1001");
        Intent chooser = nextStarted(page);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent under EXTRA_INTENT; its text names the inviter and
        // ends with the register URL plus the id.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("张明邀请你加入"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(Constants.H5_INVITEFRIEND_REGISTER + "1001"));
    }
}
