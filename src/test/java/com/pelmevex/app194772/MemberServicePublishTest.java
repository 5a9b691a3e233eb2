/*
 * Publishes member service demands. The publish tab of MemberServiceActivity routes by login and
 * membership. Each of the four release forms rejects its fields one at a time with a toast, the
 * picture forms upload the picked files before saving, and a refused or failed save leaves the
 * form open. saved confirms a successful save: it dismisses the done dialog, requires the form to
 * finish, and then finds the demand among the user's demands in state "0" to read back what the
 * server stored. commitFails is its failure counterpart. grantFormPermissions, picture and pick
 * prepare the picture forms: permissions are granted before launch, files are written to the cache
 * dir, and the files are fed in through the picker's result intent.
 */
package com.pelmevex.app194772;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import android.app.AlertDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.view.activity.JoinTheAllianceActivity;
import com.pelmevex.app194772.view.activity.LoginActivity;
import com.pelmevex.app194772.view.activity.MemberServiceActivity;
import com.pelmevex.app194772.view.activity.MemberServiceReleaseJyActivity;
import com.pelmevex.app194772.view.activity.MemberServiceReleaseMfActivity;
import com.pelmevex.app194772.view.activity.MemberServiceReleaseOrderAllActivity;
import com.pelmevex.app194772.view.activity.MemberServiceReleaseProCooperationActivity;
import com.pelmevex.app194772.view.fragment.MemberServiceQzFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 28: the publish tab's gate, the four release forms' checks, picture uploads and saves. */
public class MemberServicePublishTest extends ServicesTestSupport {

    /**
     * All four release forms use this same commit button id.
     */
    private static final int COMMIT = R.id.btn_join_the_alliance_commit;

    /**
     * The publish buttons appear only after the top tab is clicked, and they live in the
     * MemberServiceQzFragment's view.
     */
    private View publishTab(MemberServiceActivity services) {
        click(services, R.id.tv_fragment_top_jchg);
        return fragment(services, MemberServiceQzFragment.class).getView();
    }

    /** Waits for the form's "submitted" dialog and answers the demand now under review. */
    private JSONObject saved(Activity form, String description) {
        // Requiring an AlertDialog that is showing keeps the wait from stopping on any other
        // dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        // Clicking this view in the done dialog must close the form, which the next line checks.
        done.findViewById(R.id.tv_dialog_vip_xf_name).performClick();
        assertTrue(form.isFinishing());
        // The demand is matched by description, first match wins, so each test uses a description
        // that no earlier save of this user has.
        for (Object row : myDemands("0")) {
            if (description.equals(((JSONObject) row).getString("description"))) {
                return demand(((JSONObject) row).getString("id"));
            }
        }
        throw new AssertionError("not under My demands: " + description);
    }

    /**
     * Presses commit on a form whose save the server refuses or cannot answer: the loading dialog
     * closes, the busy message shows and the form stays for another try.
     */
    private static void commitFails(Activity form) {
        click(form, COMMIT);
        // The loading dialog is captured right after the click and watched itself, since a later
        // getLatestDialog could return a different dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        assertEquals("系统繁忙~请稍后再试", latestToast());
        // The form stays unfinished, so the same form can be committed again.
        assertFalse(form.isFinishing());
    }

    @Test
    public void memberPublishesFromTheTabAndFindsItUnderMyDemands() {
        loginAs(DIRECTOR);
        MemberServiceActivity services = launch(MemberServiceActivity.class);
        publishTab(services).findViewById(R.id.btn_m_s_8).performClick();
        Intent release = nextStarted(services);
        assertEquals("cptx", release.getStringExtra("type"));

        MemberServiceReleaseOrderAllActivity form = launch(MemberServiceReleaseOrderAllActivity.class, release);
        assertEquals("发布产品推销信息", text(form, R.id.tv_activity_title));
        type(form, R.id.et_m_s_r_order_type_name, "张明");
        type(form, R.id.et_m_s_r_order_type_phone, "13800000001");
        type(form, R.id.et_m_s_r_order_type_gs, "明远科技有限公司");
        type(form, R.id.et_m_s_r_order_type_zw, "董事长");
        type(form, R.id.et_include_description, "推广新款会议平板");
        click(form, COMMIT);
        JSONObject demand = saved(form, "推广新款会议平板");
        // A cptx demand is stored as demandType 7 with the position typed into the zw field.
        assertEquals("7", demand.getString("demandType"));
        assertEquals("13800000001", demand.getString("contactPhone"));
        assertEquals("董事长", demand.getString("position"));
    }

    @Test
    public void publishTabAsksForLoginAndMembershipAndRoutesByCategory() {
        // With nobody logged in, any publish button leads to LoginActivity.
        MemberServiceActivity anonymous = launch(MemberServiceActivity.class);
        publishTab(anonymous).findViewById(R.id.btn_m_s_1).performClick();
        assertStarted(anonymous, LoginActivity.class);

        loginAs(VISITOR);
        MemberServiceActivity visitor = launch(MemberServiceActivity.class);
        publishTab(visitor).findViewById(R.id.btn_m_s_3).performClick();
        // A visitor first gets a dialog, and its right button opens JoinTheAllianceActivity.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_app_right).performClick();
        assertStarted(visitor, JoinTheAllianceActivity.class);

        loginAs(DIRECTOR);
        MemberServiceActivity member = launch(MemberServiceActivity.class);
        View tab = publishTab(member);
        // The three arrays are parallel. Only MemberServiceReleaseOrderAllActivity gets a type
        // extra (wyqz for button 1, rzgx for button 10); the dedicated forms get none, hence null.
        int[] buttons = {R.id.btn_m_s_3, R.id.btn_m_s_4, R.id.btn_m_s_5, R.id.btn_m_s_1, R.id.btn_m_s_10};
        Class<?>[] screens = {MemberServiceReleaseMfActivity.class, MemberServiceReleaseJyActivity.class,
                MemberServiceReleaseProCooperationActivity.class, MemberServiceReleaseOrderAllActivity.class,
                MemberServiceReleaseOrderAllActivity.class};
        String[] types = {null, null, null, "wyqz", "rzgx"};
        for (int i = 0; i < buttons.length; i++) {
            tab.findViewById(buttons[i]).performClick();
            Intent next = nextStarted(member);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getStringExtra("type"));
        }
    }

    @Test
    public void textFormsCheckTheirFieldsInOrderThenSave() {
        loginAs(DIRECTOR);
        MemberServiceReleaseMfActivity house = launch(MemberServiceReleaseMfActivity.class);
        // The arguments come in triples of field id, text and expected toast. 0 with null types
        // nothing; each step commits and expects the toast for the first field still failing. A
        // phone too short for the format gets its own message, and the corrected number moves the
        // check on.
        checksInOrder(house, COMMIT,
                0, null, "请输入意向购买项目名称",
                R.id.et_m_s_r_mf_xmmc, "滨江花园", "请输入意向项目楼号",
                R.id.et_m_s_r_mf_lh, "5号楼", "请输入相应单元房号",
                R.id.et_m_s_r_mf_dyfh, "1单元302", "请输入您的姓名",
                R.id.et_m_s_r_mf_name, "张明", "请输入您的联系方式",
                R.id.et_m_s_r_mf_name_phone, "1380000", "请输入正确的联系方式",
                R.id.et_m_s_r_mf_name_phone, "13800000001", "请输入项目销售人员姓名",
                R.id.et_m_s_r_mf_name_xs, "刘销售", "请输入项目销售人员电话",
                R.id.et_m_s_r_mf_phone_xs, "0571", "请输入正确的项目销售人员电话",
                R.id.et_m_s_r_mf_phone_xs, "13900000008", "请输入需求简述");
        type(house, R.id.et_include_description, "想买两居室");
        click(house, COMMIT);
        JSONObject bought = saved(house, "想买两居室");
        // The house form saves as demandType 8. The buyer's name goes to buyUser, the
        // salesperson's name to contactName, and the unit and room to email.
        assertEquals("8", bought.getString("demandType"));
        assertEquals("张明", bought.getString("buyUser"));
        assertEquals("刘销售", bought.getString("contactName"));
        assertEquals("1单元302", bought.getString("email"));

        // This intent is the base for the three type variants below; each launch gets a copy with
        // its own type extra.
        Intent hiringIntent = new Intent(BaseApplication.getContext(), MemberServiceReleaseOrderAllActivity.class);
        MemberServiceReleaseOrderAllActivity hiring = launch(MemberServiceReleaseOrderAllActivity.class,
                hiringIntent.putExtra("type", "wyzp"));
        // wyzp asks for company and post, and rejects a ten-digit number starting with 2.
        checksInOrder(hiring, COMMIT,
                0, null, "请输入联系人姓名",
                R.id.et_m_s_r_order_type_name, "张明", "请输入联系人电话",
                R.id.et_m_s_r_order_type_phone, "2800000001", "请输入正确的联系人电话",
                R.id.et_m_s_r_order_type_phone, "13800000001", "请输入招聘公司名称",
                R.id.et_m_s_r_order_type_gs, "明远科技", "请输入招聘岗位",
                R.id.et_m_s_r_order_type_zw, "测试工程师", "请输入需求简述");

        MemberServiceReleaseOrderAllActivity generic = launch(MemberServiceReleaseOrderAllActivity.class,
                new Intent(hiringIntent).putExtra("type", "tdgx"));
        // tdgx starts from a typed name instead of an empty commit, then asks for company and
        // position.
        checksInOrder(generic, COMMIT,
                R.id.et_m_s_r_order_type_name, "张明", "请输入联系人电话",
                R.id.et_m_s_r_order_type_phone, "13800000001", "请输入联系人所在公司",
                R.id.et_m_s_r_order_type_gs, "明远科技", "请输入联系人公司职位",
                R.id.et_m_s_r_order_type_zw, "董事长", "请输入需求简述");

        MemberServiceReleaseOrderAllActivity seeker = launch(MemberServiceReleaseOrderAllActivity.class,
                new Intent(hiringIntent).putExtra("type", "wyqz"));
        // wyqz hides the block with the position field and uses the gs field as an email,
        // rejecting an address with no domain part.
        assertEquals(View.GONE, seeker.findViewById(R.id.ll_m_s_r_order_all_hide).getVisibility());
        checksInOrder(seeker, COMMIT,
                R.id.et_m_s_r_order_type_name, "李华", "请输入联系人电话",
                R.id.et_m_s_r_order_type_phone, "13800000002", "请输入电子邮箱",
                R.id.et_m_s_r_order_type_gs, "lihua@", "请输入正确的电子邮箱",
                R.id.et_m_s_r_order_type_gs, "lihua@example.com", "请输入需求简述");
        type(seeker, R.id.et_include_description, "求职财务经理");
        click(seeker, COMMIT);
        JSONObject job = saved(seeker, "求职财务经理");
        // The job seeker's demand is stored as demandType 1, with the gs text in email.
        assertEquals("1", job.getString("demandType"));
        assertEquals("lihua@example.com", job.getString("email"));
    }

    /** Picks the files through the picker stand-in's result, as the grid's add tile asks. */
    private static void pick(Activity form, File... files) {
        GridView grid = form.findViewById(R.id.mgv_list_sp);
        // The add tile is the grid's last item (count - 1), and clicking it starts the picker.
        grid.performItemClick(null, grid.getCount() - 1, 0);
        Intent picker = nextStarted(form);
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) {
            paths.add(f.getPath());
        }
        // The picker's answer carries the file paths as a string ArrayList under select_result.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    /** The permissions the picture forms ask for when they open, granted as the user allows them. */
    private static void grantFormPermissions() {
        // These are granted before launch because the picture forms request them as they open.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA);
    }

    private static File picture(String name, int size) throws Exception {
        File f = new File(BaseApplication.getContext().getCacheDir(), name);
        byte[] bytes = new byte[size];
        // Each byte is the name's length, so a.png is 3000 bytes of 5, bb.png 5000 bytes of 6 and
        // ccc.png 4000 bytes of 7. Every file differs in size and content, which lets assertStored
        // tell them apart.
        Arrays.fill(bytes, (byte) name.length());
        Files.write(f.toPath(), bytes);
        return f;
    }

    @Test
    public void pictureFormsCheckTheirFieldsUploadAndSave() throws Exception {
        loginAs(DIRECTOR);
        grantFormPermissions();
        MemberServiceReleaseProCooperationActivity project = launch(MemberServiceReleaseProCooperationActivity.class);
        // The project form asks for a project name in the gs field first and ends by requiring at
        // least one picture.
        checksInOrder(project, COMMIT,
                0, null, "请输入项目名称",
                R.id.et_m_s_r_order_type_gs, "智慧园区", "请输入联系人姓名",
                R.id.et_m_s_r_order_type_name, "张明", "请输入联系人电话",
                R.id.et_m_s_r_order_type_phone, "138", "请输入正确的联系人电话",
                R.id.et_m_s_r_order_type_phone, "13800000001", "请输入联系人公司职位",
                R.id.et_m_s_r_order_type_zw, "董事长", "请输入项目详情",
                R.id.et_include_description, "园区二期招商合作", "请最少上传一张图片");
        File a = picture("a.png", 3000);
        File b = picture("bb.png", 5000);
        pick(project, a, b);
        // Details of blanks only: the server refuses them; sent again, only this try's pictures go.
        type(project, R.id.et_include_description, " ");
        commitFails(project);
        type(project, R.id.et_include_description, "园区二期招商合作");
        click(project, COMMIT);
        JSONObject cooperation = saved(project, "园区二期招商合作");
        assertEquals("9", cooperation.getString("demandType"));
        JSONArray urls = cooperation.getJSONArray("imgList");
        // Both pictures are stored, in the order they were picked.
        assertEquals(2, urls.size());
        assertStored(urls.getString(0), a);
        assertStored(urls.getString(1), b);

        MemberServiceReleaseJyActivity dating = launch(MemberServiceReleaseJyActivity.class);
        // The dating form asks for a name, phone and job, then a picture.
        checksInOrder(dating, COMMIT,
                0, null, "请输入联系人姓名",
                R.id.et_m_s_r_order_type_name, "王芳", "请输入联系人电话",
                R.id.et_m_s_r_order_type_phone, "13800000003", "请输入职业",
                R.id.et_m_s_r_order_type_zw, "设计师", "请最少上传一张图片");
        File c = picture("ccc.png", 4000);
        pick(dating, c);
        click(dating, COMMIT);
        // Even with a picture picked, the declaration is still missing.
        assertEquals("请输入交友宣言", latestToast());
        // The ll_sex_w choice is stored as sexName, and the job goes to position with demandType
        // 4.
        click(dating, R.id.ll_sex_w);
        type(dating, R.id.et_include_description, "喜欢爬山");
        click(dating, COMMIT);
        JSONObject single = saved(dating, "喜欢爬山");
        assertEquals("4", single.getString("demandType"));
        assertEquals("女", single.getString("sexName"));
        assertEquals("设计师", single.getString("position"));
        assertStored(single.getJSONArray("imgList").getString(0), c);
    }

    @Test
    public void refusedOrFailedSavesCloseTheLoadingDialog() throws Exception {
        loginAs(DIRECTOR);
        grantFormPermissions();
        // A description of blanks passes the form's check; the server refuses it.
        MemberServiceReleaseMfActivity house = launch(MemberServiceReleaseMfActivity.class);
        // Every field passes the form's check except the description, whose blank is left for the
        // server to refuse.
        type(house, R.id.et_m_s_r_mf_xmmc, "滨江花园");
        type(house, R.id.et_m_s_r_mf_lh, "5号楼");
        type(house, R.id.et_m_s_r_mf_dyfh, "1单元302");
        type(house, R.id.et_m_s_r_mf_name, "张明");
        type(house, R.id.et_m_s_r_mf_name_phone, "13800000001");
        type(house, R.id.et_m_s_r_mf_name_xs, "刘销售");
        type(house, R.id.et_m_s_r_mf_phone_xs, "13900000008");
        type(house, R.id.et_include_description, " ");
        commitFails(house);
        Intent productIntent = new Intent(BaseApplication.getContext(), MemberServiceReleaseOrderAllActivity.class)
                .putExtra("type", "cptx");
        MemberServiceReleaseOrderAllActivity product = launch(MemberServiceReleaseOrderAllActivity.class, productIntent);
        type(product, R.id.et_m_s_r_order_type_name, "张明");
        type(product, R.id.et_m_s_r_order_type_phone, "13800000001");
        type(product, R.id.et_m_s_r_order_type_gs, "明远科技有限公司");
        type(product, R.id.et_m_s_r_order_type_zw, "董事长");
        type(product, R.id.et_include_description, " ");
        commitFails(product);

        // The pictures are stored, then the save call fails with a server error.
        backend.makeUnavailable("saveDemandInfoOrderTypeAll");
        backend.makeUnavailable("saveDemandInfoJy");
        MemberServiceReleaseProCooperationActivity project = launch(MemberServiceReleaseProCooperationActivity.class);
        type(project, R.id.et_m_s_r_order_type_gs, "智慧园区");
        type(project, R.id.et_m_s_r_order_type_name, "张明");
        type(project, R.id.et_m_s_r_order_type_phone, "13800000001");
        type(project, R.id.et_m_s_r_order_type_zw, "董事长");
        type(project, R.id.et_include_description, "园区二期招商合作");
        pick(project, picture("a.png", 3000));
        commitFails(project);
        MemberServiceReleaseJyActivity dating = launch(MemberServiceReleaseJyActivity.class);
        type(dating, R.id.et_m_s_r_order_type_name, "王芳");
        type(dating, R.id.et_m_s_r_order_type_phone, "13800000003");
        type(dating, R.id.et_m_s_r_order_type_zw, "设计师");
        type(dating, R.id.et_include_description, "喜欢爬山");
        pick(dating, picture("ccc.png", 4000));
        commitFails(dating);

        // With the server unreachable every text form says so, the job seeker's form too.
        MemberServiceReleaseOrderAllActivity seeker = launch(MemberServiceReleaseOrderAllActivity.class,
                new Intent(productIntent).putExtra("type", "wyqz"));
        type(seeker, R.id.et_m_s_r_order_type_name, "李华");
        type(seeker, R.id.et_m_s_r_order_type_phone, "13800000002");
        type(seeker, R.id.et_m_s_r_order_type_gs, "lihua@example.com");
        type(seeker, R.id.et_include_description, "求职财务经理");
        // The house and product forms are still open with their input from the refused saves.
        // Stopping the backend after all typing lets those two and the job seeker's form be
        // committed against an unreachable server.
        backend.stop();
        commitFails(house);
        commitFails(product);
        commitFails(seeker);
    }
}
