/*
 * Shows and edits the signed-in member's profile. onCreate asks the presenter for the member info,
 * and response with loadType 1 fills the views. Name, company and position are edited in
 * UserInfoEditTextActivity, sex in a bottom menu and birthday in a TimeSelector. The avatar comes
 * from the album or camera through CropImageUtils behind runtime permission checks, and the
 * introduction image comes from a single-photo picker grid. On commit, up to two images are
 * uploaded one after another to OSS and then perfectMemberInfo is sent. The picked paths (userImg,
 * imagePaths), the latest object key (iconPath), sex and birthday live in fields shared by these
 * steps.
 */
package com.pelmevex.app194772.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.GridOneAdapter;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.presenter.impl.UserInfoAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IUserInfoAPresenter;
import com.pelmevex.app194772.util.CropImageUtils;
import com.pelmevex.app194772.util.GlobalVariables;
import com.pelmevex.app194772.util.LogUtils;
import com.pelmevex.app194772.util.OssService;
import com.pelmevex.app194772.util.PermissionsUtils;
import com.pelmevex.app194772.util.SpUtil;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.util.Tool;
import com.pelmevex.app194772.view.diy.dialog.BottomDialog;
import com.pelmevex.app194772.view.diy.dialog.DialogUtil;
import com.pelmevex.app194772.view.diy.gridview.MyGridView;
import com.pelmevex.app194772.view.diy.imageview.RoundImageView;
import com.pelmevex.app194772.view.inter.IUserInfoAView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import dc.timeselector.TimeSelector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener ,
        BottomDialog.OnBottomMenuItemClickListener, IUserInfoAView {

	/**
	 * Request codes that checkPermission hands to AndPermission; permissionListener switches on
	 * the same values to decide whether to open the album or the camera.
	 */
	public static final int REQUEST_CODE_PERMISSION_STORAGE = 100;
	public static final int REQUEST_CODE_PERMISSION_CAMERA = 101;

	@BindView(R.id.btn_activity_perfect_information_commit)
	Button btn_activity_perfect_information_commit;

	@BindView(R.id.mgv_list_sp)
	MyGridView mgv_list_sp;

	@BindView(R.id.riv_activity_user_info_photo)
	RoundImageView riv_activity_user_info_photo;

	@BindView(R.id.rl_activity_user_info_photo)
	RelativeLayout rl_activity_user_info_photo;

	@BindView(R.id.rl_activity_user_info_name)
	RelativeLayout rl_activity_user_info_name;

	@BindView(R.id.rl_activity_user_info_sex)
	RelativeLayout rl_activity_user_info_sex;

	@BindView(R.id.rl_activity_user_info_sr)
	RelativeLayout rl_activity_user_info_sr;

	@BindView(R.id.rl_activity_user_info_szgs)
	RelativeLayout rl_activity_user_info_szgs;

	@BindView(R.id.rl_activity_user_info_zw)
	RelativeLayout rl_activity_user_info_zw;

	@BindView(R.id.rl_activity_user_info_phone)
	RelativeLayout rl_activity_user_info_phone;

	@BindView(R.id.rl_app_return)
	RelativeLayout rl_app_return;

	@BindView(R.id.tv_include_description_title)
	TextView tv_include_description_title;

	@BindView(R.id.tv_include_description_num)
	TextView tv_include_description_num;

	@BindView(R.id.et_include_description)
	EditText et_include_description;

	@BindView(R.id.tv_left_key)
	TextView tv_left_key;

	@BindView(R.id.tv_activity_title)
	TextView tv_activity_title;

	@BindView(R.id.tv_activity_user_info_name)
	TextView tv_activity_user_info_name;

	@BindView(R.id.tv_activity_user_info_sex)
	TextView tv_activity_user_info_sex;

	@BindView(R.id.tv_activity_user_info_sr)
	TextView tv_activity_user_info_sr;

	@BindView(R.id.tv_activity_user_info_szgs)
	TextView tv_activity_user_info_szgs;

	@BindView(R.id.tv_activity_user_info_zw)
	TextView tv_activity_user_info_zw;

	@BindView(R.id.tv_activity_user_info_phone)
	TextView tv_activity_user_info_phone;

	/**
	 * Set to true only when a grid cell is tapped. commitUser reads imagePaths only while this is
	 * true, so an introduction image that initViewDataBind loaded from the server is not uploaded
	 * again unless the user taps the grid.
	 */
	private boolean isClick=false;

	UserEntity.MemberInfoBean memberInfoBean;

	private IUserInfoAPresenter mIUserInfoAPresenter;

	private UserInfoActivity mContext;

	private Intent intentEditText;

	//加载中弹窗
	Dialog dialog;

	private TimeSelector timeSelector;

	private BottomDialog bottomDialog;

	private BottomDialog sexmDialog;

	/**
	 * "1" means man and "0" means woman, as set by the sex menu and by initViewDataBind; it is
	 * sent as-is to perfectMemberInfo.
	 */
	String sex="0";
	/**
	 * Only the TimeSelector handler in timeShow assigns this, and it holds the date part alone,
	 * such as "1990-05-12".
	 */
	String birthday="";

	/**
	 * Backing list of the introduction image grid. The "000000" entry marks an empty slot:
	 * loadAdpater keeps it in place of an empty list, and commitUser skips it.
	 */
	private ArrayList<String> imagePaths = new ArrayList<>();

	public boolean isYes = false;

	private GridOneAdapter gridAdapter;

	/**
	 * Request codes for the photo picker result and the preview result, handled in
	 * onActivityResult only when the result is RESULT_OK.
	 */
	private static final int REQUEST_CAMERA_CODE = 10;
	private static final int REQUEST_PREVIEW_CODE = 20;

	//上传图片用（网络用）
	String iconPath;

	/**
	 * Local file path of the chosen avatar, set by the CropImageUtils callbacks; when it is empty,
	 * commitUser does not upload an avatar.
	 */
	String userImg;
	int uploadSize;
	String allPhotoAll = "";
	List<String> stringList1 = new ArrayList<>();
	/**
	 * Permission hint dialog that showDialogPhone creates; permissionListener dismisses it on both
	 * grant and denial.
	 */
	AlertDialog dialog1;

	OssService ossService;

	List<String> dataImgUrl = new ArrayList<String>();

	@Override
	protected int getLayout() {
		return R.layout.activity_user_info;
	}

	@Override
	public void onClick(View v) {
		// The name, position and company rows share one Intent and overwrite its "type" and
		// "userName" extras on each tap. Their request codes 1, 3 and 2 must match the result
		// codes checked at the end of onActivityResult.
		switch (v.getId()){
			case R.id.rl_app_return:
				finish();
				break;
			case R.id.rl_activity_user_info_photo:
				bottomDialog.show();
				break;
			case R.id.rl_activity_user_info_name:
				intentEditText.putExtra("type","name");
				intentEditText.putExtra("userName",tv_activity_user_info_name.getText());
				startActivityForResult(intentEditText,1);
				break;
			case R.id.rl_activity_user_info_zw:
				intentEditText.putExtra("type","zw");
				intentEditText.putExtra("userName",tv_activity_user_info_zw.getText());
				startActivityForResult(intentEditText,3);
				break;
			case R.id.rl_activity_user_info_sr:
				timeShow();
				break;
			case R.id.rl_activity_user_info_szgs:
				intentEditText.putExtra("type","gsmc");
				intentEditText.putExtra("userName",tv_activity_user_info_szgs.getText());
				startActivityForResult(intentEditText,2);
				break;
			case R.id.rl_activity_user_info_sex:
				sexmDialog.show();
				break;
			case R.id.btn_activity_perfect_information_commit:
				commitUser();
				break;
		}
	}

	/**
	 * A new OssService is built on every commit, so each commit uploads through a fresh client.
	 * The submit path then depends on which images exist: with no images, perfectMemberInfo is
	 * called at once; with one image, imageUpload is used; with two, imageUpload2 and then
	 * imageUpload3 run in a chain. Example: userImg "/sdcard/a.png" and no grid photo leads to
	 * imageUpload(userImg, 2), which ends in netWorkCommitData("", key) so that the key is sent as
	 * the icon.
	 */
	private void commitUser() {

		ossService = new OssService(this, Constants.AliOSS_ENDPOINT, Constants.AliOSS_BUCKETNAME);// 初始化OSS服务类
		ossService.initOSSClient();// oss服务器初始化

		// The loading dialog stored here is the one that response dismisses for loadType 2 and
		// 102.
		dialog = DialogUtil.createLoadingDialog(this, "信息提交中...");

		String	photoPath = "";

		if (isClick) {
			// When several real entries exist, the last non-placeholder path wins; the picker
			// allows one photo, so normally at most one exists.
			for (int i = 0; i < imagePaths.size(); i++) {
				if (imagePaths.get(i).equals("000000")) {
				} else {
					photoPath = imagePaths.get(i);
				}
			}
		}

		Log.e("commitUsers","----------------userImg:"+userImg);
		Log.e("commitUsers","----------------photoStr:"+photoPath);

		// With neither image, empty strings are sent for both the icon and the introduction photo.
		if (TextUtils.isEmpty(userImg) && TextUtils.isEmpty(photoPath)){
			Log.e("commitUser","----------------都为空");
			mIUserInfoAPresenter.perfectMemberInfo("", tv_activity_user_info_name.getText().toString(), sex, birthday,
					tv_activity_user_info_szgs.getText().toString(),
					tv_activity_user_info_zw.getText().toString(), "", et_include_description.getText().toString());
		}else if (TextUtils.isEmpty(userImg)){//头像为空，直接提交图片
			Log.e("commitUser","----------------userImg为空");
			imageUpload(photoPath,1);
		}else if (TextUtils.isEmpty(photoPath)){//图片为空 ，直接提交头像
			Log.e("commitUser","----------------photoStr为空");
			imageUpload(userImg,2);
		}else {//都不为空
			Log.e("commitUser","----------------都不为空");
			imageUpload2(userImg,photoPath);
		}

	}

	/**
	 * 上传一张图片到OSS，上传完成后按type提交信息（1：个人简介图片，2：头像）
	 */
	private void imageUpload(String sss, int type) {

		Log.e("imagePaths","progress---------------->sssss:"+sss);

		//OSS
		//获取objectname，命名方式规则设置因人而异
		String objectname =  "zjlm"
				+ UUID.randomUUID().toString().replaceAll("-","") + ".png";
		String path = "http://"+ Constants.AliOSS_BUCKETNAME+"."+Constants.AliOSS_ENDPOINT+"/"+Constants.AliOSS_FOLDER+objectname;

		Log.e("imagePaths","progress---------------->path:"+path);
		Log.e("imagePaths","progress---------------->userImg:"+userImg);

		// The object name is "zjlm" plus a UUID with its dashes removed (32 hex characters) plus
		// ".png". The key submitted to the server is this leading-slash path, not the full http
		// URL.
		iconPath = "/"+Constants.AliOSS_FOLDER+objectname;
		//调用upload
		ossService.beginupload(UserInfoActivity.this,Constants.AliOSS_FOLDER+objectname,sss);

		// The callback runs on the UI thread because netWorkCommitData reads view text. Only the
		// report with progress equal to 100 submits, so intermediate progress values do nothing.
		ossService.setProgressCallback(progress -> UserInfoActivity.this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (progress == 100) {
					// Type 1 sends the key as the introduction photo; type 2 sends it as the
					// avatar icon.
					if (type ==1){
                        netWorkCommitData(iconPath,"");
					}else if (type ==2){
						netWorkCommitData("",iconPath);
					}
				}
			}
		}));
	}

	/**
	 * 先上传头像，完成后再上传个人简介图片
	 */
	private void imageUpload2(String yesPath,String photoPath) {

		// Uploads the avatar first. When it completes, the avatar key and the local introduction
		// image path are passed on to imageUpload3.
		Log.e("commitUser","----------------都不为空------>imageUpload2");

		Log.e("imagePaths","progress---------------->sssss:"+yesPath);

		//OSS
		//获取objectname，命名方式规则设置因人而异
		String objectname =  "zjlm"
				+ UUID.randomUUID().toString().replaceAll("-","") + ".png";
		String path = "http://"+ Constants.AliOSS_BUCKETNAME+"."+Constants.AliOSS_ENDPOINT+"/"+Constants.AliOSS_FOLDER+objectname;

		Log.e("imagePaths","progress---------------->path:"+path);
		Log.e("imagePaths","progress---------------->userImg:"+userImg);

		iconPath = "/"+Constants.AliOSS_FOLDER+objectname;
		//调用upload
		ossService.beginupload(UserInfoActivity.this,Constants.AliOSS_FOLDER+objectname,yesPath);

		ossService.setProgressCallback(progress -> UserInfoActivity.this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (progress == 100) {
					// At this point iconPath still holds the avatar key, because imageUpload3 has
					// not yet run; imageUpload3 overwrites it with the photo key but receives the
					// avatar key as yesPath.
					imageUpload3(iconPath,photoPath);
				}
			}
		}));
	}

	private void imageUpload3(String yesPath,String photoPath) {

		// Here yesPath is the avatar key that was already uploaded, and photoPath is the local
		// file still to be uploaded.
		Log.e("commitUser","----------------都不为空------>imageUpload3:yesPath->"+yesPath+";;sss2->"+photoPath);


		Log.e("imagePaths","progress---------------->sssss:"+photoPath);

		//OSS
		//获取objectname，命名方式规则设置因人而异
		String objectname =  "zjlm"
				+ UUID.randomUUID().toString().replaceAll("-","") + ".png";
		String path = "http://"+ Constants.AliOSS_BUCKETNAME+"."+Constants.AliOSS_ENDPOINT+"/"+Constants.AliOSS_FOLDER+objectname;

		Log.e("imagePaths","progress---------------->path:"+path);
		Log.e("imagePaths","progress---------------->userImg:"+userImg);

		iconPath = "/"+Constants.AliOSS_FOLDER+objectname;
		//调用upload
		ossService.beginupload(UserInfoActivity.this,Constants.AliOSS_FOLDER+objectname,photoPath);

		ossService.setProgressCallback(progress -> UserInfoActivity.this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (progress == 100) {
					Log.e("commitUser","----------------都不为空------>imageUpload2--->netWorkCommitData");

					// iconPath now holds the introduction photo key, which goes in the photo slot,
					// and yesPath is the avatar key.
					netWorkCommitData(iconPath,yesPath);
				}
			}
		}));
	}

	/**
	 * Either argument may be an empty string. The name, company, position and introduction are
	 * read from the views at the moment of the call, so edits made during an upload are included.
	 */
	private void netWorkCommitData(String photo,String iconUrl) {

		Log.e("commitUser","----------------netWorkCommitData：--photo1（个人简介）-》 "+photo+"--->头像："+iconUrl);

		mIUserInfoAPresenter.perfectMemberInfo(iconUrl, tv_activity_user_info_name.getText().toString(), sex, birthday,
				tv_activity_user_info_szgs.getText().toString(),
				tv_activity_user_info_zw.getText().toString(), photo, et_include_description.getText().toString());
	}

	@Override
	protected void initEvent() {
		// The click listener is registered on the phone row, but onClick has no case for it, so
		// tapping that row does nothing.
		rl_app_return.setOnClickListener(this);
		tv_activity_title.setText("个人信息");
		mContext = this;
		rl_activity_user_info_photo.setOnClickListener(this);
		rl_activity_user_info_phone.setOnClickListener(this);
		rl_activity_user_info_name.setOnClickListener(this);
		rl_activity_user_info_sex.setOnClickListener(this);
		rl_activity_user_info_sr.setOnClickListener(this);
		rl_activity_user_info_szgs.setOnClickListener(this);
		rl_activity_user_info_zw.setOnClickListener(this);
		btn_activity_perfect_information_commit.setOnClickListener(this);
		// The grid is prepared only after these permissions pass, through permissionsResult and
		// initPicker; if they are refused, the activity closes.
		getpermission();

		intentEditText = new Intent(this,UserInfoEditTextActivity.class);

		// Both menus send their taps to onBottomMenuItemClick. They share pick_photo_cancel, which
		// has no case there, so cancel only relies on the dialog's own handling.
		bottomDialog = new BottomDialog(this, R.layout.dialog_bottom_layout,
				new int[]{R.id.pick_photo_album, R.id.pick_photo_camera, R.id.pick_photo_cancel});

		sexmDialog = new BottomDialog(this, R.layout.dialog_bottom_layout_sex,new int[]{R.id.pick_sex_man,R.id.pick_sex_woman,R.id.pick_photo_cancel});

		bottomDialog.setOnBottomMenuItemClickListener(this);
		sexmDialog.setOnBottomMenuItemClickListener(this);

		tv_include_description_title.setText("个人简介");
		tv_left_key.setVisibility(View.GONE);

		et_include_description.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The counter only shows the length as "n/100"; nothing here limits the input to
				// 100 characters.
				if (s.length() > 0) {
					tv_include_description_num.setText(s.length() + "/100");
				} else {
					tv_include_description_num.setText("0/100");
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	@Override
	public void onBottomMenuItemClick(BottomDialog dialog, View itemView) {
		// Tapping album or camera goes through checkPermission on Android M and above, and opens
		// CropImageUtils directly below M. Tapping a sex option updates both the label and the sex
		// field.
		switch (itemView.getId()){
			//打开相册
			case R.id.pick_photo_album:
				// From Android M on (runtime permissions), the album and the camera go through the
				// runtime permission check first.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					checkPermission(REQUEST_CODE_PERMISSION_STORAGE);
				}else {
					CropImageUtils.getInstance().openAlbum(this);
				}
				break;
			//照相界面
			case R.id.pick_photo_camera:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					checkPermission(REQUEST_CODE_PERMISSION_CAMERA);
				}else {
					CropImageUtils.getInstance().takePhoto(this);
				}
				break;
			case R.id.pick_sex_man:
				tv_activity_user_info_sex.setText(R.string.sex_man);
                sex="1";
				break;
			case R.id.pick_sex_woman:
				tv_activity_user_info_sex.setText(R.string.sex_woman);
				sex="0";
				break;
		}
	}

	/**
	 * 时间选择器
	 */
	private void timeShow(){
		// The current time, in the selector's "yyyy-MM-dd HH:mm" form, is the upper bound, so
		// birthdays range from 1900-01-01 up to now.
		String dt = new SimpleDateFormat("yyyy-MM-dd HH:mm")
				.format(System.currentTimeMillis());

		timeSelector = new TimeSelector(UserInfoActivity.this, new TimeSelector.ResultHandler(){
			@Override
			public void handle(String  time) {
				// Keeps the text before the first space. Example: "1990-05-12 00:00" becomes
				// "1990-05-12". A result with no space would make indexOf return -1, and substring
				// would throw.
				String getTime = time.substring(0,time.indexOf(" "));
				tv_activity_user_info_sr.setText(getTime);
                birthday = getTime;
			}
		}, "1900-01-01 00:00",dt);
		timeSelector.setMode(TimeSelector.MODE.YMD);
		timeSelector.show();

	}

	/**
	 * On success the photo grid is built; if any permission is refused, a toast is shown and the
	 * activity finishes.
	 */
	PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
		@Override
		public void passPermissons() {
			initPicker();
		}

		@Override
		public void forbitPermissons() {
			Toast.makeText(UserInfoActivity.this, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
			finish();
		}
	};

	private void getpermission() {
		String[] permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.CAMERA};
		//需要系统权限描述
		PermissionsUtils.showSystemSetting = true;//是否支持显示系统设置权限设置窗口跳转
		// Results of this request return through onRequestPermissionsResult, which forwards them
		// to PermissionsUtils.
		PermissionsUtils.getInstance().chekPermissions(UserInfoActivity.this, permission, permissionsResult);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionsUtils.getInstance().onRequestPermissionsResult(UserInfoActivity.this, requestCode, permissions, grantResults);
	}

	/**
	 * The storage request made here does not wait for an answer; the grid is set up right away
	 * either way.
	 */
	private void initPicker() {
		String[] PERMISSIONS_STORAGE = {
				"android.permission.READ_EXTERNAL_STORAGE",
				"android.permission.WRITE_EXTERNAL_STORAGE" };//读写权限
		/**校验权限*/
		if (ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
			//申请WRITE_EXTERNAL_STORAGE权限
			ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 1);}

		int columnWidth = getResources().getDisplayMetrics().widthPixels;
		// The column count is the screen width in inches, with a minimum of 2. Example: 1080 px at
		// 420 dpi gives 1080 / 420 = 2 by integer division.
		int columnNo = columnWidth / getResources().getDisplayMetrics().densityDpi;
		if (columnNo < 2) {
			columnNo = 2;
		}
		mgv_list_sp.setNumColumns(columnNo);
		mgv_list_sp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Marks that the user has touched the grid, which lets commitUser pick up the
				// selected photo.
				isClick = true;
				Object o = parent.getItemAtPosition(position);
				String str = (String) o;
				PhotoPickerIntent intent = new PhotoPickerIntent(UserInfoActivity.this);
				intent.setSelectModel(SelectModel.SINGLE);
				intent.setShowCarema(true); // 是否显示拍照
				intent.setMaxTotal(1); // 最多选择照片数量
				// Passes the current list, which may include the "000000" marker, so the picker
				// can show what is already selected.
				intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
				startActivityForResult(intent, REQUEST_CAMERA_CODE);
			}
		});
		// Starts the grid with one placeholder cell so that there is something to tap.
		imagePaths.add("000000");
		gridAdapter = new GridOneAdapter(this, imagePaths);
		mgv_list_sp.setAdapter(gridAdapter);
	}

	private void loadAdpater(ArrayList<String> paths) {
		// Replaces the grid contents instead of appending. The same imagePaths instance is kept,
		// because the adapter and commitUser both read it.
		if (imagePaths != null && imagePaths.size() > 0) {
			imagePaths.clear();
		}
		// remove(Object) drops only the first "000000". An empty result gets the marker back, so
		// imagePaths always ends with at least one entry.
		if (paths.contains("000000")){
			paths.remove("000000");
		}
		if (paths.size() < 1) {
			paths.add("000000");
		}
		imagePaths.addAll(paths);
		gridAdapter = new GridOneAdapter(this, imagePaths);
		mgv_list_sp.setAdapter(gridAdapter);
		try {
			new JSONArray(imagePaths);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Log.e("resultCode","resultCode----------:"+resultCode);
        // Only the picker results are gated by RESULT_OK.
        if (resultCode == RESULT_OK){
			switch (requestCode) {
				case REQUEST_CAMERA_CODE:
					// A null data or list here would throw inside loadAdpater, because
					// paths.contains is called on it.
					ArrayList<String> list = data.getStringArrayListExtra("select_result");
					loadAdpater(list);
					break;
				case REQUEST_PREVIEW_CODE:
					ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
					loadAdpater(ListExtra);
					break;
			}
		}
		CropImageUtils.getInstance().onActivityResult(mContext, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
			@Override
			public void takePhotoFinish(String imgPath) {
				CropImageUtils.getInstance().cropPicture(mContext, imgPath);
				LogUtils.e("imgPath", "拍照回调地址：----------》：" + imgPath);
				if (imgPath != null && Tool.isFileExist(imgPath)) {
					Bitmap bm = BitmapFactory.decodeFile(imgPath);
					riv_activity_user_info_photo.setImageBitmap(bm);
					userImg = imgPath;
				}
			}

			@Override
			public void selectPictureFinish(String imgPath) {
				CropImageUtils.getInstance().cropPicture(mContext, imgPath);
				LogUtils.e("imgPath", "相册回调地址：----------》：" + imgPath);
				if (imgPath != null && Tool.isFileExist(imgPath)) {
					Bitmap bm = BitmapFactory.decodeFile(imgPath);
					riv_activity_user_info_photo.setImageBitmap(bm);
					userImg = imgPath;
				}
			}

			@Override
			public void cropPictureFinish(String imgPath) {
				LogUtils.d("path", imgPath + " .....");
				// The cropped path is also saved in shared preferences under USER_ICON_FILE_PATH.
				SpUtil.putString(mContext, GlobalVariables.USER_ICON_FILE_PATH, imgPath);
				LogUtils.e("imgPath", "裁剪回调地址：----------》：" + imgPath);
				if (imgPath != null && Tool.isFileExist(imgPath)) {
					Bitmap bm = BitmapFactory.decodeFile(imgPath);
					riv_activity_user_info_photo.setImageBitmap(bm);
					userImg = imgPath;
				}
			}
		});

		if (requestCode==1&&resultCode==1){
			tv_activity_user_info_name.setText(data.getStringExtra("userName"));
		}

		if (requestCode==2&&resultCode==2){
			tv_activity_user_info_szgs.setText(data.getStringExtra("userName"));
		}

		if (requestCode==3&&resultCode==3){
			tv_activity_user_info_zw.setText(data.getStringExtra("userName"));
		}

	}

	/**
	 * 检查权限
	 */
	public void checkPermission(int requestCode) {
		// Below Android M nothing happens. In this class it is only called on M and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// The camera needs CAMERA and WRITE_EXTERNAL_STORAGE, while the album needs only
			// READ_EXTERNAL_STORAGE. When the permissions are already held, the action runs at
			// once and no dialog is shown.
			switch (requestCode) {
				case REQUEST_CODE_PERMISSION_CAMERA:
					if (!AndPermission.hasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						AndPermission.with(UserInfoActivity.this).requestCode(REQUEST_CODE_PERMISSION_CAMERA)
								.permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
								.callback(permissionListener).start();
						// Shows a non-cancelable dialog alongside the system prompt.
						// permissionListener dismisses it through dialog1 on either answer.
						showDialogPhone();
					} else {
						CropImageUtils.getInstance().takePhoto(mContext);
					}
					break;
				case REQUEST_CODE_PERMISSION_STORAGE:
					if (!AndPermission.hasPermission(UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
						AndPermission.with(UserInfoActivity.this).requestCode(REQUEST_CODE_PERMISSION_STORAGE)
								.permission(Manifest.permission.READ_EXTERNAL_STORAGE).callback(permissionListener).start();
						showDialogPhone();
					} else {
						CropImageUtils.getInstance().openAlbum(mContext);
					}
					break;
			}
		}
	}

	/**
	 * Both branches dismiss dialog1, so a callback that arrives before showDialogPhone has run at
	 * least once would find dialog1 null.
	 */
	private PermissionListener permissionListener = new PermissionListener() {
		@Override
		public void onSucceed(int requestCode, List<String> grantPermissions) {
			switch (requestCode) {
				case REQUEST_CODE_PERMISSION_STORAGE:
					CropImageUtils.getInstance().openAlbum(mContext);
					dialog1.dismiss();
					break;
				case REQUEST_CODE_PERMISSION_CAMERA:
					dialog1.dismiss();
					CropImageUtils.getInstance().takePhoto(mContext);
					break;
			}
		}

		@Override
		public void onFailed(int requestCode, List<String> deniedPermissions) {
			switch (requestCode) {
				case REQUEST_CODE_PERMISSION_CAMERA:
					dialog1.dismiss();
					Toast.makeText(mContext, "获取拍照权限失败", Toast.LENGTH_SHORT).show();
					break;
				case REQUEST_CODE_PERMISSION_STORAGE:
					dialog1.dismiss();
					Toast.makeText(mContext, "获取读取sd卡权限失败", Toast.LENGTH_SHORT).show();
					break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The presenter must exist before getMemberInfo is called. Its answer arrives in response
		// with loadType 1.
		mIUserInfoAPresenter = new UserInfoAPresenterImpl(UserInfoActivity.this);
		mIUserInfoAPresenter.getMemberInfo();
	}

	@Override
	public <T> void response(T data, int loadType) {
		// loadType 1 binds the member data. loadType 2 (success) and 102 (error text in data)
		// dismiss the loading dialog from commitUser, so those two assume that a commit has
		// already run.
		switch (loadType){
			case 1:
				memberInfoBean = (UserEntity.MemberInfoBean) data;
				initViewDataBind(memberInfoBean);
				break;
			case 2:
				ToastUtils.showShort(this,"修改个人信息成功");
				dialog.dismiss();
				break;
			case 102:
				dialog.dismiss();
				ToastUtils.showShort(this, (String) data);
				break;
		}
	}

	private void initViewDataBind(UserEntity.MemberInfoBean memberInfoBean) {

		RequestOptions options = new RequestOptions()
				.placeholder(R.mipmap.iv_me_user_default)
				.error(R.mipmap.iv_me_user_default)
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE);

		// The default user icon appears while loading and if loading fails, and the result is set
		// by hand on the RoundImageView through a SimpleTarget.
		Glide.with(mContext).load(memberInfoBean.getIconPath()).apply(options)
				.into(new SimpleTarget<Drawable>() {
					@Override
					public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
						riv_activity_user_info_photo.setImageDrawable(resource);
					}
				});

		tv_activity_user_info_phone.setText(Tool.FormatPhone(memberInfoBean.getPhone(), "****", 3, 7));
		tv_activity_user_info_name.setText(memberInfoBean.getName());
		// Any value other than "1" is shown as 女 and sends "0". A null sex would throw at equals.
		if (memberInfoBean.getSex().equals("1")){
			tv_activity_user_info_sex.setText("男");
			sex="1";
		}else {
			tv_activity_user_info_sex.setText("女");
			sex="0";
		}
		tv_activity_user_info_sr.setText(memberInfoBean.getBirthday());
		tv_activity_user_info_szgs.setText(memberInfoBean.getCompany());
		tv_activity_user_info_zw.setText(memberInfoBean.getPosition());


		// A server photo is placed in the grid for display only. Because isClick stays false until
		// a cell is tapped, commitUser does not treat it as a local file to upload.
		if (!TextUtils.isEmpty(memberInfoBean.getPhoto())){
			ArrayList<String> pi = new ArrayList<>();
			pi.add(memberInfoBean.getPhoto());
			loadAdpater(pi);
		}

		et_include_description.setText(memberInfoBean.getIntroduction());
	}

	@Override
	public <T> T request(int api) {
		// Always returns null.
		return null;
	}

	public void showDialogPhone(){
		// Each call builds a new dialog and overwrites dialog1. It copies the window attributes
		// before changing only the gravity, so the other window settings are kept.
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
		View view = View.inflate(mContext, R.layout.dialog_first_syti, null);
		builder.setView(view);
		dialog1 = builder.create();
		WindowManager.LayoutParams param =new WindowManager.LayoutParams();
		param.copyFrom(dialog1.getWindow().getAttributes());
		param.gravity = Gravity.TOP;
		dialog1.getWindow().setAttributes(param);
		// Not cancelable, so only permissionListener closes it.
		dialog1.setCancelable(false);
		dialog1.show();
	}
}
