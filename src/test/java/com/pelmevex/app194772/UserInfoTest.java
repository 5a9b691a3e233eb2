/*
 * Robolectric tests drive the member info screen against the test backend. Each test logs in and
 * opens the screen through openInfo, which waits until the loaded name is shown. It then acts
 * through clicks, dialogs and activity results. Robolectric only records the screens the info
 * screen starts for a result, so edit and the photo steps pop the started intent, play the other
 * side and hand its result back with receiveResult. Dialogs are reached through
 * ShadowDialog.getLatestDialog, so each lookup must follow the click that opens it. What was saved
 * is checked by reading the member back from app/getMemberInfo, not from the screen.
 */
package com.pelmevex.app194772;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidong.photopicker.PhotoPickerActivity;
import com.pelmevex.app194772.view.activity.UserInfoActivity;
import com.pelmevex.app194772.view.activity.UserInfoEditTextActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.pelmevex.app194772.JoinTest.text;
import static com.pelmevex.app194772.JoinTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 17: the user info screen, its text editor, sex dialog, birthday selector and avatar upload. */
public class UserInfoTest extends AppTestSupport {

    /**
     * The member's data counts as loaded once the name field reads exactly name; after a saved
     * rename, callers must pass the new name.
     */
    static UserInfoActivity openInfo(String name) {
        UserInfoActivity info = launch(UserInfoActivity.class);
        waitUntil(() -> text(info, R.id.tv_activity_user_info_name).equals(name));
        return info;
    }

    /** Taps row, types value into the editor it opens and hands the editor's result back. */
    private static void edit(UserInfoActivity info, int row, String title, String old, String value) {
        // The row click only records the editor's start for a result; the steps below pop that
        // record, run the editor from its intent and return its answer.
        click(info, row);
        ShadowActivity.IntentForResult started = shadowOf(info).getNextStartedActivityForResult();
        // Built from the captured intent, the editor gets what the info screen put in it, which is
        // why its title and field are compared with title and old.
        UserInfoEditTextActivity editor = Robolectric.buildActivity(UserInfoEditTextActivity.class, started.intent).setup().get();
        assertEquals(title, text(editor, R.id.tv_activity_title));
        assertEquals(old, text(editor, R.id.et_activity_user_info_text));
        type(editor, R.id.et_activity_user_info_text, value);
        // The title bar's right text saves, and the editor must be finishing afterwards; its
        // result code and intent are what the info screen receives.
        click(editor, R.id.tv_activity_right_text);
        assertTrue(editor.isFinishing());
        // Without this hand-back the info screen's onActivityResult never runs and the old value
        // stays shown.
        shadowOf(info).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** A picture in the app's files, as the album would hand it back. */
    private static Uri picture() throws Exception {
        // Every call rewrites the same file in the app's files folder, so two calls return the
        // same path.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "album.png");
        // A plain 120 by 80 blue image; the quality 100 is ignored for PNG, which is lossless.
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Reads the stored member with an empty request body, so checks see what the server kept and
     * not what the screen shows.
     */
    private JSONObject member() {
        return JSON.parseObject(post("app/getMemberInfo", "")).getJSONObject("memberInfo");
    }

    @Test
    public void directorEditsEveryFieldAndUploadsAvatar() throws Exception {
        loginAs(DIRECTOR);
        // Granted before the screen opens, because it checks these permissions at start; storage
        // and camera are also needed for the avatar steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UserInfoActivity info = openInfo("张明");
        // The phone number is shown masked: the middle four of its eleven digits become stars.
        assertEquals("138****0001", text(info, R.id.tv_activity_user_info_phone));
        assertEquals("男", text(info, R.id.tv_activity_user_info_sex));
        assertEquals("1978-05-12", text(info, R.id.tv_activity_user_info_sr));
        assertEquals("从事软件行业二十年。", text(info, R.id.et_include_description));

        edit(info, R.id.rl_activity_user_info_name, "真实姓名", "张明", "张明远");
        edit(info, R.id.rl_activity_user_info_szgs, "公司名称", "明远科技有限公司", "明远智能有限公司");
        edit(info, R.id.rl_activity_user_info_zw, "职位", "董事长", "总裁");
        assertEquals("明远智能有限公司", text(info, R.id.tv_activity_user_info_szgs));

        // Picking the woman option shows 女 at once; the saved member later carries sex "0" for it.
        click(info, R.id.rl_activity_user_info_sex);
        ShadowDialog.getLatestDialog().findViewById(R.id.pick_sex_woman).performClick();
        assertEquals("女", text(info, R.id.tv_activity_user_info_sex));
        click(info, R.id.rl_activity_user_info_sr);
        // updateDate takes a zero-based month, so (1980, 0, 2) is 2 January 1980, shown as
        // 1980-01-02; the main looper is idled so any work posted by the click has run before the
        // check.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1980, 0, 2);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1980-01-02", text(info, R.id.tv_activity_user_info_sr));
        type(info, R.id.et_include_description, "专注智能制造。");

        click(info, R.id.rl_activity_user_info_photo);
        // The album option starts an ACTION_PICK request; the saved picture's file Uri answers it
        // and becomes the avatar that comes back as iconPath.
        ShadowDialog.getLatestDialog().findViewById(R.id.pick_photo_album).performClick();
        ShadowActivity.IntentForResult album = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picture()));
        settle();
        // The album grid's add cell opens the photo picker; its pick is sent as the profile photo.
        GridView grid = info.findViewById(R.id.mgv_list_sp);
        // Clicking position 0 starts PhotoPickerActivity for a result; its reply lists the chosen
        // paths under "select_result", here one path.
        grid.performItemClick(null, 0, 0);
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        String photo = picture().getPath();
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(photo))));

        // The member is read back only after the success toast, so the checks cannot run ahead of
        // the save.
        click(info, R.id.btn_activity_perfect_information_commit);
        waitUntil(() -> "修改个人信息成功".equals(latestToast()));
        JSONObject m = member();
        assertEquals("张明远", m.getString("name"));
        assertEquals("0", m.getString("sex"));
        assertEquals("1980-01-02", m.getString("birthday"));
        assertEquals("明远智能有限公司", m.getString("company"));
        assertEquals("总裁", m.getString("position"));
        assertEquals("专注智能制造。", m.getString("introduction"));
        String icon = m.getString("iconPath");
        // Uploads land under the backend's oss/member-app/upload/zjlm path. The avatar keeps the
        // .png ending of album.png, and fetching it proves the stored file is not empty.
        assertTrue(icon, icon.startsWith(backend.baseUrl() + "oss/member-app/upload/zjlm") && icon.endsWith(".png"));
        try (InputStream in = new URL(icon).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        String photoUrl = m.getString("photo");
        // Both pictures come from the same file, yet each upload gets its own address, so photo
        // must differ from iconPath.
        assertTrue(photoUrl, photoUrl.startsWith(backend.baseUrl() + "oss/member-app/upload/zjlm") && !photoUrl.equals(icon));
        assertStored(photoUrl, new File(photo));

        UserInfoActivity again = openInfo("张明远");
        assertEquals("女", text(again, R.id.tv_activity_user_info_sex));
        assertEquals("总裁", text(again, R.id.tv_activity_user_info_zw));
    }

    @Test
    public void emptyNameIsRefusedAndEditorBackKeepsTheValue() {
        loginAs(VISITOR);
        UserInfoActivity info = openInfo("赵强");
        // Leaving by the back arrow after clearing the field still returns whatever result the
        // editor set, and the name must stay 赵强.
        click(info, R.id.rl_activity_user_info_name);
        ShadowActivity.IntentForResult started = shadowOf(info).getNextStartedActivityForResult();
        UserInfoEditTextActivity editor = Robolectric.buildActivity(UserInfoEditTextActivity.class, started.intent).setup().get();
        type(editor, R.id.et_activity_user_info_text, "");
        click(editor, R.id.rl_app_return);
        shadowOf(info).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("赵强", text(info, R.id.tv_activity_user_info_name));

        // The editor accepts an empty name, since edit asserts it finishes. The commit then shows
        // the busy message, and the stored name stays as it was.
        edit(info, R.id.rl_activity_user_info_name, "真实姓名", "赵强", "");
        click(info, R.id.btn_activity_perfect_information_commit);
        waitUntil(() -> "系统繁忙~".equals(latestToast()));
        assertEquals("赵强", member().getString("name"));
    }

    @Test
    public void unreachableServerEndsTheSaveWithAMessage() {
        loginAs(VISITOR);
        UserInfoActivity info = openInfo("赵强");
        // The backend stops only after the screen has loaded, so only the save fails.
        backend.stop();
        click(info, R.id.btn_activity_perfect_information_commit);
        // Read right after the click, the latest dialog is the save's loading dialog; the busy
        // toast is expected once it closes.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        assertEquals("系统繁忙~", latestToast());
    }

    /** Answers the screen's last permission request with result for every permission asked. */
    private static String[] answer(UserInfoActivity info, int result) {
        // Robolectric only records the request, so the screen's callback is called directly with
        // the same code and permissions, each given result. The main looper is then idled to run
        // what the callback posts.
        ShadowActivity.PermissionsRequest ask = shadowOf(info).getLastRequestedPermission();
        int[] results = new int[ask.requestedPermissions.length];
        Arrays.fill(results, result);
        info.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
        return ask.requestedPermissions;
    }

    @Test
    public void permissionPromptClosesWhetherAllowedOrRefused() {
        loginAs(VISITOR);
        // The screen's own check at start is passed; reading storage is not allowed yet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        UserInfoActivity info = openInfo("赵强");

        // Refusing the album's storage permission closes the prompt and says so.
        click(info, R.id.rl_activity_user_info_photo);
        // With reading storage not granted, the album option shows a prompt, which is now the
        // latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.pick_photo_album).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        answer(info, PackageManager.PERMISSION_DENIED);
        assertFalse(prompt.isShowing());
        assertEquals("获取读取sd卡权限失败", latestToast());

        // On a screen opened anew, reading allowed and writing turned off since: the camera asks
        // for writing, and once it is allowed the prompt closes and the camera opens.
        UserInfoActivity again = openInfo("赵强");
        // The permissions change after this screen opened, so its start check saw the earlier
        // state; the camera option then finds writing storage missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(again, R.id.rl_activity_user_info_photo);
        ShadowDialog.getLatestDialog().findViewById(R.id.pick_photo_camera).performClick();
        Dialog cameraPrompt = ShadowDialog.getLatestDialog();
        assertTrue(cameraPrompt.isShowing());
        // The permissions asked for must include writing storage; granting them closes the prompt
        // and starts the camera capture.
        String[] asked = answer(again, PackageManager.PERMISSION_GRANTED);
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertFalse(cameraPrompt.isShowing());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(again).getNextStartedActivityForResult().intent.getAction());
    }
}
