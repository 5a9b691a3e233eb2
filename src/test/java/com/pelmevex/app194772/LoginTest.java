/*
 * Drives LoginActivity under Robolectric against the test backend to check SMS-code login from
 * start to finish. type fills both fields and pressLogin clicks the login button, advances the
 * main looper and waits for a named toast, so every login attempt here is a type followed by a
 * pressLogin. The first test sends a code, has a wrong one refused and the real one accepted, then
 * follows the saved token into a server call; the second walks the form checks in the order the
 * screen reports them; the third calls Tool's phone and email rules directly.
 */
package com.pelmevex.app194772;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.UserTokenInfoEntity;
import com.pelmevex.app194772.util.Tool;
import com.pelmevex.app194772.view.activity.LoginActivity;
import com.pelmevex.app194772.view.activity.PerfectInformationActivity;
import com.pelmevex.app194772.view.activity.WebViewActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: login by SMS code, its form checks and where it leads. */
public class LoginTest extends AppTestSupport {

    /**
     * A number the first test treats as a new member: after login it is sent on to
     * PerfectInformationActivity, unlike DIRECTOR in the second test.
     */
    private static final String NEW_PHONE = "13912345678";

    /**
     * Both fields are overwritten on every call, so an empty string clears a field; the tests use
     * this to blank the code between attempts.
     */
    private static void type(LoginActivity login, String phone, String code) {
        ((EditText) login.findViewById(R.id.et_activity_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_activity_login_code)).setText(code);
    }

    /** Presses the login button and lets its one-second delay and the server's reply pass. */
    private static void pressLogin(LoginActivity login, String expectedToast) {
        click(login, R.id.btn_activity_login_login);
        // Advancing the looper past the delay first means the request has gone out before the wait
        // below starts watching toasts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only the exact expected text ends the wait, so an earlier toast such as the code-sent
        // message cannot satisfy it.
        waitUntil(() -> expectedToast.equals(latestToast()));
    }

    @Test
    public void smsCodeLoginSavesTokenAndOpensProfileForNewMember() {
        LoginActivity login = launch(LoginActivity.class);
        TextView sendCode = login.findViewById(R.id.tv_login_yzm);
        type(login, NEW_PHONE, "");
        click(login, R.id.tv_login_yzm);
        // The countdown label and the disabled state appear at once on the click, before the
        // server's reply is awaited.
        assertTrue(sendCode.getText().toString(), sendCode.getText().toString().startsWith("重新发送("));
        assertFalse(sendCode.isClickable());
        waitUntil(() -> "发送验证码成功".equals(latestToast()));
        // The code is read from the test server's record for this number, since the UI never shows
        // it.
        String code = backend.lastSmsCode(NEW_PHONE);
        assertNotNull(code);

        // Ticks the agreement box so the wrong-code attempt passes the form checks and reaches the
        // server.
        click(login, R.id.ll_activity_login_fw_all);
        // Builds a six-digit code that is surely wrong: add one, wrap at 1000000 and zero-pad, so
        // 004211 becomes 004212 and 999999 becomes 000000.
        type(login, NEW_PHONE, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        pressLogin(login, "请输入正确的验证码");
        // A refused code must save no user and leave the screen open.
        assertNull(Tool.getUser(login));
        assertFalse(login.isFinishing());

        type(login, NEW_PHONE, code);
        pressLogin(login, "登录成功");
        UserTokenInfoEntity user = Tool.getUser(login);
        assertEquals(NEW_PHONE, user.getPhone());
        assertTrue(login.isFinishing());
        assertStarted(login, PerfectInformationActivity.class);

        // Later calls carry the saved token: the server knows who asks.
        String me = RetrofitHelper.getInstance().getRetrofitService().getMemberInfo().blockingFirst();
        // blockingFirst reads the reply synchronously; the phone inside memberInfo shows the
        // server tied the token to this number.
        assertEquals(NEW_PHONE, JSON.parseObject(me).getJSONObject("memberInfo").getString("phone"));

        // The countdown ends after 60 s and the button can send again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Sixty seconds after the send click the countdown has run out, so the original label and
        // clickability are back.
        assertEquals("获取验证码", sendCode.getText().toString());
        assertTrue(sendCode.isClickable());
    }

    @Test
    public void formChecksInTheCodesOrderThenCompletedMemberSkipsProfile() {
        // Each toast names the first rule that fails, in a fixed order: empty phone, malformed
        // phone, empty code, then the unticked agreement.
        LoginActivity login = launch(LoginActivity.class);
        type(login, "", "");
        click(login, R.id.tv_login_yzm);
        assertEquals("请输入手机号码", latestToast());
        type(login, "1380000000", "");
        click(login, R.id.tv_login_yzm);
        assertEquals("请输入正确手机号", latestToast());
        settle();
        // No code recorded for the ten-digit number shows the malformed phone never reached the
        // server.
        assertNull(backend.lastSmsCode("1380000000"));

        type(login, "", "123456");
        click(login, R.id.btn_activity_login_login);
        assertEquals("请输入手机号码", latestToast());
        type(login, "23800000001", "123456");
        click(login, R.id.btn_activity_login_login);
        // The login button words the malformed-phone toast differently from the send-code link.
        assertEquals("请输入正确的手机号码", latestToast());
        type(login, DIRECTOR, "");
        click(login, R.id.btn_activity_login_login);
        assertEquals("请输入验证码", latestToast());
        type(login, DIRECTOR, "123456");
        click(login, R.id.btn_activity_login_login);
        assertEquals("请勾选《软件许可及服务协议》", latestToast());
        // Ticking twice unticks the agreement again.
        click(login, R.id.ll_activity_login_fw_all);
        click(login, R.id.ll_activity_login_fw_all);
        click(login, R.id.btn_activity_login_login);
        assertEquals("请勾选《软件许可及服务协议》", latestToast());
        // Passing the login delay and settling shows that no delayed login slipped through while
        // the box was unticked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        assertNull(Tool.getUser(login));

        // The agreement's title opens the service agreement page.
        TextView text = login.findViewById(R.id.tv_login_text);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        // Calling the first ClickableSpan of the agreement text directly stands in for a tap; the
        // started intent is then launched to check the page it opens.
        Intent page = nextStarted(login);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Constants.H5_FIRST_FW, page.getStringExtra("baseUrl"));
        WebViewActivity agreement = launch(WebViewActivity.class, page);
        assertEquals("软件许可及服务协议", ((TextView) agreement.findViewById(R.id.tv_activity_title)).getText().toString());

        // Once ticked, a member whose profile is complete (loginFlag "true") just logs in.
        post("app/getSmsCode", "phone=" + DIRECTOR);
        // The code for DIRECTOR is requested through post, since the send button is still counting
        // down; one click re-ticks the box left unticked above.
        click(login, R.id.ll_activity_login_fw_all);
        type(login, DIRECTOR, backend.lastSmsCode(DIRECTOR));
        pressLogin(login, "登录成功");
        assertEquals(DIRECTOR, Tool.getUser(login).getPhone());
        assertTrue(login.isFinishing());
        // No further start: a member with a complete profile is not sent to
        // PerfectInformationActivity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void phoneAndEmailRules() {
        // isPhoneNum accepts exactly eleven digits starting with 1, trims surrounding spaces, and
        // answers false for null instead of throwing.
        assertTrue(Tool.isPhoneNum("13800000001"));
        assertTrue(Tool.isPhoneNum(" 19912345678 "));
        assertFalse(Tool.isPhoneNum("1380000000"));
        assertFalse(Tool.isPhoneNum("138000000012"));
        assertFalse(Tool.isPhoneNum("23800000001"));
        assertFalse(Tool.isPhoneNum("1380000000a"));
        assertFalse(Tool.isPhoneNum(null));
        // isEmail needs an @ followed by a dotted domain, rejects spaces, and answers false for
        // null.
        assertTrue(Tool.isEmail("li.hua@example.com.cn"));
        assertFalse(Tool.isEmail("li.hua@example"));
        assertFalse(Tool.isEmail("lihua.example.com"));
        assertFalse(Tool.isEmail("li hua@example.com"));
        assertFalse(Tool.isEmail(null));
    }
}
