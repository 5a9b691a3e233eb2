/*
 * Runs the app's main screen: four fragments sit in a custom pager, and a bottom bar of four tabs
 * (container, label, icon) switches between them. onClick and a broadcast receiver both change the
 * page, and each calls initIv first, so exactly one tab shows the theme colour. onCreate starts
 * the SDKs, sets up push and asks the presenter for upgrade info. The presenter's answer comes
 * back through response, which may start a download whose callbacks come back to this activity.
 * Two back presses within two seconds exit the app.
 */
package com.pelmevex.app194772.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.SectionsPagerAdapter;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.model.entity.UpdateInfoEntity;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.presenter.impl.MainAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IMainAPresenter;
import com.pelmevex.app194772.util.PermissionsUtils;
import com.pelmevex.app194772.util.StatusBarUtil;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.util.Tool;
import com.pelmevex.app194772.view.diy.viewpager.ViewPagerSlide;
import com.pelmevex.app194772.view.fragment.ActivityFragment;
import com.pelmevex.app194772.view.fragment.HomeFragment;
import com.pelmevex.app194772.view.fragment.MeFragment;
import com.pelmevex.app194772.view.fragment.ZjlmDistrFragment;
import com.pelmevex.app194772.view.inter.IMainAView;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.utils.LogUtil;
import com.baidu.mapapi.SDKInitializer;
import com.mob.MobSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.io.File;

/**
 * Implements the presenter view, the download and button listeners, and the tab click listener, so
 * all those callbacks arrive on this one activity.
 */
public class MainActivity extends BaseActivity implements IMainAView, OnDownloadListener, OnButtonClickListener,View.OnClickListener {

    /**
     * Built in onCreate; its upgrade answer arrives in response under request code 202.
     */
    private IMainAPresenter mIMainAPresenter;
    private SharedPreferences.Editor editor;
    /**
     * Private preference file "FirstTime"; it and its editor are opened in onCreate.
     */
    private SharedPreferences sharepreferences;
    /**
     * Set by updateApp from the entity's forced-update flag and passed on as setForcedUpgrade; it
     * starts false.
     */
    public boolean isUpdate;
    private UpdateInfoEntity updateAppEntity;
    /**
     * Platform code sent with the upgrade-info request.
     */
    String platform = "1";
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast rather than exiting.
     */
    private long exitTime;
    /**
     * Static, assigned in initUpush; it holds the agent for the most recently created instance of
     * this activity.
     */
    public static PushAgent mPushAgent;
    private Intent intentZx;
    /**
     * These view fields are filled by MainActivity_ViewBinding. Each tab has a clickable container
     * (rl_), a label (tv_) and an icon (iv_).
     */
    @BindView(R.id.view_pager)
    ViewPagerSlide viewPager;
    @BindView(R.id.rl_activity_main_home)
    RelativeLayout rl_activity_main_home;
    @BindView(R.id.tv_activity_main_home)
    TextView tv_activity_main_home;
    @BindView(R.id.iv_activity_main_home)
    ImageView iv_activity_main_home;
    @BindView(R.id.rl_activity_main_yw)
    RelativeLayout rl_activity_main_yw;
    @BindView(R.id.tv_activity_main_yw)
    TextView tv_activity_main_yw;
    @BindView(R.id.iv_activity_main_yw)
    ImageView iv_activity_main_yw;
    @BindView(R.id.rl_activity_main_ky)
    RelativeLayout rl_activity_main_ky;
    @BindView(R.id.tv_activity_main_ky)
    TextView tv_activity_main_ky;
    @BindView(R.id.iv_activity_main_ky)
    ImageView iv_activity_main_ky;
    @BindView(R.id.rl_activity_main_me)
    RelativeLayout rl_activity_main_me;
    @BindView(R.id.tv_activity_main_me)
    TextView tv_activity_main_me;
    @BindView(R.id.iv_activity_main_me)
    ImageView iv_activity_main_me;

    /**
     * Indexed by pager position: 0 home, 1 ActivityFragment, 2 ZjlmDistrFragment, 3 MeFragment;
     * the setCurrentItem calls below depend on this order.
     */
    private Fragment[] fragments;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The policy result is submitted before MobSDK.init further down.
        MobSDK.submitPolicyGrantResult(true);
        sharepreferences = getSharedPreferences("FirstTime", Context.MODE_PRIVATE);
        editor = sharepreferences.edit();
        mIMainAPresenter = new MainAPresenterImpl(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // Sent early; the reply is handled asynchronously in response, case 202.
        mIMainAPresenter.getUpgradeVersionInfo(platform);
        intentZx = new Intent(MainActivity.this, WebViewActivity.class);
        MobSDK.init(this);
        SDKInitializer.initialize(BaseApplication.getContext());
        UMConfigure.setLogEnabled(false);
        // UMConfigure.init runs before initUpush, which gets and registers the PushAgent.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Up",
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        initUpush();
    }

    /**
     * Asks for location, phone state, storage and camera through PermissionsUtils. The outcome
     * reaches permissionsResult once onRequestPermissionsResult forwards the system's answer.
     */
    private void getpermission(){
        String[] permissions = new String[]{
                //地理位置
                Manifest.permission.ACCESS_FINE_LOCATION,
                //设备信息
                Manifest.permission.READ_PHONE_STATE,
                //文件读写
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                //相机
                Manifest.permission.CAMERA
        };
        PermissionsUtils.showSystemSetting = true;//是否支持显示系统设置权限设置窗口跳转
        //这里的this不是上下文，是Activity对象！
        PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);
    }
    /**
     * When all permissions are granted nothing happens; when any is refused, a short toast warns
     * that some features may not work.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {

        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(MainActivity.this, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is what lets PermissionsUtils see the grant result and call
        // permissionsResult; without it neither callback fires.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this,requestCode, permissions, grantResults);
    }

    /**
     * Builds a custom dialog that closes only through its close area or its button; the button
     * also opens JoinTheAllianceActivity. It is shown from response, case 2.
     */
    public void showDialogPhone2() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_first_jr, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        RelativeLayout rl_close = view.findViewById(R.id.rl_jr_close);
        Button btn_okBtn = (Button) view.findViewById(R.id.btn_dialog_first_know);
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, JoinTheAllianceActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        // Not cancelable, so the back key and taps outside the dialog leave it open.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEvent() {
        // The pager and its adapter are built before the tab listeners are attached and the
        // receiver is registered, so a click or broadcast always finds an adapter in place.
        initViewPager();
        rl_activity_main_home.setOnClickListener(this);
        rl_activity_main_yw.setOnClickListener(this);
        rl_activity_main_ky.setOnClickListener(this);
        rl_activity_main_me.setOnClickListener(this);
        initReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initReceiver, which initEvent calls.
        unregisterReceiver(mRefreshBroadcastReceiver);
    }


    /**
     * 注册广播
     */
    private void initReceiver() {
        // 实例化过滤器并设置要过滤的广播
        IntentFilter intentFilter = new IntentFilter();
        // This action selects the home tab, page 0.
        intentFilter.addAction("activity.update.main.select");
        // This action carries a "type" extra that picks page 1 or page 2 in
        // mRefreshBroadcastReceiver.
        intentFilter.addAction("activity.hdbm");
        // 注册广播
        registerReceiver(mRefreshBroadcastReceiver, intentFilter);
    }
    /**
     * Clears the selected state and sets the gray colour on all four tabs. Every selection path
     * calls this before highlighting its own tab.
     */
    private void initIv(){
        iv_activity_main_home.setSelected(false);
        iv_activity_main_ky.setSelected(false);
        iv_activity_main_me.setSelected(false);
        iv_activity_main_yw.setSelected(false);
        tv_activity_main_home.setTextColor(getResources().getColor(R.color.font_gray));
        tv_activity_main_ky.setTextColor(getResources().getColor(R.color.font_gray));
        tv_activity_main_me.setTextColor(getResources().getColor(R.color.font_gray));
        tv_activity_main_yw.setTextColor(getResources().getColor(R.color.font_gray));
    }
    /**
     * Lets other screens switch tabs by broadcast. It does the same highlight and page change as
     * onClick, but leaves the status bar alone.
     */
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("activity.update.main.select")) {
               initIv();
               tv_activity_main_home.setTextColor(getResources().getColor(R.color.app_theme));
               iv_activity_main_home.setSelected(true);
               viewPager.setCurrentItem(0);
            } else if (action.equals("activity.hdbm")) {
                // "hdbm" goes to page 1 and "fzjg" to page 2. Any other value leaves the page and
                // highlight unchanged.
                if(intent.getStringExtra("type").equals("hdbm")){
                    initIv();
                    tv_activity_main_yw.setTextColor(getResources().getColor(R.color.app_theme));
                    iv_activity_main_yw.setSelected(true);
                    viewPager.setCurrentItem(1);
                }else if(intent.getStringExtra("type").equals("fzjg")){
                    initIv();
                    tv_activity_main_ky.setTextColor(getResources().getColor(R.color.app_theme));
                    iv_activity_main_ky.setSelected(true);
                    viewPager.setCurrentItem(2);
                }

            }
        }
    };
    /**
     * Creates the four fragments, attaches them through SectionsPagerAdapter and highlights the
     * home tab to match page 0.
     */
    private void initViewPager() {
        fragments = new Fragment[4];
        fragments[0] = new HomeFragment();
        fragments[1] = new ActivityFragment();
        fragments[2] = new ZjlmDistrFragment();
        fragments[3] = new MeFragment();
        // setNoScroll(true) is set on the custom pager; page changes in this class come from
        // setCurrentItem calls.
        viewPager.setNoScroll(true);
        // A limit of 4 is more than the three pages next to the current one, so all fragments stay
        // alive when tabs switch.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        tv_activity_main_home.setTextColor(getResources().getColor(R.color.app_theme));
        iv_activity_main_home.setSelected(true);
    }


    /**
     * start and request have no body; request always returns null.
     */
    @Override
    public void start() {

    }

    @Override
    public <T> T request(int requestCode) {
        return null;
    }

    /**
     * Dispatches presenter results by request code; other codes are ignored.
     */
    @Override
    public <T> void response(T t, int requestCode) {
        // 202: 版本更新信息, 2: 会员信息
        switch (requestCode) {
            case 202:
                updateAppEntity = (UpdateInfoEntity) t;
                // Updates only when the server version number is larger. For example, local 12 and
                // server "13" call updateApp, while "12" does nothing. A value that is not a
                // number throws NumberFormatException from Integer.valueOf.
                if (Tool.getLocalVersion(this) <Integer.valueOf(updateAppEntity.getVersionNum())) {
                    updateApp(updateAppEntity);
                }

                break;
            case 2:
                UserEntity.MemberInfoBean memberInfoBean = (UserEntity.MemberInfoBean) t;
                // The dialog appears only for level "0" with an audit status other than "0". For
                // example, level "0" with audit "1" shows it; audit "0" does not.
                if(memberInfoBean.getLevel().equals("0")&&!memberInfoBean.getAuditStatus().equals("0")){
                    showDialogPhone2();
                }
                break;
        }
    }

    /**
     * Configures the DownloadManager singleton from the entity, with this activity as button and
     * download listener, and then starts download().
     */
    private void updateApp(UpdateInfoEntity entity) {
        // "1" forces the upgrade and "0" makes it optional. Any other value keeps the previous
        // isUpdate.
        if (entity.getForcedUpdating().equals("1")) {
            isUpdate = true;
        } else if (entity.getForcedUpdating().equals("0")) {
            isUpdate = false;
        }
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //支持断点下载
                .setBreakpointDownload(true)
                //显示通知栏
                .setShowNotification(true)
                //是否强制更新，可以不设置
                .setForcedUpgrade(isUpdate)
                //下载过程的监听
                .setButtonClickListener(this)
                .setOnDownloadListener(this);
        // The version code is parsed again from versionNum, so it matches the comparison in
        // response. The APK goes into a zjlmUpdate folder under external storage.
        DownloadManager manager = DownloadManager.getInstance(this);
        manager.setApkName("com.pelmevex.app194772.apk")
                .setApkUrl(entity.getDownload())
                .setSmallIcon(R.mipmap.app_icon)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setDownloadPath(Environment.getExternalStorageDirectory() + "/zjlmUpdate")
                .setApkVersionCode(Integer.valueOf(entity.getVersionNum()))
                .setApkVersionName(entity.getVersionName())
                .setApkSize(entity.getSize())
                .setAuthorities("com.pelmevex.app194772.fileprovider")
                .setApkDescription(entity.getUpgradeDesc()).
                download();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_activity_main_home:
                // Only the home tab's status bar depends on HomeFragment.getUpdateBar(). When it
                // is true the bar is white with dark icons; when false it is translucent with dark
                // icons.
                if (HomeFragment.getUpdateBar()) {
                    StatusBarUtil.setStatusBarDarkTheme(MainActivity.this, true);
                    StatusBarUtil.setStatusBarColor(MainActivity.this, getResources().getColor(R.color.white));
                } else {
                    StatusBarUtil.setTranslucentStatus(MainActivity.this);
                    StatusBarUtil.setStatusBarDarkTheme(MainActivity.this, true);
                }
                initIv();
                tv_activity_main_home.setTextColor(getResources().getColor(R.color.app_theme));
                iv_activity_main_home.setSelected(true);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_activity_main_yw:
                // The middle two tabs use a translucent bar with light icons.
                StatusBarUtil.setTranslucentStatus(MainActivity.this);
                StatusBarUtil.setStatusBarDarkTheme(MainActivity.this, false);
                initIv();
                tv_activity_main_yw.setTextColor(getResources().getColor(R.color.app_theme));
                iv_activity_main_yw.setSelected(true);
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_activity_main_ky:
                StatusBarUtil.setTranslucentStatus(MainActivity.this);
                StatusBarUtil.setStatusBarDarkTheme(MainActivity.this, false);
               initIv();
                tv_activity_main_ky.setTextColor(getResources().getColor(R.color.app_theme));
                iv_activity_main_ky.setSelected(true);
                viewPager.setCurrentItem(2);
                break;
            case R.id.rl_activity_main_me:
                // The Me tab needs Tool.getUser to be non-null. Otherwise LoginActivity opens and
                // the current page and highlight stay as they were.
                if (Tool.getUser(MainActivity.this) != null) {
                    StatusBarUtil.setTranslucentStatus(MainActivity.this);
                    StatusBarUtil.setStatusBarDarkTheme(MainActivity.this, true);
                    initIv();
                    tv_activity_main_me.setTextColor(getResources().getColor(R.color.app_theme));
                    iv_activity_main_me.setSelected(true);
                    viewPager.setCurrentItem(3);
                } else {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //获取第一次按键时的时间
            //比较两次按键时间差
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort(this, "再按一次，退出程序");
                exitTime = System.currentTimeMillis();
                return true;
            }
            Tool.exitApp();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Replaced in initUpush by a handler on the main looper; handleMessage does nothing beyond the
     * base class.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Packs max into arg1 and progress into arg2 of a new Message sent to handler.
     */
    @Override
    public void downloading(int max, int progress) {
        Message message = new Message();
        message.arg1 = max;
        message.arg2 = progress;
        handler.sendMessage(message);
    }

    @Override
    public void done(File apk) {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void error(Exception e) {

    }

    @Override
    public void onButtonClick(int id) {
        // Logs the id of the update-dialog button that was pressed.
        LogUtil.e("TAG", id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(MainActivity.this);//统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(MainActivity.this);//统计时长
    }

    /**
     * Sets up push: the notification options, a handler for custom messages, a handler for
     * notification clicks, then registration. It also replaces handler before any callback can use
     * it.
     */
    private void initUpush() {
        mPushAgent = PushAgent.getInstance(this);
        // Custom-message work below is posted to this main-looper handler.
        handler = new Handler(getMainLooper());
        mPushAgent.setNotificationPlaySound(1);
        mPushAgent.setDisplayNotificationNumber(3);//显示最多条数
        // Custom messages are logged, then reported as clicked through UTrack on the main thread.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 自定义消息的回调方法
             */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                super.dealWithCustomMessage(context, msg);
                Log.e("msg.JOSN", "msg.getExtra:msg.extra----------》：" + msg.extra);
                Log.e("msg.JOSN", "msg.getExtra:JOSN----------》：" + JSONObject.toJSONString(msg.extra));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 对自定义消息的处理方式，点击或者忽略
                        UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                        Log.e("umeng_msg", "消息被点击");
                    }
                });
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

        // Custom actions from notification clicks are accepted with no further handling.
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

        // Called for its side effects only; the returned array is discarded.
        getTestDeviceInfo(this);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.e("TAG", "当前手机的唯一标识device token:" + deviceToken);
                Intent intent = new Intent();
                intent.setAction("com.umeng.message.example.action.UPDATE_STATUS");
                intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                MainActivity.this.sendBroadcast(intent);

            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                //注册失败则无法获取device token
                sendBroadcast(new Intent("com.umeng.message.example.action.UPDATE_STATUS"));
            }
        });
    }

    /**
     * Returns a two-element array of device id then MAC. With a null context, or if either lookup
     * throws, the affected slots stay null.
     */
    public static String[] getTestDeviceInfo(Context context) {
        String[] result = new String[2];
        if (context != null) {
            try {
                String deviceId = DeviceConfig.getDeviceIdForGeneral(context);
                String mac = DeviceConfig.getMac(context);
                result[0] = deviceId;
                result[1] = mac;
            } catch (Exception e) {

            }
        }
        return result;
    }
}
