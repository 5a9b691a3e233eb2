/*
 * Screen where the user fills in a profile: an avatar, a name, a sex, a birthday and two more text
 * fields, with a right-side text that just closes it. Tapping the avatar opens a bottom menu; on
 * API 23 and above the pick goes through checkPermission and AndPermission, then CropImageUtils
 * hands image paths back through onActivityResult, which shows the image and keeps its path in
 * userImg. Submitting builds an OssService; with no image the presenter is called at once,
 * otherwise imageUpload sends the file and calls the presenter once progress reaches 100. The
 * presenter answers through response.
 */
package com.pelmevex.app194772.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.presenter.impl.PerfectInformationAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IPerfectInformationAPresenter;
import com.pelmevex.app194772.util.CropImageUtils;
import com.pelmevex.app194772.util.GlobalVariables;
import com.pelmevex.app194772.util.LogUtils;
import com.pelmevex.app194772.util.OssService;
import com.pelmevex.app194772.util.SpUtil;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.util.Tool;
import com.pelmevex.app194772.view.diy.dialog.BottomDialog;
import com.pelmevex.app194772.view.diy.dialog.DialogUtil;
import com.pelmevex.app194772.view.diy.imageview.RoundImageView;
import com.pelmevex.app194772.view.inter.IPerfectInformationAView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import dc.timeselector.TimeSelector;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.UUID;

/**
 * 完善资料
 */
public class PerfectInformationActivity  extends BaseActivity implements View.OnClickListener,
        BottomDialog.OnBottomMenuItemClickListener,IPerfectInformationAView {

    /**
     * Request codes shared by checkPermission, the AndPermission request and permissionListener,
     * so each callback knows whether to open the camera or the album; the two values must stay
     * distinct.
     */
    public static final int REQUEST_CODE_PERMISSION_CAMERA = 101;
    public static final int REQUEST_CODE_PERMISSION_STORAGE = 100;

    @BindView(R.id.tv_activity_right_text)
    TextView tv_activity_right_text;

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;

    @BindView(R.id.iv_app_title_left_return)
    ImageView iv_app_title_left_return;

    @BindView(R.id.riv_perfect_information_photo)
    RoundImageView riv_perfect_information_photo;

    @BindView(R.id.ll_activity_perfect_information_sex)
    LinearLayout ll_activity_perfect_information_sex;

    @BindView(R.id.ll_activity_perfect_information_sr)
    LinearLayout ll_activity_perfect_information_sr;

    @BindView(R.id.btn_activity_perfect_information_commit)
    Button btn_activity_perfect_information_commit;

    @BindView(R.id.et_activity_perfect_information_name)
    EditText et_activity_perfect_information_name;

    @BindView(R.id.et_activity_perfect_information_gs)
    EditText et_activity_perfect_information_gs;

    @BindView(R.id.et_activity_join_the_alliance_zw)
    EditText et_activity_join_the_alliance_zw;


    @BindView(R.id.tv_activity_perfect_information_sex)
    TextView tv_activity_perfect_information_sex;

    @BindView(R.id.tv_activity_perfect_information_sr)
    TextView tv_activity_perfect_information_sr;

    /**
     * Both menus report to onBottomMenuItemClick, which tells the items apart by the clicked view
     * id.
     */
    private BottomDialog bottomDialog, sexmDialog;  //拍照，图库dialog; 性别Dialog
    /**
     * Assigned in initEvent and read by the crop and permission callbacks.
     */
    private PerfectInformationActivity mContext;
    private IPerfectInformationAPresenter mIPerfectInformationAPresenter;
    /**
     * userImg holds the last picked or cropped image path, and empty means submit without a
     * picture. sex starts at "0", the same code a woman pick sets. birthday is rebuilt from its
     * label on every submit.
     */
    String userImg,sex="0",birthday="",name;
    private TimeSelector timeSelector;

    /**
     * Object path with a leading slash, set by imageUpload and sent to the presenter once the
     * upload reports 100.
     */
    String iconPath;
    /**
     * Created in commitUser and dismissed in response for flags 1 and 102.
     */
    Dialog dialog;
    /**
     * Replaced with a new client on each submit.
     */
    OssService ossService;

    @Override
    protected int getLayout() {
        return R.layout.activity_perfect_information;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.riv_perfect_information_photo:
                bottomDialog.show();
                break;
            case R.id.btn_activity_perfect_information_commit:
                // When the sex label equals this literal, no choice came from the sex menu, so sex
                // goes out empty instead of its default "0". A label set by the menu keeps "1" or
                // "0".
                if(tv_activity_perfect_information_sex.getText().equals("请选择性别")){
                    sex="";
                }
                // The birthday is read back from the label, which timeShow fills with a yyyy-MM-dd
                // date such as 1990-03-08. When the label equals this literal, an empty string is
                // sent.
                if(tv_activity_perfect_information_sr.getText().equals("请选择生日")){
                    birthday="";
                }else{
                    birthday=tv_activity_perfect_information_sr.getText().toString();
                }
                commitUser();
                break;
            case R.id.ll_activity_perfect_information_sex:
                sexmDialog.show();
                break;
            case R.id.ll_activity_perfect_information_sr:
                timeShow();
                break;
            case R.id.tv_activity_right_text:
                finish();
                break;
        }
    }

    private void commitUser(){
        // A new client is built on every submit, before the branch, because imageUpload calls
        // ossService and needs it already initialised.
        ossService = new OssService(PerfectInformationActivity.this, Constants.AliOSS_ENDPOINT,Constants.AliOSS_BUCKETNAME);
        ossService.initOSSClient();
        // This dialog is dismissed when response gets flag 1 or 102.
        dialog = DialogUtil.createLoadingDialog(PerfectInformationActivity.this, "信息提交中...");
        // A null or empty userImg sends an empty icon path along with the form values right away.
        // Otherwise the presenter call waits for the upload in imageUpload.
        if(TextUtils.isEmpty(userImg)){
            mIPerfectInformationAPresenter.perfectMemberInfo("",et_activity_perfect_information_name.getText().toString(),sex,birthday,et_activity_perfect_information_gs.getText().toString(),et_activity_join_the_alliance_zw.getText().toString());
        }else{
            imageUpload(userImg);
        }
    }

    @Override
    protected void initEvent() {
        mContext = this;
        tv_activity_right_text.setText("跳过");
        tv_activity_title.setText("完善资料");
        // With the back arrow hidden, the right-side text is the visible way out, and it only
        // calls finish.
        iv_app_title_left_return.setVisibility(View.INVISIBLE);
        ll_activity_perfect_information_sex.setOnClickListener(this);
        ll_activity_perfect_information_sr.setOnClickListener(this);
        tv_activity_right_text.setOnClickListener(this);
        riv_perfect_information_photo.setOnClickListener(this);
        btn_activity_perfect_information_commit.setOnClickListener(this);
        // Each id array lists a menu's items. Both menus include pick_photo_cancel, which has no
        // case in onBottomMenuItemClick, so a cancel tap changes no state here.
        bottomDialog = new BottomDialog(this, R.layout.dialog_bottom_layout, new int[]{
                R.id.pick_photo_album, R.id.pick_photo_camera, R.id.pick_photo_cancel});
        sexmDialog = new BottomDialog(this, R.layout.dialog_bottom_layout_sex, new int[]{
                R.id.pick_sex_man, R.id.pick_sex_woman,R.id.pick_photo_cancel});
        bottomDialog.setOnBottomMenuItemClickListener(this);
        sexmDialog.setOnBottomMenuItemClickListener(this);
    }

    @Override
    public void onBottomMenuItemClick(BottomDialog dialog, View clickedView) {
        switch (clickedView.getId()) {
            case R.id.pick_photo_album:    //图库
                // From API 23 on (runtime permissions), the pick goes through checkPermission
                // first. Below that, the album or camera opens at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermission(REQUEST_CODE_PERMISSION_STORAGE);
                }else{
                    CropImageUtils.getInstance().openAlbum(this);
                }
                break;
            case R.id.pick_photo_camera:   //拍照
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermission(REQUEST_CODE_PERMISSION_CAMERA);
                }else{
                    CropImageUtils.getInstance().takePhoto(this);
                }
                break;
            // Sex codes sent to the presenter are "1" for man and "0" for woman.
            case R.id.pick_sex_man:   //男
                tv_activity_perfect_information_sex.setText(R.string.sex_man);
                sex="1";
                break;
            case R.id.pick_sex_woman:   //女
                tv_activity_perfect_information_sex.setText(R.string.sex_woman);
                sex="0";
                break;
        }
    }

    private void timeShow(){
        // The current minute is the picker's upper bound, so dates run from 1900-01-01 to now. The
        // pattern matches the format of the lower bound string.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(System.currentTimeMillis()));
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker returns date and time split by a space; keeping the part before the
                // first space turns "1990-03-08 00:00" into "1990-03-08". This needs the result to
                // contain a space.
                String final_time= time.substring(0, time.indexOf(" "));
                tv_activity_perfect_information_sr.setText(final_time);
            }
        }, "1900-01-01 00:00", now);
        timeSelector.setMode(TimeSelector.MODE.YMD);//只显示 年月日
        timeSelector.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CropImageUtils matches the request code itself and calls one of the three callbacks.
        // Each callback checks that the file exists before decoding it into the preview and
        // keeping its path in userImg.
        CropImageUtils.getInstance().onActivityResult(mContext, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String imgPath) {
                // A taken photo goes on to cropping. Until cropPictureFinish arrives, userImg
                // holds the uncropped path, so a submit in between uploads the original file.
                CropImageUtils.getInstance().cropPicture(mContext,imgPath);
                LogUtils.e("imgPath", "拍照回调地址：----------》：" + imgPath);
                if (imgPath != null && Tool.isFileExist(imgPath)) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                    riv_perfect_information_photo.setImageBitmap(bitmap);
                    userImg = imgPath;
                }
            }
            @Override
            public void selectPictureFinish(String imgPath) {
                // An album pick takes the same route as a photo: crop first, then the uncropped
                // path stands in userImg until the crop result replaces it.
                CropImageUtils.getInstance().cropPicture(mContext,imgPath);
                LogUtils.e("imgPath", "相册回调地址：----------》：" + imgPath);
                if (imgPath != null && Tool.isFileExist(imgPath)) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                    riv_perfect_information_photo.setImageBitmap(bitmap);
                    userImg = imgPath;
                }
            }
            @Override
            public void cropPictureFinish(String imgPath) {
                LogUtils.d("path", imgPath + " .....");
                // Only the cropped path is saved to shared preferences under USER_ICON_FILE_PATH,
                // and it is saved before the existence check.
                SpUtil.putString(mContext, GlobalVariables.USER_ICON_FILE_PATH, imgPath);
                LogUtils.e("imgPath", "裁剪回调地址：----------》：" + imgPath);
                if (imgPath != null && Tool.isFileExist(imgPath)) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                    riv_perfect_information_photo.setImageBitmap(bitmap);
                    userImg = imgPath;
                }
            }
        });
    }

    /**
     * When a permission is missing, AndPermission asks for it and reports to permissionListener
     * with the same request code. When it is already held, the album or camera opens straight
     * away. The storage case needs read access only; the camera case needs both camera and write
     * access.
     */
    public void checkPermission(int requestCode) {
        // Callers reach this only on API 23 and above, so for them this branch always runs. Below
        // 23 the method does nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_STORAGE:
                    if (!AndPermission.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        AndPermission.with(this)
                                .requestCode(REQUEST_CODE_PERMISSION_STORAGE)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .callback(permissionListener)
                                .start();
                    } else {
                        CropImageUtils.getInstance().openAlbum(mContext);
                    }
                    break;
                case REQUEST_CODE_PERMISSION_CAMERA:
                    if (!AndPermission.hasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AndPermission.with(this)
                                .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .callback(permissionListener)
                                .start();
                    } else {
                        CropImageUtils.getInstance().takePhoto(mContext);
                    }
                    break;
            }
        }
    }

    /**
     * Runs after AndPermission finishes a request. A grant goes on with the action its request
     * code names. A denial shows a toast and leaves the form as it was.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_STORAGE:
                    CropImageUtils.getInstance().openAlbum(mContext);
                    break;
                case REQUEST_CODE_PERMISSION_CAMERA:
                    CropImageUtils.getInstance().takePhoto(mContext);
                    break;
            }
        }
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION_STORAGE:
                    Toast.makeText(mContext, "获取读取sd卡权限失败", Toast.LENGTH_SHORT).show();
                    break;
                case REQUEST_CODE_PERMISSION_CAMERA:
                    Toast.makeText(mContext, "获取拍照权限失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Returns null for every flag.
     */
    @Override
    public <T> T request(int flag) {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter receives this activity as its view. commitUser and imageUpload both call
        // it, so it must exist before the first submit.
        mIPerfectInformationAPresenter=new PerfectInformationAPresenterImpl(this);
    }

    private void imageUpload(String imgPaths) {
        Log.e("imagePaths", "progress---------------->" + "sssss:"+imgPaths);

        // The object name is "zjlm", then a random UUID with its four hyphens removed, then
        // ".png": 4 + 32 + 4 = 40 characters. Each submit gets a fresh key.
        String uuid = "zjlm"+ UUID.randomUUID().toString().replaceAll("-", "")+".png";
        String path = "http://" + Constants.AliOSS_BUCKETNAME + "." +
                Constants.AliOSS_ENDPOINT +
                "/" + Constants.AliOSS_FOLDER +
                uuid;
        Log.e("imagePaths", "progress---------------->" + "path:"+path);
        Log.e("imagePaths", "progress---------------->" + "userImg:"+userImg);
        // iconPath is the same key with a leading slash; the presenter receives this form, while
        // the upload call gets the key without the slash.
        iconPath=("/" + Constants.AliOSS_FOLDER +
                uuid);
        ossService.beginupload(PerfectInformationActivity.this, Constants.AliOSS_FOLDER+uuid, imgPaths);
        // Progress reports are moved onto the UI thread because the handler reads the EditTexts
        // and shows a toast. Only a value of exactly 100 triggers the profile submit, with
        // iconPath as the icon.
        ossService.setProgressCallback(progress -> runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(progress==100){
                    //切换到ui线程
                    ToastUtils.showShort(PerfectInformationActivity.this, "图片上传成功");
                    Log.e("UserInfoAPresenterImpl","执行完善个人信息接口------>name:" + name+"/n sex:" + sex+"/n iconPath:" + iconPath);
                    mIPerfectInformationAPresenter.perfectMemberInfo(iconPath,et_activity_perfect_information_name.getText().toString(),sex,birthday,et_activity_perfect_information_gs.getText().toString(),et_activity_join_the_alliance_zw.getText().toString());
                }
            }
        }));
    }

    @Override
    public <T> void response(T data, int flag) {
        // Flag 1 is the presenter's success: close the loading dialog and leave. Flag 102 carries
        // a message String to show, and closes the loading dialog so the form can be sent again.
        switch (flag){
            case 1:
                dialog.dismiss();
                finish();
                break;
            case 102:
                dialog.dismiss();
                ToastUtils.showShort(PerfectInformationActivity.this,(String)data);
                break;
        }
    }
}
