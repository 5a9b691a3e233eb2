/*
 * Collects a project-cooperation listing with up to four photos, uploads the photos to object
 * storage, then submits the form text with the uploaded photo paths through the presenter.
 * initEvent starts a permission check whose success callback sets up the photo grid, and picker
 * and preview results come back through onActivityResult to rebuild the grid's list. On submit the
 * fields are checked in order and each photo is uploaded under a random name. When the counted
 * completions reach the photo count, the paths are joined with commas and saved. The presenter
 * answers through response, which closes the loading dialog and reports success or failure.
 */
package com.pelmevex.app194772.view.activity;

import android.Manifest;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.GridAdapter;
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

public class MemberServiceReleaseProCooperationActivity extends BaseActivity2 implements View.OnClickListener, IMemberServiceReleaseProCooperationAView {
    @BindView(R.id.btn_join_the_alliance_commit)Button btn_join_the_alliance_commit;//提交
    @BindView(R.id.mgv_list_sp)MyGridView mgv_list_sp;//Grideview
    @BindView(R.id.tv_activity_title)TextView tv_activity_title;//标题
    @BindView(R.id.tv_include_description_title)TextView tv_include_description_title;//内容标题
    @BindView(R.id.tv_include_description_num)TextView tv_include_description_num;//内容个数
    @BindView(R.id.rl_app_return)RelativeLayout rl_app_return;//返回
    @BindView(R.id.et_include_description)EditText et_include_description;//内容信息
    @BindView(R.id.et_m_s_r_order_type_name)EditText et_m_s_r_order_type_name;//姓名
    @BindView(R.id.et_m_s_r_order_type_phone)EditText et_m_s_r_order_type_phone;//电话
    @BindView(R.id.et_m_s_r_order_type_gs)EditText et_m_s_r_order_type_gs;//项目名称
    @BindView(R.id.et_m_s_r_order_type_zw)EditText et_m_s_r_order_type_zw;//公司职位
    private IMemberServiceReleaseProCooperationAPresenter mIMemberServiceReleaseProCooperationAPresenter;
    Dialog dialog;
    /**
     * Sent unchanged as the first argument of every save request from this screen.
     */
    String demandType ="9";
    private GridAdapter gridAdapter;
    /**
     * Backs the grid: the real photo paths in selection order, followed by the "000000" marker
     * entry while fewer than four photos are chosen. The marker is the cell that opens the picker.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * These request codes let onActivityResult tell a picker result from a preview result.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    /**
     * While false, progress reports that do not complete the batch show the loading dialog; when
     * true, they dismiss it instead.
     */
    public  boolean isYes = false;
    //上传后的图片地址
    String allPhotoAll="";
    //创建数据存储
    List<String> stringList1 = new ArrayList<String>();
    List<String> dataImgUrl = new ArrayList<String>();//存储图片的路径
    /**
     * Counts progress reports of exactly 100 during the current submission.
     */
    int uploadSize;
    OssService ossService;
    /**
     * Receives the outcome of the check in getpermission. If the permissions are granted, the
     * photo grid is set up; if refused, a notice is shown and the screen closes.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            initPicker();

        }

        @Override
        public void forbitPermissons() {

            Toast.makeText(MemberServiceReleaseProCooperationActivity.this, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
            finish();
        }

    };
    @Override
    protected void initEvent() {
        mIMemberServiceReleaseProCooperationAPresenter = new MemberServiceReleaseProCooperationAPresenterImpl(this);
        tv_include_description_title.setText("项目详情");
        tv_activity_title.setText("发布项目合作信息");
        rl_app_return.setOnClickListener(this);
        btn_join_the_alliance_commit.setOnClickListener(this);
        //加载图片信息
        getpermission(); //判断权限的问题
        //输入框文字变化的问题
        et_include_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 100, e.g. 12 characters display "12/100", and
                // an empty field shows "0/100".
                if (s.length() > 0) {
                    tv_include_description_num.setText(s.length()+"/100");
                } else {
                    tv_include_description_num.setText("0/100");
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
    //判断权限的问题
    private void getpermission() {
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        // This is a static setting, so it stays in effect for any later permission check in the
        // process.
        PermissionsUtils.showSystemSetting = true;//是否支持显示系统设置权限设置窗口跳转
        PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);
    }

    //用户权限 申请 的回调方法
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding hands the system's answer to PermissionsUtils, whose check was given
        // permissionsResult as its callback.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
    /**
     * 初始化图片选择器
     */
    private void initPicker() {
        int REQUEST_EXTERNAL_CODE = 1;
        String[] PERMISSIONS_EXTERNAL = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Storage access is requested again on its own if write access is missing, and the grid
        // below is built without waiting for that answer.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_EXTERNAL, REQUEST_EXTERNAL_CODE);
        }
        // 根据屏幕像素密度来决定列数
        int cols = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        cols = cols < 3 ? 3 : cols;
        mgv_list_sp.setNumColumns(cols);
        mgv_list_sp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the marker cell opens the multi-select picker, capped at four photos,
                // with the current selection pre-checked. Tapping a photo opens the preview at
                // that position with the whole list, and the preview can return a changed list.
                if ("000000".equals(parent.getItemAtPosition(position))) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(MemberServiceReleaseProCooperationActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(4); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(MemberServiceReleaseProCooperationActivity.this);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        // The first list holds only the marker, so the grid starts with just the add cell.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(this, imagePaths);
        mgv_list_sp.setAdapter(gridAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the grid as it was.
        if (resultCode == RESULT_OK) {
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
    }

    /**
     * 适配器刷新
     *
     * @param paths
     */
    private void loadAdpater(ArrayList<String> paths) {
        // Rebuilds the list from what the picker or preview returned. The old list is cleared, any
        // marker in the returned list is dropped, and a marker is appended only if fewer than four
        // photos remain. For example, 3 photos give 4 entries ending with the marker, while 4
        // photos give 4 entries and no add cell.
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        if (paths.size() < 4) {//最多只能选四张图片
            paths.add("000000");
        }
        imagePaths.addAll(paths);
        // A fresh adapter is set so the grid redraws from the rebuilt list.
        gridAdapter = new GridAdapter(this, imagePaths);
        mgv_list_sp.setAdapter(gridAdapter);
        try {
            new JSONArray(imagePaths);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.btn_join_the_alliance_commit:
                //添加数据
                commitReleaseInfo();
                break;
        }
    }
    /**
     * 发布项目合作信息
     */
    private void commitReleaseInfo() {

        //先筛选出已选择的图片
        stringList1.clear();
        // Copies the real photo paths, without the marker, into stringList1, which the uploads
        // later read from.
        for (int i = 0; i < imagePaths.size(); i++) {
            if(!imagePaths.get(i).equals("000000")){
                stringList1.add(imagePaths.get(i));
            }
        }
        // The checks run in this order, and only the first failing one is reported: project name,
        // contact name, phone present, phone format, position, then description.
        if(et_m_s_r_order_type_gs.getText().length()<1){
            Toast.makeText(this, "请输入项目名称", Toast.LENGTH_SHORT).show();
        }else if(et_m_s_r_order_type_name.getText().length()<1){
            Toast.makeText(this,"请输入联系人姓名",Toast.LENGTH_SHORT).show();
        }else if(et_m_s_r_order_type_phone.getText().length()<1){
            Toast.makeText(this,"请输入联系人电话",Toast.LENGTH_SHORT).show();
        }else if(!Tool.isPhoneNum(et_m_s_r_order_type_phone.getText().toString())){
            Toast.makeText(this,"请输入正确的联系人电话",Toast.LENGTH_SHORT).show();
        }else if(et_m_s_r_order_type_zw.getText().length()<1){
            Toast.makeText(this,"请输入联系人公司职位",Toast.LENGTH_SHORT).show();
        }else if(et_include_description.getText().length()<1){
            Toast.makeText(this,"请输入项目详情",Toast.LENGTH_SHORT).show();
        }
        else{
            // This counts imagePaths, which includes the marker while fewer than four photos are
            // chosen. So a size below 2 means no real photo: no photos gives size 1, and one photo
            // gives 2.
            if (imagePaths.size() < 2){
                Toast.makeText(mContext, "请最少上传一张图片", Toast.LENGTH_SHORT).show();
            }else{
                commitNetData();
            }
        }
    }
    /**
     * 上传网络图片
     */
    private void commitNetData() {
        // The finished-upload counter, the uploaded paths and their joined string restart for each
        // submission, so a second one sends only its own images.
        uploadSize = 0;
        dataImgUrl.clear();
        allPhotoAll = "";
        // A new client is built for each submission and initialised before any upload starts.
        ossService = new OssService(mContext, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();
        // The loading dialog is created here, and the progress callback decides when to show or
        // dismiss it.
        dialog = DialogUtil.createLoadingDialog(mContext, "发布中...");
        Log.e("imagePath", "汇总的集合：" + stringList1.size());
        for (int i = 0; i < stringList1.size(); i++) {
            imageUpload(i);//单张遍历
        }
    }

    private void imageUpload(int i) {
        // The random part keeps names distinct across uploads; the object key is the configured
        // folder plus this name.
        String fileName = "zjlm" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        String bucketName = Constants.AliOSS_BUCKETNAME;
        String endpoint = Constants.AliOSS_ENDPOINT;
        String AliOSS_FOLDER = Constants.AliOSS_FOLDER;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringList1.get(i).toString());
        String imgUrl = "/" + Constants.AliOSS_FOLDER + fileName;
        // Paths are recorded at start time in loop order, so the joined list follows the selection
        // order whichever upload finishes first.
        dataImgUrl.add(imgUrl);
        ossService.beginupload(mContext, Constants.AliOSS_FOLDER + fileName, stringList1.get(i).toString());

        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {

                // Progress is handled on the main thread, so the counter, the joined string and
                // the dialog are touched only there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progress == 100) {
                            // Each report of exactly 100 counts as one finished upload.
                            uploadSize++;
                        }
                        // Once the count equals the number of photos, the recorded paths are
                        // joined, each followed by a comma. The trailing comma is then cut, e.g.
                        // with paths P1 and P2, "P1,P2," becomes "P1,P2" before saving.
                        if (uploadSize == stringList1.size() && progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            for(int pp = 0;pp<dataImgUrl.size();pp++){
                                allPhotoAll=allPhotoAll+dataImgUrl.get(pp).toString()+",";
                            }
                            allPhotoAll= allPhotoAll.substring(0, allPhotoAll.length() - 1);
                            releaseBrandNetData(allPhotoAll);

                        } else {
                            Log.e("imagePaths", "progress-----条件失败");
                            // Any other report shows or dismisses the loading dialog, depending on
                            // isYes.
                            if(isYes){
                                dialog.dismiss();
                            }else{
                                dialog.show();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 上传网络数据-发布项目合作信息
     */
    private void releaseBrandNetData(String photoUrls) {
        // The form values are read again at save time, after the uploads. They are passed in this
        // order: demand type, contact name, phone, project name, position, photo paths,
        // description.
        mIMemberServiceReleaseProCooperationAPresenter.saveDemandInfo(demandType,
                et_m_s_r_order_type_name.getText().toString(),
                et_m_s_r_order_type_phone.getText().toString(),
                et_m_s_r_order_type_gs.getText().toString(),
                et_m_s_r_order_type_zw.getText().toString(),
                photoUrls,
                et_include_description.getText().toString()

        );
    }
    @Override
    public <T> void response(T data, int tag) {
        // Tag 1 means the save succeeded: the loading dialog is closed and a confirmation is
        // shown. Tags 102 (refused or failed) and 1022 (timed out) close it and show data as a
        // failure message. Other tags are ignored.
        switch(tag){
            case 1:
                // dialog is created only by commitNetData, so it is null if no submission has
                // started.
                if (dialog != null) {
                    DialogUtil.closeDialog(dialog);
                }
                showCommitYes();//确认完成上传-弹出提示框
                break;
            case 1022:
            case 102:
                if (dialog != null) {
                    DialogUtil.closeDialog(dialog);
                }
                ToastUtils.showShort(this, (String) data);//失败提示
                break;
        }
    }
    /**
     * 提交成功提示框
     */
    private void showCommitYes() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        View dialogView = View.inflate(mContext, R.layout.dialog_member_service_commit_yes, null);
        builder.setView(dialogView);
        // This local dialog hides the loading-dialog field of the same name within this method.
        final AlertDialog dialog = builder.create();
        TextView tv_dialog_vip_xf_name = dialogView.findViewById(R.id.tv_dialog_vip_xf_name);
        tv_dialog_vip_xf_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        // Back presses and outside touches cannot close it. Tapping the text is the only way out,
        // and that also closes the screen.
        dialog.setCancelable(false);//屏幕触摸取消Dialog = false,反之
        dialog.show();
    }
    @Override
    protected int getLayout() {
        // Must contain every view id bound to the fields above, or binding fails.
        return R.layout.activity_m_s_release_pro_cooperation;
    }

    @Override
    public <T> T request(int tag) {
        // Returns null for every tag.
        return null;
    }
}
