/*
 * Loads the home screen data through a presenter and binds it into a banner carousel and a news
 * list. It also routes taps on the head shortcuts to screens, the login page, broadcasts or
 * presenter calls, and restyles the status bar as the page scrolls. fetchData turns the spinner on
 * and calls getData 200 ms later. The presenter answers through response(data, type), where the
 * int type picks the branch and how data is cast. Click handlers and response share state: btnType
 * is set before getMemberInfo and read when that answer arrives, and initEvent must fill context
 * before initView builds intentWeb.
 */
package com.pelmevex.app194772.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.GgAndZxAdapter;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.base.BaseFragment;
import com.pelmevex.app194772.model.entity.GgAndZxEntity;
import com.pelmevex.app194772.model.entity.HomeAllDataEntity;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.presenter.impl.HomeFPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IHomeFPresenter;
import com.pelmevex.app194772.util.StatusBarUtil;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.util.Tool;
import com.pelmevex.app194772.view.activity.AllianceNoticeActivity;
import com.pelmevex.app194772.view.activity.ApplyDirectorActivity;
import com.pelmevex.app194772.view.activity.GroupBuyAHouseActivity;
import com.pelmevex.app194772.view.activity.JoinTheAllianceActivity;
import com.pelmevex.app194772.view.activity.LoginActivity;
import com.pelmevex.app194772.view.activity.MemberDemandActivity;
import com.pelmevex.app194772.view.activity.MemberEquityActivity;
import com.pelmevex.app194772.view.activity.MemberServiceActivity;
import com.pelmevex.app194772.view.activity.MemberStyleActivity;
import com.pelmevex.app194772.view.activity.WebViewActivity;
import com.pelmevex.app194772.view.diy.dialog.AppDialog;
import com.pelmevex.app194772.view.diy.home.VpSwipeRefreshLayout;
import com.pelmevex.app194772.view.diy.listView.MYListView;
import com.pelmevex.app194772.view.diy.scrollview.MyScrollView;
import com.pelmevex.app194772.view.inter.IHomeFView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view: it asks HomeFPresenterImpl for data and gets each answer back in
 * response. It is also the click listener for all eight head shortcuts.
 */
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, IHomeFView {
    /**
     * Static, so one value is shared by every instance and can be read through getUpdateBar
     * without an instance. The scroll listener sets it true when it paints the status bar white,
     * and false when it turns the bar translucent at the top.
     */
    private static Boolean updateBar = false;
    /**
     * Rebuilt in initDataViewBind each time home data is bound.
     */
    GgAndZxAdapter adapter;
    /**
     * Reused by the launches in onClick and response, but each path assigns a fresh Intent before
     * use, so extras from an earlier launch are not carried along.
     */
    Intent intent;
    /**
     * Shows getBannerList; its bottom edge also sets the scroll threshold the status-bar listener
     * compares against.
     */
    @BindView(R.id.xbanner_banner)
    XBanner xbanner_banner;
    /**
     * Emptied at the start of each pull-to-refresh, before getData reloads.
     */
    List<GgAndZxEntity> list = new ArrayList<>();
    /**
     * Lists getInformationList through GgAndZxAdapter; tapping a row opens that article in
     * WebViewActivity.
     */
    @BindView(R.id.mlv_ggandzx)
    MYListView mlv_ggandzx;
    /**
     * Pull-to-refresh container; initView gives it a color scheme and the listener that reloads
     * the data.
     */
    @BindView(R.id.mSwipeRefreshLayout)
    VpSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Its scroll offsets drive the status-bar styling set up in initView.
     */
    @BindView(R.id.scv_fragment_home)
    MyScrollView scv_fragment_home;
    /**
     * Head shortcut rows; initView wires each one to this fragment's onClick, which tells them
     * apart by view id.
     */
    @BindView(R.id.ll_head_rv_av_jrlm)
    LinearLayout ll_head_rv_av_jrlm;
    @BindView(R.id.ll_head_rv_av_lmgg)
    LinearLayout ll_head_rv_av_lmgg;
    @BindView(R.id.ll_head_rv_av_hdbm)
    LinearLayout ll_head_rv_av_hdbm;
    @BindView(R.id.ll_head_rv_av_tgmf)
    LinearLayout ll_head_rv_av_tgmf;
    @BindView(R.id.ll_head_rv_av_xwzx)
    LinearLayout ll_head_rv_av_xwzx;
    /**
     * 会员需求
     */
    @BindView(R.id.ll_head_rv_av_hyxq)
    LinearLayout ll_head_rv_av_hyxq;
    /**
     * 用户权益
     */
    @BindView(R.id.ll_head_rv_av_hyqy)
    LinearLayout ll_head_rv_av_hyqy;
    @BindView(R.id.ll_head_rv_av_fzjg)
    LinearLayout ll_head_rv_av_fzjg;
    private View parent;
    /**
     * Set by a click just before mIHomeFPresenter.getMemberInfo, and read in response case 999 to
     * pick the destination. It must be non-null by the time that answer arrives, because equals is
     * called on it there.
     */
    private String btnType;
    /**
     * Every WebViewActivity launch from response and from a banner tap goes through this field.
     */
    Intent intentWeb;
    /**
     * Latest home data, stored in response case 1; the listeners bound in initDataViewBind read
     * the parameter passed to that call, not this field.
     */
    HomeAllDataEntity homeAllDataEntity;
    private IHomeFPresenter mIHomeFPresenter;
    /**
     * Member info from the last type-999 answer; its level decides between opening a screen and
     * showing a hint.
     */
    UserEntity.MemberInfoBean memberInfoBean;
    /**
     * Share image for WeChat, filled asynchronously in showShare once the icon load finishes.
     */
    Bitmap wxBitMap;
    /**
     * Set in initEvent, together with activity, and used by every launch, toast and status-bar
     * change made from listeners.
     */
    private Context context;
    Activity activity;
    /**
     * Together with shareMsg and shareUrl, this is the title, text and link that showShare sets
     * only for the two WeChat platforms.
     */
    String shareText = "星桥会";
    String shareMsg = "连接、互助、赋能、共生";
    String shareUrl = "http://h.share-portal.example";

    /**
     * Static, so other code can read the shared flag without holding this fragment.
     */
    public static Boolean getUpdateBar() {
        return updateBar;
    }

    /**
     * An instance method that writes the static field, so it changes the value seen by every
     * instance.
     */
    public void setUpdateBar(Boolean updateBar) {
        HomeFragment.updateBar = updateBar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, with this fragment as its view; every data request goes
        // through it, and the answers come back in response.
        mIHomeFPresenter = new HomeFPresenterImpl(this);
        Log.e("fragmentbug", "-----------------onCreate");
    }

    @Override
    protected void initEvent() {
        // Cached for later use by the listeners; getContext and getActivity give null if the
        // fragment is not attached when this runs.
        context = getContext();
        activity = getActivity();
    }

    @Override
    protected void initView() {
        // These three colors cycle in the spinner while a load runs.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        ll_head_rv_av_jrlm.setOnClickListener(this);
        ll_head_rv_av_lmgg.setOnClickListener(this);
        ll_head_rv_av_hdbm.setOnClickListener(this);
        ll_head_rv_av_tgmf.setOnClickListener(this);
        ll_head_rv_av_xwzx.setOnClickListener(this);
        ll_head_rv_av_hyqy.setOnClickListener(this);
        ll_head_rv_av_hyxq.setOnClickListener(this);
        ll_head_rv_av_fzjg.setOnClickListener(this);
        // Made anew before each web page launch, so no extras carry over from an earlier one. It
        // needs context, so initEvent must already have run.
        intentWeb = new Intent(context, WebViewActivity.class);
        // Runs on every scroll step, with the new offsets (l, t) and the previous ones (oldl,
        // oldt).
        scv_fragment_home.setOnScrollChanged(new MyScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // A quarter of the banner's bottom edge, in pixels: a banner ending at 800 gives
                // 200.
                int height = xbanner_banner.getBottom() / 4;
                // Both sides of this threshold give the same result: dark icons on a white bar,
                // with updateBar set true.
                if (oldt <= height) {
                    Log.e("111", "y <= 0");
                    StatusBarUtil.setStatusBarDarkTheme(activity, true);
                    StatusBarUtil.setStatusBarColor(activity, context.getResources().getColor(R.color.white));
                    setUpdateBar(true);
                } else {
                    Log.e("111", "else");
                    StatusBarUtil.setStatusBarDarkTheme(activity, true);
                    StatusBarUtil.setStatusBarColor(activity, context.getResources().getColor(R.color.white));
                    setUpdateBar(true);
                }
                // Checked after the branch above, so at the very top (t <= 0) this result wins:
                // the bar turns translucent, keeps dark icons, and updateBar goes false.
                if (t <= 0) {
                    Log.e("111", "i1 <= 0");
                    StatusBarUtil.setTranslucentStatus(activity);
                    StatusBarUtil.setStatusBarDarkTheme(activity, true);
                    setUpdateBar(false);
                }
            }
        });
        scv_fragment_home.registerOnScrollViewScrollToBottom(new MyScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
            }
        });

        // SwipeRefreshLayout keeps a single listener, so this one, set last, is what a pull calls.
        // It empties list and reloads at once, without the 200 ms delay that fetchData uses.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (list != null) {
                    list.clear();
                }
                getData();
            }
        });
    }

    @Override
    protected void fetchData() {
        // The spinner is shown before the request. Response type 1 or 102 turns it off again.
        mSwipeRefreshLayout.setRefreshing(true);
        // The View's postDelayed runs getData on the main thread 200 ms later.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 200);
    }

    /**
     * Single entry point for a reload. The answer comes back through response, where case 1 binds
     * the data and case 102 shows the String it carries.
     */
    private void getData() {
        mIHomeFPresenter.getHomeAllData();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    /**
     * Plain factory; no arguments are passed in a Bundle.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    private void refresh() {
        Message message = new Message();
        message.what = 2;
    }

    @Override
    public void onClick(View v) {
        // Each case matches one shortcut id; a view id not listed here does nothing.
        switch (v.getId()) {
            case R.id.ll_head_rv_av_jrlm://加入联盟
                // Only when Tool.getUser gives a user does the presenter check the level.
                // Otherwise the login screen opens, and the presenter is not called.
                if (Tool.getUser(context) != null) {
                    mIHomeFPresenter.getUserLevel();
                } else {
                    intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_head_rv_av_lmgg://联盟公告
                intent = new Intent(context, AllianceNoticeActivity.class);
                intent.putExtra("type", "lmgg");
                startActivity(intent);
                break;
            case R.id.ll_head_rv_av_hdbm://活动报名
                // There is no target class: the broadcast carries action activity.hdbm and a type
                // extra, here hdbm. The fzjg case below sends the same action with type fzjg.
                intent = new Intent();
                intent.setAction("activity.hdbm");
                intent.putExtra("type", "hdbm");
                context.sendBroadcast(intent);
                break;
            case R.id.ll_head_rv_av_tgmf://团购买房
                if (Tool.getUser(context) != null) {
                    // Set before the call so that response case 999 knows the request came from
                    // the group-buy shortcut.
                    btnType = "ll_head_rv_av_tgmf";
                    mIHomeFPresenter.getMemberInfo();
                } else {
                    intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_head_rv_av_xwzx://新闻资讯
                intent = new Intent(context, AllianceNoticeActivity.class);
                intent.putExtra("type", "xwzx");
                startActivity(intent);
                break;
            case R.id.ll_head_rv_av_hyxq://会员需求
                // This shortcut and the hyqy one open their screens at once, with no login check,
                // unlike jrlm and tgmf.
                intent = new Intent(getActivity(), MemberServiceActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_head_rv_av_hyqy://用户权益
                intent = new Intent(getActivity(), MemberStyleActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_head_rv_av_fzjg://法政机构
                intent = new Intent();
                intent.setAction("activity.hdbm");
                intent.putExtra("type", "fzjg");
                context.sendBroadcast(intent);
                break;
        }
    }

    /**
     * Builds a OnekeyShare panel with WeChat-specific content and shows it; each outcome is
     * reported by a toast from the callback.
     */
    private void showShare() {
        // Clearing Glide's memory cache makes the icon load below skip any in-memory copy.
        Glide.get(context).clearMemory();
        // The load is asynchronous: wxBitMap is set only when it finishes, while the panel is
        // built and shown right after this call returns.
        Glide.with(context).load(Constants.MPB_ICON).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                wxBitMap = Tool.createBitmapThumbnail(((BitmapDrawable) resource).getBitmap(), false);
            }
        });
        OnekeyShare oks = new OnekeyShare();

        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // Called for the chosen platform just before sending. Only the Wechat and WechatMoments
        // names get content here; any other platform gets nothing set by this callback.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                Log.e("platform.getName()", "platform.getName():--------------------:" + platform.getName());
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle(shareText);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageData(wxBitMap);
                    // SHARE_WEBPAGE sends a link to shareUrl, with the title, text and image set
                    // above.
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);//微信分享链接类型
                }
                // Moments gets the same four fields and share type as a chat share.
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle(shareText);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageData(wxBitMap);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });

        // Each outcome only shows a toast and logs; no fragment state changes.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                Log.d("ShareLogin", "onComplete ---->  分享成功");
                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                String name = platform.getName();
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                Log.d("ShareLogin", "onError ---->  失败" + throwable.getStackTrace().toString());
                Log.d("ShareLogin", "onError ---->  失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
                Log.d("ShareLogin", "onCancel ---->  分享取消");
            }
        });

        // 启动分享GUI
        oks.show(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("fragmentbug", "-----------------onDestroy");
    }

    /**
     * Always returns null.
     */
    @Override
    public <T> T request(int antion) {
        return null;
    }

    /**
     * Single callback for every presenter answer. The type decides how data is cast, so data of
     * the wrong class for its type fails with a ClassCastException. Types not listed are ignored.
     */
    @Override
    public <T> void response(T data, int type) {
        switch (type) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                // Kept in a field; the listeners bound below read the parameter passed in.
                homeAllDataEntity = (HomeAllDataEntity) data;
                initDataViewBind(homeAllDataEntity);
                break;
            case 333://邀请朋友
                UserEntity.MemberInfoBean userDataEntity = (UserEntity.MemberInfoBean) data;
                intentWeb = new Intent(context, WebViewActivity.class);
                // The member id is appended straight after H5_INVITEFRIEND, so the constant ends
                // just before the id value: id 42 gives H5_INVITEFRIEND + "42&move=android".
                intentWeb.putExtra("baseUrl", Constants.H5_INVITEFRIEND + userDataEntity.getId() + "&move=android");
                intentWeb.putExtra("showShare", "yqpy");
                intentWeb.putExtra("userName", userDataEntity.getName());
                intentWeb.putExtra("userId", userDataEntity.getId());
                intentWeb.putExtra("title", "邀请朋友");
                startActivity(intentWeb);
                break;
            case 3://获取登录用户信息
                UserEntity.MemberInfoBean userEntity = (UserEntity.MemberInfoBean) data;
                // Audit status "0" stops here with a wait message, whatever the level.
                if (userEntity.getAuditStatus().equals("0")) {
                    ToastUtils.showShort(context, "您的申请正在审核中，请等待审核");
                } else {
                    // Levels are compared as strings: "0" opens the join screen, "1" is offered
                    // the director application, and "2" and "3" see the benefits page. Any other
                    // level does nothing.
                    if (userEntity.getLevel().equals("0")) {
                        intent = new Intent(context, JoinTheAllianceActivity.class);
                        startActivity(intent);
                    } else if (userEntity.getLevel().equals("1")) {
                        AppDialog dialog = new AppDialog(context, "您已经加入星桥会，是否要成为常务理事呢？", "", "否", "是");
                        // With cancel and outside-touch dismissal turned off, the dialog closes
                        // only through its listeners: one only dismisses, the other dismisses and
                        // opens ApplyDirectorActivity with type sq.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setOnItemChrldListner(new AppDialog.OnItemChrldListner() {

                            @Override
                            public void onCall() {
                                dialog.dismiss();
                            }
                        });
                        dialog.setOnItemChrldPhoneListner(new AppDialog.OnItemChrldPhoneListner() {

                            @Override
                            public void onCall() {
                                dialog.dismiss();
                                intent = new Intent(context, ApplyDirectorActivity.class);
                                intent.putExtra("type", "sq");
                                startActivity(intent);
                            }
                        });
                        dialog.show();
                    } else if (userEntity.getLevel().equals("3")) {
                        ToastUtils.showShort(context, "您已经是常务理事");
                        //会员权益
                        intentWeb = new Intent(context, WebViewActivity.class);
                        intentWeb.putExtra("baseUrl", Constants.H5_MEMBER_Equity);
                        intentWeb.putExtra("showShare", "no");
                        intentWeb.putExtra("noSc", "yes");
                        intentWeb.putExtra("title", "用户权益");
                        startActivity(intentWeb);
                    } else if (userEntity.getLevel().equals("2")) {
                        ToastUtils.showShort(context, "您已经是企业级用户，即享受常务理事的权益");
                        //会员权益
                        intentWeb = new Intent(context, WebViewActivity.class);
                        intentWeb.putExtra("baseUrl", Constants.H5_MEMBER_Equity);
                        intentWeb.putExtra("showShare", "no");
                        intentWeb.putExtra("noSc", "yes");
                        intentWeb.putExtra("title", "用户权益");
                        startActivity(intentWeb);
                    }
                }
                break;
            case 999:
                // Any level other than "0" opens the screen matching btnType. Level "0" gets a
                // join hint, except for hyqy, which opens MemberEquityActivity and passes the
                // level on.
                memberInfoBean = (UserEntity.MemberInfoBean) data;
                if (!memberInfoBean.getLevel().equals("0")) {
                    if (btnType.equals("ll_head_rv_av_tgmf")) {
                        intent = new Intent(context, GroupBuyAHouseActivity.class);
                        startActivity(intent);
                    } else if (btnType.equals("ll_head_rv_av_hyxq")) {
                        intent = new Intent(context, MemberDemandActivity.class);
                        startActivity(intent);
                    } else if (btnType.equals("ll_head_rv_av_hyqy")) {
                        intentWeb = new Intent(context, WebViewActivity.class);
                        intentWeb.putExtra("baseUrl", Constants.BASE_TEST);
                        intentWeb.putExtra("showShare", "no");
                        intentWeb.putExtra("noSc", "yes");
                        intentWeb.putExtra("title", "用户权益");
                        startActivity(intentWeb);
                    }
                } else {
                    if (btnType.equals("ll_head_rv_av_tgmf")) {
                        ToastUtils.showShort(context, "您还不是星桥会用户，请先加入星桥会再进行团购买房");
                    } else if (btnType.equals("ll_head_rv_av_hyxq")) {
                        ToastUtils.showShort(context, "您还不是星桥会用户，请先加入星桥会再进行用户需求");
                    } else if (btnType.equals("ll_head_rv_av_hyqy")) {
                        intent = new Intent(context, MemberEquityActivity.class);
                        intent.putExtra("isShow", "show");
                        intent.putExtra("level", memberInfoBean.getLevel());
                        startActivity(intent);
                    }
                }
                break;
            // The spinner is stopped here too, so this answer also ends the loading state before
            // the String in data is shown.
            case 102:
                mSwipeRefreshLayout.setRefreshing(false);
                ToastUtils.showShort(context, (String) data);
                break;
        }
    }

    /**
     * Binds the banner and the news list from one home response. Each listener reads the final
     * parameter, so a later call replaces everything with listeners over the new data.
     */
    private void initDataViewBind(final HomeAllDataEntity homeAllDataEntity) {
        xbanner_banner.setData(homeAllDataEntity.getData().getBannerList(), null);
        // XBanner calls this for each page view. The image URL comes from the same bannerList
        // passed to setData, so position indexes the same entry.
        xbanner_banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The default image shows while loading and on error. RESOURCE caches the decoded,
                // transformed image on disk rather than the raw download.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.iv_app_default)
                        .error(R.mipmap.iv_app_default)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(context).applyDefaultRequestOptions(options)
                        .load(homeAllDataEntity.getData().getBannerList().get(position).getImg_path())
                        .into((ImageView) view);
            }
        });
        xbanner_banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                intentWeb = new Intent(context, WebViewActivity.class);
                // The banner type is a string code. "0" and "5" treat banner_url as a page
                // address, while "1" to "4" treat it as an id appended to a fixed page constant.
                if (homeAllDataEntity.getData().getBannerList().get(position).getType().equals("0")) {
                    // A URL that already carries titleId only gets &move=android appended;
                    // otherwise ?id=1&move=android starts the query. For example, page?titleId=5
                    // becomes page?titleId=5&move=android, and page becomes
                    // page?id=1&move=android.
                    if (homeAllDataEntity.getData().getBannerList().get(position).getBanner_url().contains("titleId")) {
                        intentWeb.putExtra("baseUrl", homeAllDataEntity.getData().getBannerList().get(position).getBanner_url() + "&move=android");
                        intentWeb.putExtra("showShare", "no");
                        intentWeb.putExtra("img", homeAllDataEntity.getData().getBannerList().get(position).getImg_path());
                    } else {
                        intentWeb.putExtra("baseUrl", homeAllDataEntity.getData().getBannerList().get(position).getBanner_url() + "?id=1&move=android");
                        intentWeb.putExtra("showShare", "no");
                        intentWeb.putExtra("img", homeAllDataEntity.getData().getBannerList().get(position).getImg_path());
                    }
                } else if (homeAllDataEntity.getData().getBannerList().get(position).getType().equals("1") || homeAllDataEntity.getData().getBannerList().get(position).getType().equals("2")) {
                    intentWeb.putExtra("urlType", "0");
                    intentWeb.putExtra("Id", homeAllDataEntity.getData().getBannerList().get(position).getBanner_url());
                    intentWeb.putExtra("baseUrl", Constants.XWGG_URL + "?id=" + homeAllDataEntity.getData().getBannerList().get(position).getBanner_url() + "&move=android");
                    intentWeb.putExtra("showShare", "yes");
                    intentWeb.putExtra("img", homeAllDataEntity.getData().getBannerList().get(position).getImg_path());
                } else if (homeAllDataEntity.getData().getBannerList().get(position).getType().equals("3")) {
                    // Only this type sends urlType 1 and isVip, and it builds on HDBM_URL.
                    intentWeb.putExtra("urlType", "1");
                    intentWeb.putExtra("Id", homeAllDataEntity.getData().getBannerList().get(position).getBanner_url());
                    intentWeb.putExtra("baseUrl", Constants.HDBM_URL + "?id=" + homeAllDataEntity.getData().getBannerList().get(position).getBanner_url() + "&move=android");
                    intentWeb.putExtra("showShare", "yes");
                    intentWeb.putExtra("isVip", "vip");
                    intentWeb.putExtra("img", homeAllDataEntity.getData().getBannerList().get(position).getImg_path());
                } else if (homeAllDataEntity.getData().getBannerList().get(position).getType().equals("4")) {
                    // Same extras as types "1" and "2", but the page is built on JCHG_URL.
                    intentWeb.putExtra("urlType", "0");
                    intentWeb.putExtra("Id", homeAllDataEntity.getData().getBannerList().get(position).getBanner_url());
                    intentWeb.putExtra("baseUrl", Constants.JCHG_URL + "?id=" + homeAllDataEntity.getData().getBannerList().get(position).getBanner_url() + "&move=android");
                    intentWeb.putExtra("showShare", "yes");
                    intentWeb.putExtra("img", homeAllDataEntity.getData().getBannerList().get(position).getImg_path());
                } else if (homeAllDataEntity.getData().getBannerList().get(position).getType().equals("5")) {
                    // Like a type-"0" URL without titleId, this gets ?id=1&move=android, plus
                    // buyVip and noSc and sharing turned on.
                    intentWeb.putExtra("showShare", "yes");
                    intentWeb.putExtra("baseUrl", homeAllDataEntity.getData().getBannerList().get(position).getBanner_url() + "?id=1&move=android");
                    intentWeb.putExtra("buyVip", "yes");
                    intentWeb.putExtra("noSc", "yes");
                    intentWeb.putExtra("img", homeAllDataEntity.getData().getBannerList().get(position).getImg_path());
                }
                // The title is set for every type. An unrecognised type launches with only this.
                intentWeb.putExtra("title", homeAllDataEntity.getData().getBannerList().get(position).getTitle());
                startActivity(intentWeb);
            }
        });

        // A new adapter on each bind replaces the old one with the latest information list.
        adapter = new GgAndZxAdapter(context, homeAllDataEntity.getData().getInformationList());
        mlv_ggandzx.setAdapter(adapter);
        mlv_ggandzx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A local intent, separate from the fields. The article id goes both into the
                // XWGG_URL query and into the Id extra: id 9 gives XWGG_URL?id=9&move=android.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("baseUrl", Constants.XWGG_URL + "?id=" + homeAllDataEntity.getData().getInformationList().get(position).getId() + "&move=android");
                intent.putExtra("title", homeAllDataEntity.getData().getInformationList().get(position).getTitle());
                intent.putExtra("urlType", "0");
                intent.putExtra("Id", homeAllDataEntity.getData().getInformationList().get(position).getId());
                intent.putExtra("showShare", "yes");
                intent.putExtra("img", homeAllDataEntity.getData().getInformationList().get(position).getImg_path());
                startActivity(intent);
            }
        });

    }
}
