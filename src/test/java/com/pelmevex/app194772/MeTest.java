/*
 * Checks the Me tab and MyMemberActivity for members of different levels and terms. openMe logs
 * in, opens the Me tab, waits for the member's name and drains activities the Home tab queued, so
 * later nextStarted calls see only starts caused by the taps under test. started clicks an entry
 * and returns the class it launched, while renewDialog and renewTarget open the renewal dialog,
 * check its name and expiry line, confirm it and return the next screen. The tests cover a
 * visitor, a director, members near or past their end date, a join under review, a server that is
 * down, and the member page itself.
 */
package com.pelmevex.app194772;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.view.activity.ApplyDirectorActivity;
import com.pelmevex.app194772.view.activity.JoinTheAllianceActivity;
import com.pelmevex.app194772.view.activity.MainActivity;
import com.pelmevex.app194772.view.activity.MemberDemandListActivity;
import com.pelmevex.app194772.view.activity.MessageActivity;
import com.pelmevex.app194772.view.activity.MyActivityActivity;
import com.pelmevex.app194772.view.activity.MyCollectionActivity;
import com.pelmevex.app194772.view.activity.MyDemandListActivity;
import com.pelmevex.app194772.view.activity.MyJoinInActivity;
import com.pelmevex.app194772.view.activity.MyMemberActivity;
import com.pelmevex.app194772.view.activity.MyOrderActivity;
import com.pelmevex.app194772.view.activity.PerfectInformationActivity;
import com.pelmevex.app194772.view.activity.SettingActivity;
import com.pelmevex.app194772.view.activity.UserInfoActivity;
import com.pelmevex.app194772.view.activity.VipRenewActivity;
import com.pelmevex.app194772.view.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static com.pelmevex.app194772.JoinTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 16: the Me tab (MeFragment in MainActivity) and MyMemberActivity. */
public class MeTest extends AppTestSupport {

    /** MainActivity on the Me tab once the member's name has landed; earlier starts are dropped. */
    MainActivity openMe(String phone, String name) {
        // Logging in before launch means tapping Me opens the tab instead of the login screen.
        loginAs(phone);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rl_activity_main_me);
        // The name comes from the server, so waiting for it ensures member info has loaded before
        // any entry is tapped.
        waitUntil(() -> text(main, R.id.tv_user_name).equals(name));
        // The empty body is intended: each call removes one queued start until none remain.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the Home tab's own starts
        }
        return main;
    }

    private static String started(Activity from, int id) {
        click(from, id);
        // Returns the first queued start, which is why openMe drains earlier starts before these
        // taps.
        return nextStarted(from).getComponent().getClassName();
    }

    /** Taps the renewal button, waits for the fee dialog and answers it. */
    private static Dialog renewDialog(Activity from, int button) {
        // Keeping the latest dialog from before the click lets the wait tell a newly shown dialog
        // from an old one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(from, button);
        // The new dialog must also hold the name field, which singles out the fee dialog from any
        // other dialog shown meanwhile.
        waitUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_vip_xf_name) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String renewTarget(Activity from, int button, String name, int endInDays) {
        Dialog dialog = renewDialog(from, button);
        assertEquals(name, ((android.widget.TextView) dialog.findViewById(R.id.tv_dialog_vip_xf_name)).getText().toString());
        // The expected date is today plus endInDays, so 5 means it ends in five days and -10 that
        // it ended ten days ago; LocalDate prints it as year-month-day.
        assertEquals("您的用户于 " + LocalDate.now().plusDays(endInDays) + " 到期",
                ((android.widget.TextView) dialog.findViewById(R.id.tv_dialog_vip_xf_time)).getText().toString());
        // Confirming the dialog is what starts the renewal screen returned below.
        dialog.findViewById(R.id.btn_dialog_first_know).performClick();
        return nextStarted(from).getComponent().getClassName();
    }

    @Test
    public void visitorSeesJoinPromptAndEveryEntryOpensItsScreen() {
        MainActivity main = openMe(VISITOR, "赵强");
        // A visitor gets the visitor badge, the apply prompt and no position line.
        assertEquals("/访客", text(main, R.id.iv_fragment_me_vip_msg));
        assertEquals("申请加入", text(main, R.id.tv_fragment_wdhy_msg));
        assertEquals(View.GONE, main.findViewById(R.id.tv_user_zw).getVisibility());
        assertEquals("v1.0", text(main, R.id.tv_fragmetn_dqbb));
        // For a visitor both the apply button and the membership row lead to
        // JoinTheAllianceActivity.
        assertEquals(JoinTheAllianceActivity.class.getName(), started(main, R.id.iv_fragment_me_sqls));
        assertEquals(JoinTheAllianceActivity.class.getName(), started(main, R.id.ll_fragment_me_wdjm));
        assertEquals(UserInfoActivity.class.getName(), started(main, R.id.riv_user_photo));
        assertEquals(UserInfoActivity.class.getName(), started(main, R.id.tv_user_info_ws));
        assertEquals(MyOrderActivity.class.getName(), started(main, R.id.ll_fragment_me_wddd));
        assertEquals(MyActivityActivity.class.getName(), started(main, R.id.ll_fragment_me_wdhd));
        assertEquals(MyCollectionActivity.class.getName(), started(main, R.id.ll_fragment_me_wdsc));
        assertEquals(MessageActivity.class.getName(), started(main, R.id.rl_fragment_msg));
        assertEquals(MemberDemandListActivity.class.getName(), started(main, R.id.ll_fragment_me_hyxq));
        assertEquals(MyDemandListActivity.class.getName(), started(main, R.id.ll_fragment_me_wdxq));
        assertEquals(SettingActivity.class.getName(), started(main, R.id.ll_fragment_me_dqbb));
        // The about entry opens WebViewActivity with Constants.GYYP_URL as baseUrl.
        click(main, R.id.ll_fragment_me_gyyp);
        Intent about = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(Constants.GYYP_URL, about.getStringExtra("baseUrl"));
    }

    @Test
    public void levelAndTermPickTitleHintAndRenewal() {
        MainActivity main = openMe(DIRECTOR, "张明");
        assertEquals("/常务理事", text(main, R.id.iv_fragment_me_vip_msg));
        assertEquals("职务：副会长", text(main, R.id.tv_user_zw));
        // A director's position line opens PerfectInformationActivity, and the apply button is
        // hidden.
        assertEquals(PerfectInformationActivity.class.getName(), started(main, R.id.tv_user_zw));
        assertEquals(View.GONE, main.findViewById(R.id.iv_fragment_me_sqls).getVisibility());
        assertEquals("查看我的用户历史记录", text(main, R.id.tv_fragment_wdhy_msg));
        assertEquals(MyMemberActivity.class.getName(), started(main, R.id.ll_fragment_me_wdjm));

        // openMe is called again for another member; main now points at the new activity.
        main = openMe("13800000002", "李华");
        assertEquals("/普通用户", text(main, R.id.iv_fragment_me_vip_msg));
        assertEquals("专委会：金融服务专委会", text(main, R.id.tv_user_zw));
        // A term ending in five days gives the about-to-expire hint, and the apply button opens
        // the renewal dialog.
        assertEquals("您的用户马上到期啦，查看详情", text(main, R.id.tv_fragment_wdhy_msg));
        assertEquals(VipRenewActivity.class.getName(), renewTarget(main, R.id.iv_fragment_me_sqls, "李华", 5));

        main = openMe("13800000003", "王芳");
        assertEquals("/企业用户", text(main, R.id.iv_fragment_me_vip_msg));
        // Ten days past the end gives the in-arrears hint, yet the button still leads to
        // VipRenewActivity.
        assertEquals("您的用户欠费啦，查看详情", text(main, R.id.tv_fragment_wdhy_msg));
        assertEquals(VipRenewActivity.class.getName(), renewTarget(main, R.id.iv_fragment_me_sqls, "王芳", -10));
    }

    @Test
    public void joinUnderReviewWaitsThenPassedVisitorIsAnOrdinaryMember() {
        loginAs(VISITOR);
        // joinUnderReview leaves a join order pending on the server and returns its number.
        String orderNo = MemberEquityTest.joinUnderReview(this);
        MainActivity main = openMe(VISITOR, "赵强");
        click(main, R.id.ll_fragment_me_wdjm);
        // While pending, the membership row only toasts and the apply button starts nothing.
        assertEquals("当前正在审核中，请等待...", latestToast());
        click(main, R.id.iv_fragment_me_sqls);
        assertNull(shadowOf(main).getNextStartedActivity());

        // Reviewing the order with result 1 passes it; reopening Me loads the updated member info.
        backend.review("order", orderNo, "1", "");
        main = openMe(VISITOR, "赵强");
        assertEquals("/普通用户", text(main, R.id.iv_fragment_me_vip_msg));
        assertEquals("专委会：科技创新专委会", text(main, R.id.tv_user_zw));
        click(main, R.id.iv_fragment_me_sqls);
        Intent apply = nextStarted(main);
        assertEquals(ApplyDirectorActivity.class.getName(), apply.getComponent().getClassName());
        // The passed member's apply button opens ApplyDirectorActivity with type sq.
        assertEquals("sq", apply.getStringExtra("type"));
    }

    @Test
    public void entriesTappedBeforeMemberInfoArrivesDoNotCrash() {
        loginAs(VISITOR);
        // With the backend stopped member info never arrives, so the taps below run against an
        // empty state.
        backend.stop();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rl_activity_main_me);
        settle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the Home tab's own starts
        }
        // Without member info the membership row falls back to JoinTheAllianceActivity and the
        // apply button starts nothing, and neither tap crashes.
        assertEquals(JoinTheAllianceActivity.class.getName(), started(main, R.id.ll_fragment_me_wdjm));
        click(main, R.id.iv_fragment_me_sqls);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void myMemberPageShowsTermAndRenews() {
        loginAs("13800000002");
        MyMemberActivity page = launch(MyMemberActivity.class);
        waitUntil(() -> text(page, R.id.tv_m_n_name).equals("李华"));
        // The level is shown in brackets and the end date five days ahead, while the anniversary
        // line stays hidden.
        assertEquals("（普通用户）", text(page, R.id.tv_m_n_jlb));
        assertEquals("您的用户于 " + LocalDate.now().plusDays(5) + " 到期", text(page, R.id.tv_m_n_end_time));
        assertEquals(View.GONE, page.findViewById(R.id.tv_m_n_msg).getVisibility());
        assertEquals(VipRenewActivity.class.getName(), renewTarget(page, R.id.btn_m_n_xf, "李华", 5));
        // The title bar's right-hand text opens MyJoinInActivity.
        assertEquals(MyJoinInActivity.class.getName(), started(page, R.id.tv_activity_right_text));

        loginAs(DIRECTOR);
        MyMemberActivity director = launch(MyMemberActivity.class);
        waitUntil(() -> text(director, R.id.tv_m_n_name).equals("张明"));
        // The director sees the years-of-membership line instead, and no renew button.
        assertEquals("这是您在中经汇的第3年，中经汇感谢有您！", text(director, R.id.tv_m_n_msg));
        assertEquals(View.GONE, director.findViewById(R.id.btn_m_n_xf).getVisibility());
    }
}
