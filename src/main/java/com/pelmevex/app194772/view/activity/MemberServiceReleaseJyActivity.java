/*
 * Runs a form that publishes a singles-dating post: a contact name, phone, occupation, sex, at
 * least one photo and a free-text declaration. Startup asks for permissions through
 * PermissionsUtils, and only on success is the photo grid built. Photos are chosen or previewed in
 * separate picker activities whose results replace imagePaths; the string "000000" in that list
 * marks the add-photo cell. Submitting validates the fields, uploads each real photo through
 * OssService, joins the stored paths once every upload reports 100, and hands everything to the
 * presenter. The presenter's answer arrives in response(), which closes the loading dialog and
 * shows an error toast or the success dialog.
 */
package com.pelmevex.app194772.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.GridOneAdapter;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.base.BaseActivity2;
import com.pelmevex.app194772.presenter.impl.MemberServiceReleaseProCooperationAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IMemberServiceReleaseProCooperationAPresenter;
import com.pelmevex.app194772.util.OssService;
import com.pelmevex.app194772.util.PermissionsUtils;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.util.Tool;
import com.pelmevex.app194772.view.diy.dialog.DialogUtil;
import com.pelmevex.app194772.view.diy.gridview.MyGridView;
import com.pelmevex.app194772.view.inter.IMemberServiceReleaseProCooperationAView;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

public class MemberServiceReleaseJyActivity extends BaseActivity2 implements View.OnClickListener, IMemberServiceReleaseProCooperationAView {

    @BindView(R.id.mgv_list_sp)
    MyGridView mgv_list_sp;//图片展示

    @BindView(R.id.tv_include_description_title)
    TextView tv_include_description_title;

    @BindView(R.id.et_include_description)
    EditText et_include_description;

    @BindView(R.id.tv_include_description_num)
    TextView tv_include_description_num;

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;

    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;

    @BindView(R.id.btn_join_the_alliance_commit)
    Button btn_join_the_alliance_commit;

    @BindView(R.id.et_m_s_r_order_type_name)
    EditText et_m_s_r_order_type_name;

    @BindView(R.id.et_m_s_r_order_type_phone)
    EditText et_m_s_r_order_type_phone;

    @BindView(R.id.et_m_s_r_order_type_zw)
    EditText et_m_s_r_order_type_zw;

    @BindView(R.id.ll_sex_m)
    LinearLayout ll_sex_m;

    @BindView(R.id.ll_sex_w)
    LinearLayout ll_sex_w;

    @BindView(R.id.iv_sex_m)
    ImageView iv_sex_m;

    @BindView(R.id.iv_sex_w)
    ImageView iv_sex_w;

    /**
     * Passed unchanged as the first argument of saveDemandInfo2.
     */
    String demandType = "4";

    private GridOneAdapter gridAdapter;//gridView的适配器

    /**
     * Backs the grid adapter; besides real file paths it may hold the "000000" placeholder, which
     * the grid turns into the add-photo cell.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>();//保存选择的图片

    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;

    private IMemberServiceReleaseProCooperationAPresenter mIMemberServiceReleaseProCooperationAPresenter;

    OssService ossService;

    public boolean isYes = false;//是否成功

    Dialog dialog;

    String allPhotoAll = "";

    /**
     * Counts uploads whose progress callback has reached 100; it is reset to 0 at the start of
     * each submit.
     */
    int uploadSize;

    /**
     * The chosen photo paths with the placeholder filtered out, rebuilt on every submit attempt;
     * its size is the number of uploads to wait for.
     */
    List<String> stringList1 = new ArrayList<>();

    /**
     * Server-side paths ("/" + folder + generated name), added in the order the uploads are
     * started and joined into allPhotoAll at the end.
     */
    List<String> dataImgUrl = new ArrayList<>();

    /**
     * "1" after ll_sex_m is tapped, "0" after ll_sex_w, and "1" if neither is tapped; sent as the
     * last presenter argument.
     */
    String sexStr = "1";

    @Override
    protected int getLayout() {
        return R.layout.activity_m_s_release_jy;
    }

    @Override
    public <T> T request(int id) {
        return null;
    }


    @Override
    protected void initEvent() {
        // The presenter gets this activity as its view and reports back through response().
        mIMemberServiceReleaseProCooperationAPresenter = new MemberServiceReleaseProCooperationAPresenterImpl(this);
        tv_include_description_title.setText("交友宣言");
        tv_activity_title.setText("发布单身交友信息");
        rl_app_return.setOnClickListener(this);
        btn_join_the_alliance_commit.setOnClickListener(this);
        ll_sex_m.setOnClickListener(this);
        ll_sex_w.setOnClickListener(this);
        getpermission();


        //实现edittext监听
        et_include_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() > 0) {
                    // Shows a running count against 100, e.g. 37 typed characters give "37/100";
                    // the count is display only and does not limit input.
                    tv_include_description_num.setText(charSequence.length() + "/" + 100);
                } else {
                    tv_include_description_num.setText("0" + "/" + 100);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void getpermission() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        // The static flag is set before the check so that it is in effect for this request.
        PermissionsUtils.showSystemSetting = true;
        PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);
    }

    /**
     * If all requested permissions pass, the photo grid is set up; if any is refused, the activity
     * closes, so the form cannot be used without them.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            initPicker();//初始化选择图片
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(MemberServiceReleaseJyActivity.this, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what lets PermissionsUtils call back into permissionsResult
        // after the system dialog closes.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void initPicker() {

        //请求图片读取权限
        String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // A further storage request with code 1 is made here if write access is still missing; its
        // result also goes through onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(MemberServiceReleaseJyActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            ActivityCompat.requestPermissions(MemberServiceReleaseJyActivity.this, PERMISSIONS_STORAGE, 1);
        }

        //图片表格展示
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Integer width in inches used as the column count, with a floor of 2: 1080 px at 420 dpi
        // gives 2, and 1440 px at 320 dpi gives 4.
        int screenDP = screenWidth / getResources().getDisplayMetrics().densityDpi;
        if (screenDP < 2) {
            screenDP = 2;
        }
        mgv_list_sp.setNumColumns(screenDP);
        mgv_list_sp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder cell opens the single-photo picker with the camera option; any
                // real photo opens the preview at its position, where the list can be changed.
                if ("000000".equals(parent.getItemAtPosition(position))) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(MemberServiceReleaseJyActivity.this);
                    intent.setSelectModel(SelectModel.SINGLE);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(1); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(MemberServiceReleaseJyActivity.this);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        // The grid starts with only the placeholder, so the first tap always opens the picker.
        imagePaths.add("000000");
        gridAdapter = new GridOneAdapter(this, imagePaths);
        mgv_list_sp.setAdapter(gridAdapter);
    }

    /**
     * 选择结果回调方法
     *
     * @param requestCode 请求Code
     * @param resultCode  结果Code
     * @param data        Intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picker or preview results leave imagePaths and the grid as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA_CODE:
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                loadAdpater(list);
                break;
            case REQUEST_PREVIEW_CODE:
                ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                loadAdpater(ListExtra);
                break;
            default:
                break;
        }

    }

    /**
     * Replaces imagePaths with the returned list instead of appending. The placeholder is dropped,
     * then added back only if nothing is left: picking one photo yields [photo], and deleting it
     * in preview yields ["000000"] again, restoring the add cell. A new adapter is set each time
     * so the grid redraws from the updated list.
     */
    private void loadAdpater(ArrayList<String> paths) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        if(paths.size()<1){
            paths.add("000000");
        }
        imagePaths.addAll(paths);

        gridAdapter = new GridOneAdapter(MemberServiceReleaseJyActivity.this, imagePaths);
        mgv_list_sp.setAdapter(gridAdapter);
        try {
            JSONArray array = new JSONArray(imagePaths);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.btn_join_the_alliance_commit:
                commitReleaseInfo();//数据是否合法
                break;
            case R.id.ll_sex_m://男
                iv_sex_m.setImageResource(R.drawable.iv_sex_sel);
                iv_sex_w.setImageResource(R.drawable.iv_sex_unsel);
                sexStr = "1";
                break;
            case R.id.ll_sex_w://女
                iv_sex_m.setImageResource(R.drawable.iv_sex_unsel);
                iv_sex_w.setImageResource(R.drawable.iv_sex_sel);
                sexStr = "0";
                break;
        }
    }

    /**
     * 发布信息
     */
    private void commitReleaseInfo() {

        // Cleared first so repeated submits don't accumulate paths from earlier attempts.
        stringList1.clear();
        for(int J=0;J<imagePaths.size();J++){
            if(!imagePaths.get(J).equals("000000")){
                stringList1.add(imagePaths.get(J));
            }
        }

        // Checks run in this order and stop at the first failure with a toast; only when all pass
        // does the upload begin.
        if (et_m_s_r_order_type_name.getText().length() < 1) {
            Toast.makeText(this, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
        } else if (et_m_s_r_order_type_phone.getText().length() < 1) {
            Toast.makeText(this, "请输入联系人电话", Toast.LENGTH_SHORT).show();
        } else if (!Tool.isPhoneNum(et_m_s_r_order_type_phone.getText().toString())) {
            Toast.makeText(this, "请输入正确的联系人电话", Toast.LENGTH_SHORT).show();
        } else if (et_m_s_r_order_type_zw.getText().length() < 1) {
            Toast.makeText(this, "请输入职业", Toast.LENGTH_SHORT).show();
        } else if (stringList1.size()<1){//没有选取图片
            Toast.makeText(this.mContext, "请最少上传一张图片", Toast.LENGTH_SHORT).show();
        } else if (et_include_description.getText().length() < 1) {
            Toast.makeText(this, "请输入交友宣言", Toast.LENGTH_SHORT).show();
        } else {
            commitNetData();
        }
    }

    /**
     * 执行发布操作
     */
    private void commitNetData() {
        // Resets the per-submit state so that a second submit starts counting and joining from
        // empty.
        uploadSize = 0;
        dataImgUrl.clear();
        allPhotoAll = "";
        // A fresh OssService is built on every submit and its client initialised before any upload
        // starts.
        ossService = new OssService(mContext, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();//图片上传前预暖

        //请求网络前开启加载动画
        dialog = DialogUtil.createLoadingDialog(mContext, "发布中...");

        Log.e("imagePath", "汇总的集合：" + stringList1.size());
        // Uploads are all started at once rather than one after another; completion is detected by
        // counting in the progress callback.
        for (int i = 0; i < stringList1.size(); i++) {
            imageUpload(i);
        }
    }

    /**
     * 上传第 i 张图片，全部上传完成后提交发布数据
     *
     * @param i 图片下标
     */
    private void imageUpload(int i) {
        // Each photo gets a random name, "zjlm" plus a dash-free UUID plus ".png", so that uploads
        // in one submit do not collide.
        String fileName = "zjlm" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        String AliOSS_BUCKETNAME = Constants.AliOSS_BUCKETNAME;
        String AliOSS_ENDPOINT = Constants.AliOSS_ENDPOINT;
        String AliOSS_FOLDER = Constants.AliOSS_FOLDER;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringList1.get(i).toString());
        String realUri_vedio = "/" + Constants.AliOSS_FOLDER + fileName;
        // The path is recorded before the upload finishes, so dataImgUrl already holds every
        // expected path when the last upload completes.
        dataImgUrl.add(realUri_vedio);
        ossService.beginupload(mContext, Constants.AliOSS_FOLDER + fileName, stringList1.get(i).toString());
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                // Progress handling runs on the UI thread, so uploadSize and the dialog are only
                // touched there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progress == 100) {
                            uploadSize += 1;
                        }
                        // Fires when the count of finished uploads equals the number of photos.
                        // The paths are joined with commas and the trailing comma is cut: two
                        // photos give "/F/zjlmA.png,/F/zjlmB.png", with F the configured folder.
                        if (uploadSize == stringList1.size() && progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            for (int i = 0; i < dataImgUrl.size(); i++) {
                                allPhotoAll = allPhotoAll + dataImgUrl.get(i).toString()+",";
                            }
                            allPhotoAll = allPhotoAll.substring(0,allPhotoAll.length()-1);
                            releaseBrandNetData(allPhotoAll);
                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
                            // For progress that does not complete the batch, the loading dialog is
                            // shown while isYes is false and dismissed when it is true.
                            if (isYes) {
                                dialog.dismiss();
                            } else {
                                dialog.show();
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * 发布数据提交至服务器
     *
     * @param allPhotos
     */
    private void releaseBrandNetData(String allPhotos) {
        mIMemberServiceReleaseProCooperationAPresenter.saveDemandInfo2(demandType, et_m_s_r_order_type_name.getText().toString(),
                et_m_s_r_order_type_phone.getText().toString(), et_m_s_r_order_type_zw.getText().toString(),
                allPhotos, et_include_description.getText().toString(),sexStr);
    }


    @Override
    public <T> void response(T data, int from) {
        // 102 (refused or failed) and 1022 (timed out) carry a message string to show, and close
        // the loading dialog. 1 means the save worked: the loading dialog closes and the success
        // dialog appears.
        switch (from){
            case 1022:
            case 102:
                if(dialog!=null)
                    DialogUtil.closeDialog(dialog);
                ToastUtils.showShort(this, (String)data);
                break;
            case 1:
                if(dialog!=null)
                    DialogUtil.closeDialog(dialog);
                showCommitYes();//显示提交成功
                break;
        }
    }

    private void showCommitYes() {
        // The dialog cannot be dismissed by tapping outside it; only tv_dialog_vip_xf_name closes
        // it, and that tap also finishes the activity.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.DialogTheme);
        View dialogView = View.inflate(mContext, R.layout.dialog_member_service_commit_yes, null);
        //为alertdialog设置自定义布局
        builder.setView(dialogView);
        // 创建AlertDialog对象并赋值
        final AlertDialog alertDialog = builder.create();
        // 获取dialog布局中的控件
        TextView tv_dialog_vip_xf_name = (TextView) dialogView.findViewById(R.id.tv_dialog_vip_xf_name);

        tv_dialog_vip_xf_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {//关闭
                // 关闭alertDialog
                alertDialog.dismiss();
                finish();
            }
        });

        alertDialog.setCancelable(false);//点击空白区域不消失
        // 显示alertDialog
        alertDialog.show();
    }

}
