/*
 * Drives the screen that completes a member's profile, then checks what the server stored through
 * getMemberInfo. The screen has text fields, bottom menus for sex and photo source, a date picker,
 * and album or camera capture behind runtime permissions. The first test feeds a generated 400x300
 * album picture, saves, downloads the uploaded icon to check it was cropped to 300x300, and then
 * logs in again. The second test covers skipping, a refused save without a name, placeholders that
 * leave stored values alone, a denied storage permission, and the camera also asking for write
 * permission.
 */
package com.pelmevex.app194772;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.view.activity.PerfectInformationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: completing the profile after the first login, with an avatar uploaded to storage. */
public class PerfectInformationTest extends AppTestSupport {

    /**
     * A phone number with no profile filled in yet; the first test logs in with it and completes
     * that profile.
     */
    private static final String NEW_PHONE = "13912340000";

    /**
     * Reads the logged-in member's stored profile from the server.
     */
    private JSONObject memberInfo() {
        return JSON.parseObject(post("app/getMemberInfo", "")).getJSONObject("memberInfo");
    }

    private static void text(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /** Clicks the item of the bottom menu that the row or picture opened. */
    private static void pick(Activity screen, int row, int item) {
        click(screen, row);
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
    }

    @Test
    public void profileWithAvatarIsSavedAndComesBack() throws Exception {
        loginAs(NEW_PHONE);
        PerfectInformationActivity screen = launch(PerfectInformationActivity.class);
        text(screen, R.id.et_activity_perfect_information_name, "陈晓");
        text(screen, R.id.et_activity_perfect_information_gs, "晓光文化传媒有限公司");
        text(screen, R.id.et_activity_join_the_alliance_zw, "总经理");
        pick(screen, R.id.ll_activity_perfect_information_sex, R.id.pick_sex_man);
        assertEquals("男", ((TextView) screen.findViewById(R.id.tv_activity_perfect_information_sex)).getText().toString());

        click(screen, R.id.ll_activity_perfect_information_sr);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May and the row then shows "1990-05-12".
        date.updateDate(1990, 4, 12);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("1990-05-12", ((TextView) screen.findViewById(R.id.tv_activity_perfect_information_sr)).getText().toString());

        // The album gives a picture; it is cropped to a square and shown.
        Application app = (Application) BaseApplication.getContext();
        // Granting read access beforehand makes the album open at once, without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        pick(screen, R.id.riv_perfect_information_photo, R.id.pick_photo_album);
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File picture = new File(app.getCacheDir(), "album.png");
        // A 400x300 bitmap: cropping to a square on the shorter side gives the 300x300 checked
        // after the upload.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the file back as the album's result, the way an ACTION_PICK reply carries its Uri.
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();

        click(screen, R.id.btn_activity_perfect_information_commit);
        // The screen finishes only after the avatar upload and the profile save have both gone
        // through.
        waitUntil(screen::isFinishing);
        assertEquals("图片上传成功", latestToast());

        JSONObject me = memberInfo();
        assertEquals("陈晓", me.getString("name"));
        // Choosing the man item is stored as sex "1".
        assertEquals("1", me.getString("sex"));
        assertEquals("1990-05-12", me.getString("birthday"));
        assertEquals("晓光文化传媒有限公司", me.getString("company"));
        assertEquals("总经理", me.getString("position"));
        String icon = me.getString("iconPath");
        // The icon must be served by the test backend under its oss upload path and keep the png
        // extension.
        assertTrue(icon, icon.startsWith(backend.baseUrl() + "oss/member-app/upload/zjlm") && icon.endsWith(".png"));
        try (InputStream stored = new URL(icon).openStream()) {
            Bitmap square = BitmapFactory.decodeStream(stored);
            // Reading the stored file back proves the square crop reached the server, not just the
            // screen.
            assertEquals(300, square.getWidth());
            assertEquals(300, square.getHeight());
        }

        // A fresh SMS login after the save answers loginFlag "true".
        post("app/getSmsCode", "phone=" + NEW_PHONE);
        String login = post("app/login", "phone=" + NEW_PHONE + "&smsCode=" + backend.lastSmsCode(NEW_PHONE) + "&type=1");
        assertEquals("true", JSON.parseObject(login).getString("loginFlag"));
    }

    @Test
    public void skipEmptyNameAndUnchosenFieldsKeepTheProfile() {
        loginAs(VISITOR);
        JSONObject before = memberInfo();
        PerfectInformationActivity skipped = launch(PerfectInformationActivity.class);
        // The right-hand title text skips the form, so the screen finishes without saving.
        click(skipped, R.id.tv_activity_right_text);
        assertTrue(skipped.isFinishing());

        // Without a name the server refuses, the loading dialog closes and the screen stays.
        PerfectInformationActivity screen = launch(PerfectInformationActivity.class);
        click(screen, R.id.btn_activity_perfect_information_commit);
        // The loading dialog is taken right after commit, while the request is still under way, so
        // its closing can be checked later.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> "系统繁忙~".equals(latestToast()));
        assertFalse(loading.isShowing());
        assertFalse(screen.isFinishing());
        // The refused save leaves every stored field exactly as it was.
        assertEquals(before, memberInfo());

        // Sex and birthday left on their placeholders and no picture: those stay as they were.
        text(screen, R.id.et_activity_perfect_information_name, "赵强强");
        click(screen, R.id.btn_activity_perfect_information_commit);
        waitUntil(screen::isFinishing);
        JSONObject after = memberInfo();
        assertEquals("赵强强", after.getString("name"));
        assertEquals(before.getString("sex"), after.getString("sex"));
        // The visitor's stored birthday, which stays because the picker was left on its
        // placeholder.
        assertEquals("1995-07-08", after.getString("birthday"));
        assertEquals(before.getString("iconPath"), after.getString("iconPath"));

        // Refusing the storage permission shows the code's message and opens no album.
        PerfectInformationActivity denied = launch(PerfectInformationActivity.class);
        pick(denied, R.id.riv_perfect_information_photo, R.id.pick_photo_album);
        ShadowActivity.PermissionsRequest ask = shadowOf(denied).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, ask.requestedPermissions[0]);
        // The denial is fed straight into the screen's permission callback with the request's own
        // code.
        denied.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        assertEquals("获取读取sd卡权限失败", latestToast());

        // The camera writes its photo to storage: with reading allowed but not writing, writing is
        // asked for with the camera, and once allowed the camera opens.
        shadowOf((Application) BaseApplication.getContext()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        PerfectInformationActivity camera = launch(PerfectInformationActivity.class);
        pick(camera, R.id.riv_perfect_information_photo, R.id.pick_photo_camera);
        ShadowActivity.PermissionsRequest cameraAsk = shadowOf(camera).getLastRequestedPermission();
        assertTrue(Arrays.asList(cameraAsk.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Every permission in the request is answered as granted, in the request's own order.
        int[] granted = new int[cameraAsk.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        camera.onRequestPermissionsResult(cameraAsk.requestCode, cameraAsk.requestedPermissions, granted);
        settle();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(camera).getNextStartedActivityForResult().intent.getAction());
    }
}
