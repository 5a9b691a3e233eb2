/*
 * Base class of the app's tests. Before each test it starts a BackendServer on the port of
 * Constants.BASE_TEST, the address the app's requests use, and clears the cached Retrofit helper;
 * after each test it stops the server, so no server data outlives a test. loginAs gets an SMS code
 * and a token from that server and saves the user the way the app does. post then sends requests
 * with that token, and clearing the helper after every change of user lets the app's own requests
 * pick up the new token. The waiting helpers idle the main looper, where server replies are
 * delivered, between short sleeps.
 */
package com.pelmevex.app194772;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.model.entity.UserTokenInfoEntity;
import com.pelmevex.app194772.util.Tool;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh backend stand-in at Constants.BASE_TEST for each test, the
 * Retrofit helper rebuilt for the test's saved user, and helpers that wait for server replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    /** Seeded members: a standing director, a member whose term ends soon, an expired one, a visitor. */
    public static final String DIRECTOR = "13800000001";
    public static final String VISITOR = "13800000004";

    /**
     * Created fresh for each test in startBackend; tests use it for lastSmsCode, review and
     * baseUrl.
     */
    protected BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start(java.net.URI.create(Constants.BASE_TEST).getPort());
        RetrofitHelper.clearRetrofitHelper();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Logs phone in through the server's SMS code and saves the user as LoginActivity does. */
    protected String loginAs(String phone) {
        post("app/getSmsCode", "phone=" + phone);
        // The code the server recorded for the phone is read back, since no SMS is received.
        String reply = post("app/login", "phone=" + phone + "&smsCode=" + backend.lastSmsCode(phone) + "&type=1");
        String token = JSON.parseObject(reply).getString("accesstoken");
        // The user is saved before the helper is cleared, so the rebuilt helper finds the new
        // token.
        Tool.saveUser(BaseApplication.getContext(), new UserTokenInfoEntity(token, phone));
        RetrofitHelper.clearRetrofitHelper();
        return token;
    }

    /** Posts a form to the backend stand-in with the saved user's token and answers its body. */
    protected String post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // With no saved user no token header is sent, which is how tests make logged-out
            // requests.
            UserTokenInfoEntity user = Tool.getUser(BaseApplication.getContext());
            if (user != null) {
                c.setRequestProperty("token", user.getToken());
            }
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // HttpURLConnection throws here for an error status, so a failing request becomes an
            // AssertionError naming the path, like any other failure.
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(path, e);
        }
    }

    /** Asserts that url is an upload on the stand-in's OSS holding exactly file's bytes. */
    protected void assertStored(String url, File file) throws Exception {
        // Only files the server keeps under its oss/ path pass; the downloaded bytes must then
        // equal the local file byte for byte.
        assertTrue(url, url.startsWith(backend.baseUrl() + "oss/"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    protected static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until condition holds (server replies arrive there), for up to 5 s. */
    protected static void waitUntil(BooleanSupplier condition) {
        // 250 rounds of 20 ms make the 5 s limit; the condition is checked right after each idle,
        // so one that is already true returns without sleeping.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }

    /** Lets pending replies land: idles the main looper for about half a second. */
    protected static void settle() {
        // Unlike waitUntil this always runs all 25 rounds, then idles once more so that replies
        // arriving during the last sleep are run.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(BaseApplication.getContext(), type));
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling after setup runs work the activity posted while starting.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next screen that from started, waiting for it (some are started from timers). */
    protected static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each result is kept in the
        // one-slot array; the slot is needed because a lambda cannot assign a local.
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static void assertStarted(Activity from, Class<? extends Activity> expected) {
        Intent next = nextStarted(from);
        assertNotNull(next);
        // Compares class names, so an intent for any other screen fails, and the message names the
        // component that was started.
        assertTrue("started " + next.getComponent(), next.getComponent().getClassName().equals(expected.getName()));
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A missing view fails with its resource entry name instead of a NullPointerException.
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        // Idling after the click runs what the click handler posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * FileProvider keeps the folders it serves in a static cache, but each test has new ones: a
     * second test's file would find no root, so the cache is emptied before each test.
     */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // Reads the private static field by reflection; if the field is absent, getDeclaredField
        // throws and every test fails in setup.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
}
