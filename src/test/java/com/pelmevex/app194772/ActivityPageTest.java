/*
 * Tests WebViewActivity as the page of one activity: its sign-up button, collect toggle, share and
 * JavaScript bridges, for members of different levels and for a logged-out user. Pages are opened
 * with intents like the one the sign-up list builds (pageIntent). open waits until the page's
 * button shows the status the server reported before the test acts. Server state is prepared with
 * post and backend.review, and each tap is checked by the toast, dialog or intent it produces.
 * nextStarted consumes intents, so an assertNull on getNextStartedActivity means nothing was
 * started since the last check.
 */
package com.pelmevex.app194772;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.view.activity.ActivitySignUpActivity;
import com.pelmevex.app194772.view.activity.JoinTheAllianceActivity;
import com.pelmevex.app194772.view.activity.LoginActivity;
import com.pelmevex.app194772.view.activity.WebViewActivity;
import com.pelmevex.app194772.view.fragment.ActivityHdbmFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: the activity page (WebViewActivity for an activity). */
public class ActivityPageTest extends AppTestSupport {

    /** The page as ActivityHdbmFragment opens it for activity id. */
    static Intent pageIntent(String id) {
        // Carries the same extras that the list row puts on its intent, so a page can be opened
        // for any id without going through the list.
        Intent i = new Intent(BaseApplication.getContext(), WebViewActivity.class);
        i.putExtra("baseUrl", Constants.HDBM_URL + "?id=" + id + "&move=android");
        i.putExtra("title", "活动" + id);
        i.putExtra("showShare", "yes");
        i.putExtra("urlType", "1");
        i.putExtra("Id", id);
        i.putExtra("isVip", "vip");
        return i;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the page and waits for its activity status and collection state. */
    private static WebViewActivity open(Intent intent, String button) {
        WebViewActivity page = launch(WebViewActivity.class, intent);
        waitUntil(() -> button.equals(text(page, R.id.btn_bm)));
        settle();
        return page;
    }

    private static Dialog tapSignUpForDialog(WebViewActivity page) {
        click(page, R.id.btn_bm);
        // isShowing is checked too, so a dialog dismissed earlier in the test does not count as
        // the new one.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void assertNext(Activity from, Class<?> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
    }

    @Test
    public void directorOpensActivityFromListCollectsSharesAndSignsUp() {
        loginAs(DIRECTOR);
        // A bare FragmentActivity hosts the sign-up list on its own, so the row tap's intent is
        // recorded on host.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ActivityHdbmFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.type_item_recyclerview);
        waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent opened = nextStarted(host);
        // The id is taken from the opened intent, so the test holds for whichever activity the
        // server lists first.
        String id = opened.getStringExtra("Id");

        WebViewActivity page = open(opened, "活动报名");
        assertTrue(page.findViewById(R.id.btn_bm).isEnabled());
        assertEquals("收藏", text(page, R.id.tv_web_sc));
        click(page, R.id.rl_sc_all);
        waitUntil(() -> "取消收藏".equals(text(page, R.id.tv_web_sc)));
        assertEquals("收藏成功", latestToast());
        // The server's collection list is read directly to prove the tap reached the server, not
        // only the label.
        assertTrue(post("app/selectCollectList", "pageSize=10&pageNum=1").contains("\"collect_id\":\"" + id + "\""));

        // Opened again, the page reads the collection back; a tap there cancels it.
        WebViewActivity again = open(opened, "活动报名");
        assertEquals("取消收藏", text(again, R.id.tv_web_sc));
        click(again, R.id.rl_sc_all);
        waitUntil(() -> "收藏".equals(text(again, R.id.tv_web_sc)));
        assertEquals("取消成功", latestToast());
        assertFalse(post("app/selectCollectList", "pageSize=10&pageNum=1").contains("\"collect_id\":\"" + id + "\""));

        // The share runs on the first page, which is still alive; its text ends with a newline and
        // the activity URL without "&move=android", e.g. HDBM_URL + "?id=1" for activity 1.
        click(page, R.id.iv_app_title_right);
        Intent chooser = nextStarted(page);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + Constants.HDBM_URL + "?id=" + id));

        // For a director and an open activity the tap goes straight to the sign-up form, whose
        // "id" extra (lower case) carries the activity id.
        click(page, R.id.btn_bm);
        Intent signUp = nextStarted(page);
        assertEquals(ActivitySignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals(id, signUp.getStringExtra("id"));
    }

    @Test
    public void endedActivityAndSignUpStatesShowTheirMessages() {
        loginAs(DIRECTOR);
        WebViewActivity ended = open(pageIntent("4"), "活动已结束");
        assertFalse(ended.findViewById(R.id.btn_bm).isEnabled());

        // Free activity 1: signed up, the sign-up under review, then passed, then refused.
        post("app/createActivityOrder", "name=a&company=b&position=c&orderSource=1&activityId=1&remarks=");
        String signUpId = JSON.parseObject(post("app/selectActivityAuditList", "pageSize=10&pageNum=1"))
                .getJSONArray("activityAuditLis").getJSONObject(0).getString("id");
        WebViewActivity page = open(pageIntent("1"), "活动报名");
        click(page, R.id.btn_bm);
        waitUntil(() -> "审核中，请勿重复报名".equals(latestToast()));
        // A review with result "1" passes the sign-up; the next tap then gets the
        // already-signed-up message instead of the under-review one.
        backend.review("signup", signUpId, "1", "");
        click(page, R.id.btn_bm);
        waitUntil(() -> "已报名该活动，不能重复报名".equals(latestToast()));
        // Neither tap opened a screen; only toasts answered them.
        assertNull(shadowOf(page).getNextStartedActivity());

        // A paid activity the member has not signed up for: without the isVip extra nothing opens.
        Intent noVip = pageIntent("2");
        // The paid activity with isVip removed: the tap neither starts a screen nor shows a
        // dialog.
        noVip.removeExtra("isVip");
        WebViewActivity plain = open(noVip, "活动报名");
        click(plain, R.id.btn_bm);
        settle();
        assertNull(shadowOf(plain).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusedSignUpAndLoggedOutTapsRouteAway() {
        loginAs(DIRECTOR);
        post("app/createActivityOrder", "name=a&company=b&position=c&orderSource=1&activityId=1&remarks=");
        String signUpId = JSON.parseObject(post("app/selectActivityAuditList", "pageSize=10&pageNum=1"))
                .getJSONArray("activityAuditLis").getJSONObject(0).getString("id");
        // Result "2" refuses the sign-up with a reason; the page then answers a tap with the
        // refused message.
        backend.review("signup", signUpId, "2", "名额已满");
        WebViewActivity page = open(pageIntent("1"), "活动报名");
        click(page, R.id.btn_bm);
        waitUntil(() -> "已报名，审核拒绝".equals(latestToast()));

        // Deleting the saved user and clearing the helper makes the following requests go out with
        // no token, as after a logout.
        com.pelmevex.app194772.util.Tool.deleteUser(BaseApplication.getContext());
        com.pelmevex.app194772.api.manager.RetrofitHelper.clearRetrofitHelper();
        WebViewActivity out = open(pageIntent("1"), "活动报名");
        assertEquals("收藏", text(out, R.id.tv_web_sc));
        // The collect tap shows a toast asking the user to log in and opens LoginActivity; the
        // sign-up tap opens LoginActivity too.
        click(out, R.id.rl_sc_all);
        assertEquals("请先去登录", latestToast());
        assertNext(out, LoginActivity.class);
        click(out, R.id.btn_bm);
        assertNext(out, LoginActivity.class);

        // Logged in from there and back on the same page, a collect tap stores the activity as one.
        loginAs(DIRECTOR);
        // The same page instance is reused after logging in; the stored collection has
        // collect_type "1", the type used for activities.
        click(out, R.id.rl_sc_all);
        waitUntil(() -> "取消收藏".equals(text(out, R.id.tv_web_sc)));
        assertTrue(post("app/selectCollectList", "pageSize=10&pageNum=1").contains("\"collect_id\":\"1\",\"collect_type\":\"1\""));
    }

    @Test
    public void membershipDialogsRouteByLevelAuditAndTerm() {
        // Visitor (level 0): the dialog's left button still signs up, the right one joins.
        loginAs(VISITOR);
        WebViewActivity visitor = open(pageIntent("2"), "活动报名");
        Dialog join = tapSignUpForDialog(visitor);
        // tvXianshi in the visitor's dialog opens JoinTheAllianceActivity and closes the dialog;
        // tvQuxiao in a second dialog opens the sign-up form for activity 2.
        join.findViewById(R.id.tvXianshi).performClick();
        assertNext(visitor, JoinTheAllianceActivity.class);
        assertFalse(join.isShowing());
        tapSignUpForDialog(visitor).findViewById(R.id.tvQuxiao).performClick();
        assertEquals("2", nextStarted(visitor).getStringExtra("id"));

        // Expired level-2 member: the renewal dialog's confirm routes only levels 1 and 3.
        loginAs("13800000003");
        WebViewActivity expired = open(pageIntent("2"), "活动报名");
        Dialog renew = tapSignUpForDialog(expired);
        // For a level-2 member whose term has expired, confirm keeps the dialog up and opens
        // nothing; tvQuxiao is tapped before the next case.
        renew.findViewById(R.id.tvXianshi).performClick();
        assertTrue(renew.isShowing());
        assertNull(shadowOf(expired).getNextStartedActivity());
        renew.findViewById(R.id.tvQuxiao).performClick();

        // Its renewal paid offline waits for review: the dialog says so and confirm closes the page.
        String orderNo = JSON.parseObject(post("app/createOrder", "orderSource=1&flag=2&feeId=")).getString("orderNo");
        post("app/createOfflinePay", "orderNo=" + orderNo);
        Dialog review = tapSignUpForDialog(expired);
        assertEquals("您的会员缴费正在审核中，请耐心等待！", ((TextView) review.findViewById(R.id.tv_new_id)).getText().toString());
        review.findViewById(R.id.tvXianshi).performClick();
        assertTrue(expired.isFinishing());

        // Term ending within 7 days is still in force: straight to the sign-up form.
        loginAs("13800000002");
        WebViewActivity soon = open(pageIntent("2"), "活动报名");
        click(soon, R.id.btn_bm);
        assertNext(soon, ActivitySignUpActivity.class);
    }

    @Test
    public void jsBridgeShowToastOpensSignUpPageOrSharesInvitation() throws Exception {
        loginAs(DIRECTOR);
        Intent banner = new Intent(BaseApplication.getContext(), WebViewActivity.class);
        banner.putExtra("showShare", "yes");
        banner.putExtra("baseUrl", Constants.HDBM_URL + "?id=1&move=android");
        banner.putExtra("buyVip", "yes");
        banner.putExtra("noSc", "yes");
        WebViewActivity page = launch(WebViewActivity.class, banner);
        // The page registers a JavaScript interface named AndroidBuy; the shadow WebView hands out
        // that object so its showToast can be called by reflection.
        Object bridge = shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_activity_webview))
                .getJavascriptInterface("AndroidBuy");
        Method showToast = bridge.getClass().getMethod("showToast", String.class);
        // showToast("3") opens the page of activity 3: HDBM_URL + "?id=3&move=android", Id "3",
        // urlType "1".
        showToast.invoke(bridge, "3");
        Intent next = nextStarted(page);
        assertEquals(Constants.HDBM_URL + "?id=3&move=android", next.getStringExtra("baseUrl"));
        assertEquals("3", next.getStringExtra("Id"));
        assertEquals("1", next.getStringExtra("urlType"));

        Intent invite = new Intent(BaseApplication.getContext(), WebViewActivity.class);
        invite.putExtra("baseUrl", Constants.H5_INVITEFRIEND + "1001&move=android");
        invite.putExtra("showShare", "yqpy");
        invite.putExtra("userName", "张明");
        invite.putExtra("userId", "1001");
        WebViewActivity yqpy = launch(WebViewActivity.class, invite);
        Object dial = shadowOf((android.webkit.WebView) yqpy.findViewById(R.id.wv_activity_webview))
                .getJavascriptInterface("AndroidDial");
        // On the invite page the AndroidDial bridge's showToast shares an invitation; null means
        // the call returned without throwing on its own thread.
        assertNull(onBridgeThread(dial, "x"));
        Intent send = nextStarted(yqpy).getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text names the inviter from the userName extra and ends with a newline and
        // the register URL with userId "1001" appended.
        assertTrue(text, text.contains("张明邀请你加入") && text.endsWith("\n" + Constants.H5_INVITEFRIEND_REGISTER + "1001"));

        // With no app to take the share, the share's failure is told on the screen.
        shadowOf((android.app.Application) BaseApplication.getContext()).checkActivities(true);
        // The bridge call still throws nothing; the failure shows only as a toast once the main
        // looper has run.
        assertNull(onBridgeThread(dial, "x"));
        settle();
        assertEquals("分享失败", latestToast());
    }

    /** Calls the bridge's showToast on a thread of its own, as the WebView's bridge thread does; answers what it threw. */
    private static Throwable onBridgeThread(Object bridge, String arg) throws InterruptedException {
        // A one-slot array holds the failure, because the lambda can only capture effectively
        // final locals.
        Throwable[] failed = new Throwable[1];
        Thread bridgeThread = new Thread(() -> {
            try {
                bridge.getClass().getMethod("showToast", String.class).invoke(bridge, arg);
            } catch (java.lang.reflect.InvocationTargetException e) {
                // The method's own exception arrives wrapped in InvocationTargetException and is
                // unwrapped; failures to find or call the method are kept as they are.
                failed[0] = e.getCause();
            } catch (ReflectiveOperationException e) {
                failed[0] = e;
            }
        });
        bridgeThread.start();
        // join waits for the thread to end, so failed[0] is complete when it is read; null means
        // showToast returned normally.
        bridgeThread.join();
        return failed[0];
    }
}
