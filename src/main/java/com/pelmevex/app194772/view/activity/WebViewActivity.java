/*
 * Shows a web page whose URL and behaviour come from intent extras, and wires the title and bottom
 * bars for back, share, favourites, activity sign-up, invite and logout. initEvent reads the
 * extras into fields such as pushId, urlType, showShare and intentType, starts favourite and
 * activity-status requests on the presenter, and then calls initView to configure and load the
 * WebView. Presenter results return through response(data, type), where the type code decides the
 * cast of data and drives the favourite icons, the sign-up button and a member check that ends in
 * a dialog or the sign-up screen. A JavaScript bridge lets the page open a sign-up page or start
 * an invite share. The progress bar, the error path and finishOperation together manage loading
 * and failure display.
 */
package com.pelmevex.app194772.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.presenter.impl.HomeFPresenterImpl;
import com.pelmevex.app194772.presenter.impl.WebViewAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IHomeFPresenter;
import com.pelmevex.app194772.presenter.inter.IWebViewAPresenter;
import com.pelmevex.app194772.util.MyDialog;
import com.pelmevex.app194772.util.MyUtils;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.util.Tool;
import com.pelmevex.app194772.view.diy.progress.HProgressBarLoading;
import com.pelmevex.app194772.view.inter.IHomeFView;
import com.pelmevex.app194772.view.inter.IWebViewAView;

import java.util.HashMap;

/**
 * webView加载
 */

public class WebViewActivity extends BaseActivity implements View.OnClickListener, IWebViewAView, IHomeFView {

    /**
     * Label beside the bottom-bar favourite icon; response switches its text between the favourite
     * and cancel-favourite wording together with IsSc.
     */
    @BindView(R.id.tv_web_sc)
    TextView tv_web_sc;
    @BindView(R.id.iv_web_sc)
    ImageView iv_web_sc;

    /**
     * Title-bar share icon; initEvent gives it the share image when showShare is "yes".
     */
    @BindView(R.id.iv_app_title_right)
    ImageView iv_app_title_right;
    /**
     * Configured and loaded once in initView; the back key walks its history before leaving the
     * activity.
     */
    @BindView(R.id.wv_activity_webview)
    WebView wv_activity_webview;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;


    /**
     * Container of the share icon; its clicks reach onClick, where its id falls to the default
     * branch, so sharing runs from iv_app_title_right.
     */
    @BindView(R.id.rl_app_title_right)
    RelativeLayout rl_app_title_right;

    /**
     * Right-hand text action whose meaning depends on showShare: "exit" logs out and "yqpy" opens
     * the invite list.
     */
    @BindView(R.id.tv_activity_right_text) TextView tv_activity_right_text;


    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;

    /**
     * Sign-up button; response type 5 sets its text and enabled state from the activity status.
     */
    @BindView(R.id.btn_bm) Button btn_bm;

    /**
     * Title-bar favourite star, handled the same way as rl_sc_all; hidden when the "noSc" extra is
     * "yes" or showShare is "yqpy".
     */
    @BindView(R.id.iv_app_title_right_sc) ImageView iv_app_title_right_sc;

    /**
     * Driven by onProgressChanged and errorOperation, then faded out and set GONE by
     * hideProgressWithAnim.
     */
    @BindView(R.id.top_progress)
    HProgressBarLoading mTopProgress;
    /**
     * Notice shown by finishOperation(false); tapping it hides itself and reloads the page.
     */
    @BindView(R.id.tv_center_badnet)
    TextView mTvCenterBadnet;

    /**
     * Bottom bar with sign-up and favourite controls; shown for urlType "1" unless showShare is
     * later "yqpy" or "no".
     */
    @BindView(R.id.ll_bottom_all) LinearLayout ll_bottom_all;

    @BindView(R.id.rl_sc_all) RelativeLayout rl_sc_all;

    /**
     * Created in initEvent; the click cases and initEvent's own requests depend on it existing by
     * then.
     */
    private IWebViewAPresenter mIWebViewAPresenter;

    /**
     * Latch set when the bar starts its final run to 100, so later progress events at or above 80
     * don't restart it; the end callback clears it.
     */
    boolean isContinue = false;

    /**
     * From the "baseUrl" extra; loaded by initView and trimmed into shareUrl when showShare is
     * "yes".
     */
    String baseUrl;

    /**
     * Mode string from the "showShare" extra: "yes" shows sharing, "yqpy" is invite mode, "exit"
     * turns the right text into logout, "no" hides the bottom bar. Empty by default, so the equals
     * calls in onClick and initView have a value when the extra is absent.
     */
    String showShare = "";
    String title = "";
    /**
     * baseUrl with a trailing "&move=android" or "?move=android" removed; stays empty when neither
     * suffix matches, and then the share carries an empty URL.
     */
    String shareUrl = "";

    /**
     * Item id from the "Id" extra, sent with favourite, sign-up-status and activity-status
     * requests and passed on to the sign-up screen.
     */
    String pushId = "";

    /**
     * Selects what the bridge method showToast does: "yes" opens a sign-up page and "yqpy" starts
     * an invite share; initView sets it together with the bridge name.
     */
    String buyVip = "";

    /**
     * Whether the item is favourited; it picks collect or cancelCollect on tap and is updated by
     * response types 1, 2 and 3.
     */
    private boolean IsSc = false;

    /**
     * Shared by several navigations; onClick, response, show and showTwo each overwrite it before
     * starting an activity.
     */
    Intent intent;

    /**
     * Prepared in initEvent so the bridge only needs to add extras before starting a new instance
     * of this activity.
     */
    Intent intentWeb2;

    Bitmap wxBitMap;

    /**
     * "memberStyle" makes the share button use showShare2, which shares memberName and memberImg
     * instead of the page title.
     */
    String intentType = "";
    String userName = "";
    String userId = "";
    String memberName = "";
    /**
     * Image shared by showShare2; replaced by the "memberImg" extra whenever the "intentType"
     * extra is present.
     */
    String memberImg = "https://images.example/member_default.png";


    /**
     * Created in onCreate; its isVip call is made only from response type 4, when sign-up status
     * is "-1" and the "isVip" extra is "vip".
     */
    private IHomeFPresenter mIHomeFPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_webview;
    }


    /**
     * Category from the "urlType" extra, sent with collect and cancelCollect; "1" also marks a
     * page with the sign-up bar.
     */
    String urlType;

    /**
     * Member info cast from response type 999; its level, audit status and term choose the next
     * dialog or screen.
     */
    UserEntity.MemberInfoBean memberInfoBean;

    /**
     * Receives the "isVip" extra inside the condition of response type 4.
     */
    String vip = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIHomeFPresenter = new HomeFPresenterImpl(this);
    }


    @Override
    public void onClick(View v) {
        // Login-gated cases return early after opening LoginActivity, so no favourite request is
        // sent without a stored user.
        switch (v.getId()) {

            //返回键
            case R.id.rl_app_return:
                //判断是否没刷新，直接退出
                if (BaseApplication.list != null) {
                    // Null-checked because the shared list may not exist; it is cleared before the
                    // activity closes.
                    BaseApplication.list.clear();
                }
                WebViewActivity.this.finish();
                break;

            //分享
            case R.id.iv_app_title_right:
                if (showShare.equals("yes")) {

                }
                Log.e("baseUrl", "-------------------shareUrl:" + shareUrl);
                // Member pages share name and image; other pages share the title-bar text, a fixed
                // description and shareUrl.
                if ("memberStyle".equals(intentType)) {
                    showShare2();
                } else {
                    showShare(tv_activity_title.getText().toString(), "星联会", shareUrl);
                }
                break;
            case R.id.tv_activity_right_text:
                // With a stored user this deletes it, resets RetrofitHelper, broadcasts
                // "activity.update.main.select" and closes; without one it only shows a toast.
                if (showShare.equals("exit")) {
                    if (Tool.getUser(WebViewActivity.this) != null) {
                        Tool.deleteUser(WebViewActivity.this);
                        RetrofitHelper.clearRetrofitHelper();

                        Intent intent = new Intent();
                        //要发的广播的Action
                        intent.setAction("activity.update.main.select");
                        sendBroadcast(intent);
                        finish();
                    } else {
                        ToastUtils.showShort(WebViewActivity.this, "暂时没有要退出的用户");
                    }
                } else if (showShare.equals("yqpy")) {
                    Intent intent = new Intent(WebViewActivity.this, InviteFriendsActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.btn_bm:
                // Logged-in users trigger a sign-up status check, whose string result response
                // type 4 handles; others are sent to LoginActivity.
                if (Tool.getUser(this) != null) {
                    //判断是否报名
                    mIWebViewAPresenter.isSignUp(pushId);
                } else {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;

            case R.id.iv_app_title_right_sc:

                if (Tool.getUser(this) == null) {
                    ToastUtils.showShort(WebViewActivity.this, "请先去登录");
                    Intent intent = new Intent(WebViewActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                // Not favourited sends collect, favourited sends cancelCollect; response type 2
                // sets the favourited state and type 3 the unfavourited one.
                if (!IsSc) {
                    mIWebViewAPresenter.collect(urlType, pushId);
                } else {
                    mIWebViewAPresenter.cancelCollect(urlType, pushId);
                }
                break;
            // Bottom-bar favourite control, handled the same way as the title-bar star above.
            case R.id.rl_sc_all:

                if (Tool.getUser(this) == null) {
                    ToastUtils.showShort(WebViewActivity.this, "请先去登录");
                    Intent intent = new Intent(WebViewActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                if (!IsSc) {
                    mIWebViewAPresenter.collect(urlType, pushId);
                } else {
                    mIWebViewAPresenter.cancelCollect(urlType, pushId);
                }

                break;
            default:
                break;
        }
    }


    /**
     * 快捷分享
     */
    private void showShare(final String title, final String msg, final String url) {
        // Builds a one-key share whose callback captures title, msg and url; content is customised
        // only for the "Wechat" and "WechatMoments" platforms, and both are set up as web-page
        // shares.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                Log.e("platform.getName()", "platform.getName():--------------------:" + platform.getName());
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle(title);
                    paramsToShare.setUrl(url);
                    paramsToShare.setText(msg);
                    // The intent is read when a platform is picked; the "img" extra is used if
                    // present, else Constants.MPB_ICON.
                    if (getIntent().getStringExtra("img") != null) {
                        paramsToShare.setImageUrl(getIntent().getStringExtra("img"));
                    } else {
                        paramsToShare.setImageUrl(Constants.MPB_ICON);
                    }
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);

                }

                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle(title);
                    paramsToShare.setText(msg);
                    if (getIntent().getStringExtra("img") != null) {
                        paramsToShare.setImageUrl(getIntent().getStringExtra("img"));
                    } else {
                        paramsToShare.setImageUrl(Constants.MPB_ICON);
                    }
                    paramsToShare.setUrl(url);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);

                }
            }

        });


        // Each outcome shows a toast; errors also log the throwable's message.
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                Log.d("ShareLogin", "onComplete ----> " + " 分享成功");

                Toast.makeText(WebViewActivity.this, "分享成功", Toast.LENGTH_SHORT)
                        .show();

                platform.getName();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                Toast.makeText(WebViewActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                Log.d("ShareLogin", "onError ----> " + " 失败" + throwable.getStackTrace().toString());
                Log.d("ShareLogin", "onError ----> " + " 失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(WebViewActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
                Log.d("ShareLogin", "onCancel ----> " + " 分享取消");
            }

        });
        // 启动分享GUI
        oks.show(this);
    }


    /**
     * 快捷分享
     */
    private void showShare2() {
        // Same share flow as showShare, but its content comes from the fields shareUrl, memberName
        // and memberImg, read when a platform is picked.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                Log.e("platform.getName()", "platform.getName():--------------------:" + platform.getName());
                if ("Wechat".equals(platform.getName())) {
                    // Chat shares get a fixed title, while Moments shares use the current
                    // title-bar text.
                    paramsToShare.setTitle("星联会用户风采");
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setText(memberName);
                    paramsToShare.setImageUrl(memberImg);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }

                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle(tv_activity_title.getText().toString());
                    paramsToShare.setText(memberName);
                    paramsToShare.setImageUrl(memberImg);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }

        });


        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                Log.d("ShareLogin", "onComplete ----> " + " 分享成功");

                Toast.makeText(WebViewActivity.this, "分享成功", Toast.LENGTH_SHORT)
                        .show();

                platform.getName();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                Toast.makeText(WebViewActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                Log.d("ShareLogin", "onError ----> " + " 失败" + throwable.getStackTrace().toString());
                Log.d("ShareLogin", "onError ----> " + " 失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(WebViewActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
                Log.d("ShareLogin", "onCancel ----> " + " 分享取消");
            }

        });
        // 启动分享GUI
        oks.show(this);
    }


    @Override
    protected void initEvent() {
        // Order matters: showShare and the other fields are filled here before initView, which
        // reads showShare to pick the bridge name and then loads baseUrl.
        baseUrl = getIntent().getStringExtra("baseUrl");
        Log.e("ActivityHdbmFragment", "---------baseUrl:" + baseUrl);
        // Must exist before the isCollected and selectActivityStatus calls further down.
        mIWebViewAPresenter = new WebViewAPresenterImpl(this);

        // 添加各个控件的点击事件
        tv_activity_title.setText(getIntent().getStringExtra("title"));
        title = getIntent().getStringExtra("title");


        rl_app_return.setOnClickListener(this);

        tv_activity_right_text.setOnClickListener(this);

        rl_app_title_right.setOnClickListener(this);

        btn_bm.setOnClickListener(this);
        iv_app_title_right_sc.setOnClickListener(this);

        iv_app_title_right.setOnClickListener(this);

        rl_sc_all.setOnClickListener(this);

        // Targets this activity; the bridge adds the URL and mode extras when the page asks for a
        // sign-up page.
        intentWeb2 = new Intent(mContext, WebViewActivity.class);

        if (getIntent().getStringExtra("Id") != null) {
            pushId = getIntent().getStringExtra("Id");
            Log.e("huodongId", "----------WebView---------活动id:" + pushId);
        }

        // Push launches with "isPush" "yes" repeat the Id and "yes" share handling; the general
        // showShare block below runs again and reaches the same shareUrl.
        if (getIntent().getStringExtra("isPush") != null) {
            if (getIntent().getStringExtra("isPush").equals("yes")) {
                if (getIntent().getStringExtra("Id") != null) {
                    pushId = getIntent().getStringExtra("Id");
                }

                if (getIntent().getStringExtra("showShare") != null) {
                    showShare = getIntent().getStringExtra("showShare");
                    if (showShare.equals("yes")) {
                        rl_app_title_right.setVisibility(View.VISIBLE);
                        iv_app_title_right.setImageResource(R.mipmap.iv_fx);
                        Log.e("baseUrl", "-------------------截取前:" + baseUrl);
                        String substring = baseUrl.substring(baseUrl.length() - 13);
                        Log.e("baseUrl", "-------------------截取:" + substring);

                        if (substring.equals("&move=android") || substring.equals("?move=android")) {
                            shareUrl = baseUrl.substring(0, baseUrl.length() - 13);
                            Log.e("baseUrl", "-------------------shareUrl:" + shareUrl);
                        }
                    }
                }

            }
        }

        Log.e("messageActivity", "-------------WebView------------>" + getIntent().getStringExtra("urlType"));

        //判断数据是否收藏
        if (getIntent().getStringExtra("Id") != null && getIntent().getStringExtra("urlType") != null) {
            pushId = getIntent().getStringExtra("Id");
            // urlType is stored whether or not the user is logged in yet. Collect and cancel later
            // send this field, also after a login from this page.
            urlType = getIntent().getStringExtra("urlType");
            if (Tool.getUser(this) != null) {
                mIWebViewAPresenter.isCollected(getIntent().getStringExtra("urlType"), pushId);
            } else {
                iv_app_title_right_sc.setImageResource(R.mipmap.iv_sc_white_unsel);
                iv_web_sc.setImageResource(R.mipmap.iv_sc_unsel);
                IsSc = false;
            }
        }

        // urlType "1" shows the bottom bar and asks for the activity status, which response type 5
        // applies; any other type hides the bar and shows the title star.
        if (getIntent().getStringExtra("urlType") != null && getIntent().getStringExtra("urlType").equals("1")) {
            ll_bottom_all.setVisibility(View.VISIBLE);
            mIWebViewAPresenter.selectActivityStatus(pushId);
        } else {
            ll_bottom_all.setVisibility(View.GONE);
            iv_app_title_right_sc.setVisibility(View.VISIBLE);
        }

        // Runs after the urlType block, so "noSc" "yes" hides the title star whatever that block
        // set.
        if (getIntent().getStringExtra("noSc") != null) {
            if ("yes".equals(getIntent().getStringExtra("noSc"))) {
                iv_app_title_right_sc.setVisibility(View.GONE);
            }
        }


        //跳转过来的
        if (getIntent().getStringExtra("intentType") != null) {
            // The member image and name overwrite the defaults whenever intentType is present.
            intentType = getIntent().getStringExtra("intentType");
            memberImg = getIntent().getStringExtra("memberImg");
            memberName = getIntent().getStringExtra("memberName");
        }

        // Runs after the urlType block, so its visibility changes win: "yqpy" stores inviter name
        // and id for the invite share, relabels the right text and hides share, star and bottom
        // bar.
        if (getIntent().getStringExtra("showShare") != null) {
            showShare = getIntent().getStringExtra("showShare");
            if (showShare.equals("yes")) {
                rl_app_title_right.setVisibility(View.VISIBLE);
                iv_app_title_right.setImageResource(R.mipmap.iv_fx);
                Log.e("baseUrl", "-------------------截取前:" + baseUrl);
                String substring = baseUrl.substring(baseUrl.length() - 13);
                Log.e("baseUrl", "-------------------截取:" + substring);

                if (substring.equals("&move=android") || substring.equals("?move=android")) {
                    shareUrl = baseUrl.substring(0, baseUrl.length() - 13);
                    Log.e("baseUrl", "-------------------shareUrl:" + shareUrl);
                }
            } else if ("yqpy".equals(showShare)) {
                userName = getIntent().getStringExtra("userName");
                userId = getIntent().getStringExtra("userId");
                tv_activity_right_text.setText("邀请列表");
                iv_app_title_right_sc.setVisibility(View.GONE);
                iv_app_title_right.setVisibility(View.GONE);
                ll_bottom_all.setVisibility(View.GONE);
            } else if (showShare.equals("no")) {
                ll_bottom_all.setVisibility(View.GONE);
            }
        }
        // Called last so the bridge selection in initView sees the final showShare.
        initView();
    }

    @Override
    public <T> void response(T data, int type) {
        // Single callback for presenter results; the type code decides how data is cast and what
        // it means.
        switch (type) {
            case 999:
                memberInfoBean = (UserEntity.MemberInfoBean) data;
                // Checked in order, so level "0" opens the join dialog even when the audit is
                // pending; audit "0" opens the pending dialog, term "2" the renewal dialog,
                // anything else opens sign-up with pushId.
                if (memberInfoBean.getLevel().equals("0")) {
                    show();
                } else if (memberInfoBean.getAuditStatus().equals("0")) {
                    showThree(memberInfoBean);
                } else if (memberInfoBean.getTerm().equals("2")) {
                    showTwo(memberInfoBean);
                } else {
                    intent = new Intent(WebViewActivity.this, ActivitySignUpActivity.class);
                    intent.putExtra("id", pushId);
                    startActivity(intent);
                }
                break;
            case 1:
                String s = (String) data;
                // Favourite state "0" or "1"; any other value leaves icons and IsSc unchanged.
                if (s.equals("0")) {
                    iv_app_title_right_sc.setImageResource(R.mipmap.iv_sc_white_unsel);
                    iv_web_sc.setImageResource(R.mipmap.iv_sc_unsel);
                    tv_web_sc.setText("收藏");
                    IsSc = false;
                } else if (s.equals("1")) {
                    iv_app_title_right_sc.setImageResource(R.mipmap.iv_sc_white_sel);
                    iv_web_sc.setImageResource(R.mipmap.iv_sc_sel);
                    tv_web_sc.setText("取消收藏");
                    IsSc = true;
                }
                break;
            case 2:
                // Favourite added; data is the message shown in the toast.
                iv_app_title_right_sc.setImageResource(R.mipmap.iv_sc_white_sel);
                iv_web_sc.setImageResource(R.mipmap.iv_sc_sel);
                tv_web_sc.setText("取消收藏");
                IsSc = true;
                ToastUtils.showShort(WebViewActivity.this, (String) data);
                break;
            case 3:
                // Favourite removed; data is the message shown in the toast.
                iv_app_title_right_sc.setImageResource(R.mipmap.iv_sc_white_unsel);
                iv_web_sc.setImageResource(R.mipmap.iv_sc_unsel);
                tv_web_sc.setText("收藏");
                IsSc = false;

                ToastUtils.showShort(WebViewActivity.this, (String) data);
                break;
            case 4:
                String s1 = (String) data;
                // "-1" continues to the member check only when the "isVip" extra is "vip",
                // otherwise nothing happens; "1", "2" and "0" each show a toast for the existing
                // sign-up state.
                if (s1.equals("-1")) {
                    Log.e("huodongId", "----------WebView------判断有没有报名---活动id:" + pushId);
                    if (getIntent().getStringExtra("isVip") != null && (vip = getIntent().getStringExtra("isVip")).equals("vip")) {
                        mIHomeFPresenter.isVip();
                    }
                } else if (s1.equals("1")) {
                    //已报名
                    Toast.makeText(this, "已报名该活动，不能重复报名", Toast.LENGTH_SHORT).show();
                } else if (s1.equals("2")) {
                    Toast.makeText(this, "已报名，审核拒绝", Toast.LENGTH_SHORT).show();
                } else if (s1.equals("0")) {
                    Toast.makeText(this, "审核中，请勿重复报名", Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                String s2 = (String) data;
                // "0" keeps sign-up open with the button enabled; "1" disables it; other values
                // leave the button as it was.
                if (s2.equals("0")) {
                    btn_bm.setText("活动报名");
                    btn_bm.setEnabled(true);
                } else if (s2.equals("1")) {
                    btn_bm.setText("活动已结束");
                    btn_bm.setEnabled(false);
                }
                break;
            case 102:
                // Type 102 carries a message to show as a toast.
                ToastUtils.showShort(WebViewActivity.this, (String) data);
                break;
            default:
                break;
        }
    }

    @Override
    public <T> T request(int type) {
        // Returns null for every type.
        return null;
    }


    /**
     * Non-cancelable dialog for level "0" members: tvQuxiao still opens sign-up with pushId, and
     * tvXianshi opens JoinTheAllianceActivity; both dismiss after starting.
     */
    private void show() {
        final MyDialog dialog = new MyDialog(this);
        View view = dialog.createView(this, R.layout.dialog_layout);
        dialog.show();
        dialog.setCancelable(false);
        TextView tvQuxiao = (TextView) view.findViewById(R.id.tvQuxiao);
        TextView tvXianshi = (TextView) view.findViewById(R.id.tvXianshi);
        //取消
        tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(WebViewActivity.this, ActivitySignUpActivity.class);
                intent.putExtra("id", pushId);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        //确定
        tvXianshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WebViewActivity.this, JoinTheAllianceActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }


    /**
     * Renewal dialog for term "2": confirm opens VipRenewActivity for level "1" and
     * ApplyDirectorActivity with type "xf" for level "3"; for other levels confirm leaves the
     * dialog open.
     */
    private void showTwo(final UserEntity.MemberInfoBean memberInfoBean) {
        final String level = memberInfoBean.getLevel();
        final MyDialog dialog = new MyDialog(this);
        View view = dialog.createView(this, R.layout.dialog_layout_one);
        dialog.show();
        dialog.setCancelable(false);
        TextView tvQuxiao = (TextView) view.findViewById(R.id.tvQuxiao);
        TextView tvXianshi = (TextView) view.findViewById(R.id.tvXianshi);
        //取消
        tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //确定
        tvXianshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (level.equals("1")) {
                    intent = new Intent(WebViewActivity.this, VipRenewActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                } else if (level.equals("3")) {
                    intent = new Intent(WebViewActivity.this, ApplyDirectorActivity.class);
                    intent.putExtra("type", "xf");
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * Pending-audit dialog: replaces the message and button text; cancel only dismisses, while
     * confirm closes this activity.
     */
    private void showThree(final UserEntity.MemberInfoBean memberInfoBean) {
        memberInfoBean.getLevel();
        final MyDialog dialog = new MyDialog(this);
        View view = dialog.createView(this, R.layout.dialog_layout_one);
        dialog.show();
        dialog.setCancelable(false);
        TextView tvQuxiao = (TextView) view.findViewById(R.id.tvQuxiao);
        TextView tvXianshi = (TextView) view.findViewById(R.id.tvXianshi);
        TextView tv_new_id = (TextView) view.findViewById(R.id.tv_new_id);
        tv_new_id.setText("您的会员缴费正在审核中，请耐心等待！");
        tvXianshi.setText("我知道了");
        //取消
        tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //确定
        tvXianshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.this.finish();
            }
        });
    }


    private void initView() {
        // Runs once from initEvent and ends by loading baseUrl.
        WebSettings webSettings = wv_activity_webview.getSettings();
        //设置自适应屏幕，两者合用
        webSettings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setDomStorageEnabled(true);
        //  是否阻塞加载网络图片  协议http or https
        wv_activity_webview.getSettings().setBlockNetworkImage(false);

        // Registered as "AndroidBuy" when the "buyVip" extra is "yes", which wins over invite
        // mode, or as "AndroidDial" in invite mode; otherwise no bridge is added and buyVip keeps
        // its empty default.
        JavaScriptInterface jsInterface = new JavaScriptInterface(this);

        if (getIntent().getStringExtra("buyVip") != null && getIntent().getStringExtra("buyVip").equals("yes")) {
            wv_activity_webview.addJavascriptInterface(jsInterface, "AndroidBuy");
            buyVip = "yes";
        } else if (showShare.equals("yqpy")) {
            wv_activity_webview.addJavascriptInterface(jsInterface, "AndroidDial");
            buyVip = "yqpy";
        }

        wv_activity_webview.getSettings().setLightTouchEnabled(true);
        wv_activity_webview.getSettings().setJavaScriptEnabled(true);

        // Pages loaded from file URLs may not read other files or other origins through script.
        wv_activity_webview.getSettings().setAllowFileAccessFromFileURLs(false);
        wv_activity_webview.getSettings().setAllowUniversalAccessFromFileURLs(false);

        wv_activity_webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        wv_activity_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // 无网络时不更新进度条
                if (!MyUtils.isNetworkAvailable(WebViewActivity.this)) {
                    return;
                } else {
                    if (mTopProgress != null) {
                        // Only an invisible bar is shown again, so a bar left
                        // GONE by hideProgressWithAnim stays hidden.
                        if (View.INVISIBLE == mTopProgress.getVisibility())
                            mTopProgress.setVisibility(View.VISIBLE);

                        // Below 80 the bar follows the page; at 80 it animates to 100 over 3000 ms
                        // and then calls finishOperation(true). For events 40, 85, 100: 40 is
                        // shown, 85 starts the run, 100 returns at the latch.
                        if (newProgress >= 80) {
                            if (isContinue) return;
                            mTopProgress.setCurProgress(100, 3 * 1000, new HProgressBarLoading.OnEndListener() {
                                @Override
                                public void onEnd() {
                                    finishOperation(true);
                                    isContinue = false;
                                }
                            });
                            isContinue = true;
                        } else {
                            mTopProgress.setNormalProgress(newProgress);
                        }
                    }
                }

            }
        });

        wv_activity_webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书有误时不继续加载
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
                // Hides the page and plays the failure progress sequence, which ends with the
                // bad-network notice.
                WebViewActivity.this.errorOperation();
            }
        });

        wv_activity_webview.loadUrl(baseUrl);

        Log.e("baseUrl", "baseUrl--------->:" + baseUrl);
    }

    /**
     * 页面加载出错时的处理
     */
    private void errorOperation() {
        // The bar runs to 80 and then to 100 over 3500 ms each, about 7 s in total, before
        // finishOperation(false); the inner null check covers the view being gone by then.
        if (wv_activity_webview != null) {
            wv_activity_webview.setVisibility(View.INVISIBLE);
        }
        if (mTopProgress != null) {
            if (View.INVISIBLE == mTopProgress.getVisibility())
                mTopProgress.setVisibility(View.VISIBLE);
            mTopProgress.setCurProgress(80, 3500, new HProgressBarLoading.OnEndListener() {
                @Override
                public void onEnd() {
                    if (mTopProgress != null) {
                        mTopProgress.setCurProgress(100, 3500, new HProgressBarLoading.OnEndListener() {
                            @Override
                            public void onEnd() {
                                finishOperation(false);
                            }
                        });
                    }
                }
            });
        }

    }

    /**
     * 结束操作
     */
    private void finishOperation(boolean isSuccess) {
        // Sets the bar to 100, shows the notice only on failure and gives it a reload handler,
        // then starts the fade that makes the WebView visible again.
        if (mTopProgress != null) {
            mTopProgress.setNormalProgress(100);
            mTvCenterBadnet.setVisibility(isSuccess ? View.INVISIBLE : View.VISIBLE);
            mTvCenterBadnet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvCenterBadnet.setVisibility(View.INVISIBLE);
                    wv_activity_webview.reload();
                }
            });
            hideProgressWithAnim(); //进度条渐出
        }
    }

    /**
     * 渐出
     */
    private void hideProgressWithAnim() {
        // On fade end the bar becomes GONE and the WebView VISIBLE, so the page reappears after
        // success and after failure alike.
        if (mTopProgress != null) {
            AnimationSet animation = getDismissAnim(WebViewActivity.this);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mTopProgress.setVisibility(View.GONE);
                    wv_activity_webview.setVisibility(View.VISIBLE);
                }
            });
            mTopProgress.startAnimation(animation);
        }
    }


    /**
     * 渐消动画
     *
     * @param context
     * @return
     */
    private AnimationSet getDismissAnim(Context context) {
        // One alpha step from fully opaque to transparent over 1000 ms.
        AnimationSet animset = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(1000);
        animset.addAnimation(alpha);
        return animset;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        // 点击返回按钮的时候判断有没有上一页
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_activity_webview.canGoBack()) {
            wv_activity_webview.goBack();
            return true;
        }

        // If it wasn't the Back key or there's no web page history, bubble up
        // to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }


    public class JavaScriptInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        JavaScriptInterface(Context c) {
            // Stored but unused by showToast, which works through the outer activity.
            mContext = c;
        }

        /**
         * 页面回调：打开活动报名页或分享邀请
         */
        @JavascriptInterface
        public void showToast(String str) {
            // Invoked by page script through the registered name on the WebView's JavaBridge
            // thread, not on the UI thread, so the share UI is posted to the UI thread.
            Log.e("implId", "-------------------活动Id：" + str);
            // For id "42" the new instance loads Constants.HDBM_URL + "?id=42&move=android" with
            // showShare "yes" and urlType "1", so it trims shareUrl to Constants.HDBM_URL +
            // "?id=42" and shows the sign-up bar.
            if (buyVip.equals("yes")) {
                intentWeb2.putExtra("baseUrl", Constants.HDBM_URL + "?id=" + str + "&move=android");
                intentWeb2.putExtra("title", "活动报名");
                intentWeb2.putExtra("showShare", "yes");
                intentWeb2.putExtra("urlType", "1");
                intentWeb2.putExtra("Id", str);

                startActivity(intentWeb2);
            } else if (buyVip.equals("yqpy")) {
                String shareDesc = "连接、互助、赋能、共生终于等到你，点击加入星联会";
                // Names the inviter when userName is set, else a generic invite text is used.
                if (!TextUtils.isEmpty(userName)) {
                    shareDesc = "连接、互助、赋能、共生终于等到你，" + userName + "邀请你加入星联会";
                }
                final String desc = shareDesc;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The shared link is the invite register address followed by userId from
                        // the intent.
                        showShare("星联会", desc, Constants.H5_INVITEFRIEND_REGISTER + userId);
                    }
                });
            }
        }
    }
}
