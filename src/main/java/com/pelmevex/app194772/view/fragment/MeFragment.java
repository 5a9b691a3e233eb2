/*
 * Shows the signed-in user's profile page: avatar, name, membership level, message badge and
 * membership term, with entries that open other screens. The presenter created in onCreate is
 * asked for member info on each onResume and whenever the fragment becomes visible. It answers
 * through response, where id 1 feeds initViewDataBind. That binding fills the shared fields
 * auditStatus, typeJust and vipFlag, which onClick later reads to pick a destination or to request
 * the membership fee. A fee reply (id 2) is parsed from JSON and shown in a renewal dialog whose
 * button target comes from dialogStr, set by the click that asked for the fee.
 */
package com.pelmevex.app194772.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.R;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.base.BaseFragment;
import com.pelmevex.app194772.model.entity.MeVipXfEntity;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.presenter.impl.MeFPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IMeFPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.util.Tool;
import com.pelmevex.app194772.view.activity.ApplyDirectorActivity;
import com.pelmevex.app194772.view.activity.JoinTheAllianceActivity;
import com.pelmevex.app194772.view.activity.MemberDemandListActivity;
import com.pelmevex.app194772.view.activity.MessageActivity;
import com.pelmevex.app194772.view.activity.MyActivityActivity;
import com.pelmevex.app194772.view.activity.MyCollectionActivity;
import com.pelmevex.app194772.view.activity.MyDemandListActivity;
import com.pelmevex.app194772.view.activity.MyMemberActivity;
import com.pelmevex.app194772.view.activity.MyOrderActivity;
import com.pelmevex.app194772.view.activity.PerfectInformationActivity;
import com.pelmevex.app194772.view.activity.SettingActivity;
import com.pelmevex.app194772.view.activity.UserInfoActivity;
import com.pelmevex.app194772.view.activity.VipRenewActivity;
import com.pelmevex.app194772.view.activity.WebViewActivity;
import com.pelmevex.app194772.view.diy.imageview.RoundImageView;
import com.pelmevex.app194772.view.diy.scrollview.MyScrollView;
import com.pelmevex.app194772.view.inter.IMeFView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 3-常务理事、1-普通会员、2-企业会员、0-访客
 */
public class MeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, IMeFView {

    @BindView(R.id.riv_user_photo)
    RoundImageView riv_user_photo;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.ll_fragment_me_wddd)
    LinearLayout ll_fragment_me_wddd;//我的订单
    @BindView(R.id.ll_fragment_me_wdjm)
    LinearLayout ll_fragment_me_wdjm;//我的加盟
    @BindView(R.id.ll_fragment_me_wdhd)
    LinearLayout ll_fragment_me_wdhd;//我的活动
    @BindView(R.id.ll_fragment_me_wdsc)
    LinearLayout ll_fragment_me_wdsc;//我的收藏
    @BindView(R.id.ll_fragment_me_gyyp)
    LinearLayout ll_fragment_me_gyyp;//关于页面
    @BindView(R.id.ll_fragment_me_dqbb)
    LinearLayout ll_fragment_me_dqbb;//当前版本
    @BindView(R.id.rl_fragment_msg)
    RelativeLayout rl_fragment_msg;//信息

    @BindView(R.id.iv_fragment_me_sqls)
    ImageView iv_fragment_me_sqls;//申请理事
    @BindView(R.id.iv_fragment_me_vip_img)
    ImageView iv_fragment_me_vip_img;
    @BindView(R.id.iv_fragment_me_vip_msg)
    TextView iv_fragment_me_vip_msg;
    @BindView(R.id.ll_fragment_me_hyxq)
    LinearLayout ll_fragment_me_hyxq;
    @BindView(R.id.tv_fragmetn_dqbb)
    TextView tv_fragmetn_dqbb;//当前版本号
    @BindView(R.id.tv_user_zw)
    TextView tv_user_zw;//职务
    @BindView(R.id.tv_msg_wd)
    TextView tv_msg_wd;//消息
    @BindView(R.id.tv_fragment_wdhy_msg)
    TextView tv_fragment_wdhy_msg;//我的会员
    @BindView(R.id.ll_fragment_me_wdxq)
    LinearLayout ll_fragment_me_wdxq;
    /**
     * Created in onCreate and used for both member-info and fee requests; its results come back
     * through response.
     */
    private IMeFPresenter mIMeFPresenter;
    @BindView(R.id.tv_user_info_ws)
    TextView tv_user_info_ws;
    @BindView(R.id.scv_fragment_home)
    MyScrollView scv_fragment_home;

    private View parent;
    private Context context;
    Activity activity;
    /**
     * Shared by every click branch and by the dialog button. Each branch builds a new Intent
     * before calling startActivity, so no extras carry over from an earlier click.
     */
    Intent intent;
    /**
     * Written only in initViewDataBind and read only by the iv_fragment_me_sqls click. It stays ""
     * until member info arrives, and "" matches no branch, so an early click on that image does
     * nothing.
     */
    private String typeJust = "";//0-访客、3-1-续费的常务理事、1-1-续费的普通用户、1-0-申请理事、2-1-续费的企业用户
    /**
     * Set to "cwls" or "pthy" by the iv_fragment_me_sqls click and passed to showDialogPhone when
     * the fee reply (id 2) arrives. It keeps its last value until the next such click.
     */
    private String dialogStr = "";
    /**
     * Overwritten with the member's term on each bind. The ll_fragment_me_wdjm click treats only
     * "3" as the join path, so with this default a click before any data arrives goes that way.
     * Any other value, including an unexpected one, opens MyMemberActivity.
     */
    private String vipFlag = "3";//0-未加入,1-7天提醒,2-到期提醒,3-有效期
    UserEntity.MemberInfoBean memberInfoBean;
    /**
     * Copied from the bean on each bind and null before the first reply. Null never equals "0", so
     * the review check blocks neither click until data is loaded.
     */
    private String auditStatus;

    /**
     * The presenter is built here, before the view exists, so onResume can already call it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIMeFPresenter = new MeFPresenterImpl(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_me;
    }

    /**
     * Caches the host context and activity. initView reads context for the version label, so
     * context must be set before initView runs.
     */
    @Override
    protected void initEvent() {
        context = getContext();
        activity = getActivity();
    }

    /**
     * Labels the version as "v" plus Tool.getLocalVersionName(context) and routes clicks from the
     * listed views into this fragment's onClick.
     */
    @Override
    protected void initView() {
        tv_fragmetn_dqbb.setText("v" + Tool.getLocalVersionName(context));
        riv_user_photo.setOnClickListener(this);
        tv_user_name.setOnClickListener(this);
        ll_fragment_me_wddd.setOnClickListener(this);
        ll_fragment_me_wdjm.setOnClickListener(this);
        ll_fragment_me_wdhd.setOnClickListener(this);
        ll_fragment_me_hyxq.setOnClickListener(this);
        ll_fragment_me_wdsc.setOnClickListener(this);
        rl_fragment_msg.setOnClickListener(this);
        iv_fragment_me_sqls.setOnClickListener(this);
        ll_fragment_me_gyyp.setOnClickListener(this);
        ll_fragment_me_wdxq.setOnClickListener(this);
        tv_user_info_ws.setOnClickListener(this);
        ll_fragment_me_dqbb.setOnClickListener(this);
        tv_user_zw.setOnClickListener(this);
    }

    @Override
    protected void fetchData() {
    }


    @Override
    public void onRefresh() {
        refresh();
    }

    private void refresh() {
        Message message = new Message();
        message.what = 2;
    }

    /**
     * Dispatches on the clicked view id. The photo and tv_user_info_ws share one case, and both
     * open UserInfoActivity. Most other entries open a fixed activity, while ll_fragment_me_wdjm
     * and iv_fragment_me_sqls branch on the state set by the last bind.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user_info_ws://完善信息
            case R.id.riv_user_photo:
                //点击头像
                intent = new Intent(context, UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_user_zw://完善职务/部门
                intent = new Intent(context, PerfectInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_fragment_me_wddd://我的订单
                intent = new Intent(context, MyOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_fragment_me_wdjm://我的加盟
                // Term "3", or the default before data arrives, leads to joining, subject to the
                // review check. Every other term, e.g. "2", opens MyMemberActivity.
                if (vipFlag.equals("3")) {
                    // auditStatus "0" means an application is still under review, so the join page
                    // is withheld and a wait message is shown. It is null until member info arrives.
                    if(!"0".equals(auditStatus)){
                        intent = new Intent(getActivity(), JoinTheAllianceActivity.class);
                        startActivity(intent);
                    }else {
                        ToastUtils.showShort(context, "当前正在审核中，请等待...");
                    }
                } else {
                    intent = new Intent(context, MyMemberActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_fragment_me_wdhd://我的活动
                intent = new Intent(context, MyActivityActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_fragment_me_wdsc://我的收藏
                intent = new Intent(context, MyCollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_fragment_msg://消息
                intent = new Intent(context, MessageActivity.class);
                startActivity(intent);
                break;

            case R.id.iv_fragment_me_sqls://申请理事
                Log.e("MeFragment", "---------------------:" + auditStatus+ "---typeJust:" + typeJust);
                // While a review is pending ("0"), nothing happens beyond the toast; otherwise
                // typeJust picks the action.
                if("0".equals(auditStatus)){
                    ToastUtils.showShort(context,"当前正在审核中，请等待...");
                }else {
                    // Renewal cases do not navigate at once. They ask the presenter for the fee
                    // and record which dialog variant to show: "cwls" for "3-1", and "pthy" for
                    // "1-1" or "2-1". For example, an expiring level-2 member has typeJust "2-1",
                    // so the click requests the fee, and the dialog button shown later opens
                    // VipRenewActivity.
                    if (typeJust.equals("3-1")) {//续费的常务理事
                        mIMeFPresenter.getMemberFee();
                        dialogStr = "cwls";//续费的常务理事
                    } else if (typeJust.equals("1-1") || typeJust.equals("2-1")) {//续费的普通用户或企业用户
                        mIMeFPresenter.getMemberFee();
                        dialogStr = "pthy";//普通会员
                    } else if (typeJust.equals("1-0")) {//申请理事
                        // Passes "sq" as the type extra, while the dialog's "cwls" path passes
                        // "xf" to the same activity, so that activity receives which path opened
                        // it.
                        intent = new Intent(context, ApplyDirectorActivity.class);
                        intent.putExtra("type", "sq");
                        startActivity(intent);
                    } else if (typeJust.equals("0")) {//加入联盟
                        intent = new Intent(context, JoinTheAllianceActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.ll_fragment_me_hyxq://会员需求
                intent = new Intent(context, MemberDemandListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_fragment_me_wdxq://我的需求
                intent = new Intent(getActivity(), MyDemandListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_fragment_me_gyyp://关于页面
                intent = new Intent(context, WebViewActivity.class);
                // Opens the web page at Constants.GYYP_URL with a fixed title; the "showShare"
                // extra is set to "exit" for WebViewActivity to read.
                intent.putExtra("baseUrl", Constants.GYYP_URL);
                intent.putExtra("title","关于示例平台");
                intent.putExtra("showShare","exit");
                startActivity(intent);
                break;
            case R.id.ll_fragment_me_dqbb:
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the renewal dialog from the fee reply. The name, committee text, end time and renewal
     * period all come from entity.getEntity(), so that inner object must be present. The dialog is
     * non-cancelable, so only the close area or the confirm button dismisses it. The type argument
     * decides where the confirm button leads.
     */
    public void showDialogPhone(final MeVipXfEntity entity, final String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_vip_xf, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView tv_dialog_vip_xf_name = view.findViewById(R.id.tv_dialog_vip_xf_name);//姓名
        TextView tv_dialog_vip_xf_jlb_left = view.findViewById(R.id.tv_dialog_vip_xf_jlb_left);//专委会
        TextView tv_dialog_vip_xf_time = view.findViewById(R.id.tv_dialog_vip_xf_time);//到期时间
        TextView tv_dialog_vip_xf_time_qx = view.findViewById(R.id.tv_dialog_vip_xf_time_qx);//续费期限
        Button btn_dialog_first_know = view.findViewById(R.id.btn_dialog_first_know);//好的
        RelativeLayout rl_dialog_vip_xf_close = view.findViewById(R.id.rl_dialog_vip_xf_close);//关闭
        final RoundImageView riv = view.findViewById(R.id.riv_user_photo);//头像

        tv_dialog_vip_xf_name.setText(entity.getEntity().getName());
        tv_dialog_vip_xf_jlb_left.setText("（" + entity.getEntity().getCommitteeText());
        tv_dialog_vip_xf_time.setText("您的用户于 " + entity.getEntity().getEndTime() + " 到期");
        tv_dialog_vip_xf_time_qx.setText("（续费用户期限 " + entity.getEntity().getBetweenTime() + "）");
        // An empty or null icon path falls back to the default image without any network load.
        if (TextUtils.isEmpty(entity.getEntity().getIconPath())) {
            riv.setImageResource(R.mipmap.iv_me_user_default);
            Log.e("iconPath", "--------------------if-Path:" + entity.getEntity().getIconPath());
        } else {
            String url = entity.getEntity().getIconPath();
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.iv_me_user_default).error(R.mipmap.iv_me_user_default);
            Log.e("iconPath", "--------弹窗头像------------else-Path:" + url + entity.getEntity().getIconPath());
            // The loaded drawable is applied only in onResourceReady. riv is final so the
            // anonymous target can reach it.
            Glide.with(mContext).load(url).apply(options).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                    riv.setImageDrawable(drawable);
                }
            });
        }

        rl_dialog_vip_xf_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // "cwls" opens ApplyDirectorActivity with "xf", "pthy" opens VipRenewActivity, and any
        // other type only closes the dialog. The dialog is dismissed in every case, after any
        // start call.
        btn_dialog_first_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("cwls".equals(type)) {
                    intent = new Intent(context, ApplyDirectorActivity.class);
                    intent.putExtra("type", "xf");
                    startActivity(intent);
                } else if ("pthy".equals(type)) {
                    intent = new Intent(context, VipRenewActivity.class);
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Member info is requested on each resume, so the page reflects changes made in the screens it
     * opens once the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("hidden-onResume", "onResume");
        mIMeFPresenter.getMemberInfo();
    }

    /**
     * Becoming visible triggers another member-info request, separate from the one in onResume;
     * becoming hidden only logs.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mIMeFPresenter.getMemberInfo();
        } else {
            Log.e("setUserVisibleHint", "-----setUserVisibleHint:else");
        }
    }

    /**
     * Presenter callback keyed by request id. Id 1 carries a UserEntity.MemberInfoBean, 2 a JSON
     * string for MeVipXfEntity, and 102 a message string to toast. Other ids are ignored, and a
     * payload of another type for these ids fails at the cast.
     */
    @Override
    public <T> void response(T t, int requestId) {
        switch (requestId) {
            case 1:
                memberInfoBean = (UserEntity.MemberInfoBean) t;
                initViewDataBind(memberInfoBean);
                break;
            case 2:
                // The dialog type is whatever dialogStr holds at the moment this reply is handled.
                MeVipXfEntity jstEntity = JSONObject.parseObject((String) t, MeVipXfEntity.class);
                showDialogPhone(jstEntity, dialogStr);
                break;
            case 102:
                ToastUtils.showShort(context, (String) t);
                break;
        }
    }

    /**
     * Binds one member-info reply to the page and derives the click state. The level picks the
     * title suffix, the second line (position for "3", committee text for "1" and "2") and the
     * role of iv_fragment_me_sqls; isExpires "1" selects the renewal image. Level, isExpires,
     * pushStatus, term and proportion must be non-null, because equals is called on each. The
     * completion line shows the edit text only when proportion is exactly "100%"; "80%" yields
     * "信息完善度80%,立即去完善 > ".
     */
    private void initViewDataBind(UserEntity.MemberInfoBean informationEntity) {
        auditStatus = informationEntity.getAuditStatus();
        if (informationEntity.getLevel().equals("3")) {//常务理事
            if (TextUtils.isEmpty(informationEntity.getPositionLm())) {
                tv_user_zw.setVisibility(View.GONE);
            } else {
                tv_user_zw.setVisibility(View.VISIBLE);
                tv_user_zw.setText("职务：" + informationEntity.getPositionLm());
            }
            iv_fragment_me_vip_msg.setText("/" + "常务理事");
            if (informationEntity.getIsExpires().equals("1")) {
                typeJust = "3-1";
                iv_fragment_me_sqls.setVisibility(View.VISIBLE);
                iv_fragment_me_sqls.setImageResource(R.mipmap.iv_me_type_xf);
            } else {
                // When a level-3 or level-2 member is not expiring, the image is hidden and
                // typeJust keeps its earlier value, which no click can reach while the image is
                // gone.
                iv_fragment_me_sqls.setVisibility(View.GONE);
            }
        } else if (informationEntity.getLevel().equals("1")) {//普通会员
            if (TextUtils.isEmpty(informationEntity.getCommitteeText())) {
                tv_user_zw.setVisibility(View.GONE);
            } else {
                tv_user_zw.setVisibility(View.VISIBLE);
                tv_user_zw.setText("专委会：" + informationEntity.getCommitteeText());
            }
            iv_fragment_me_vip_msg.setText("/" + "普通用户");
            // Level 1 always shows the image, switching between renew ("1-1") and apply ("1-0").
            iv_fragment_me_sqls.setVisibility(View.VISIBLE);
            if (informationEntity.getIsExpires().equals("1")) {//续费
                typeJust = "1-1";
                iv_fragment_me_sqls.setImageResource(R.mipmap.iv_me_type_xf);
            } else {//申请
                typeJust = "1-0";
                iv_fragment_me_sqls.setImageResource(R.mipmap.iv_me_type_sqls);
            }

        } else if (informationEntity.getLevel().equals("2")) {//企业会员
            iv_fragment_me_vip_msg.setText("/" + "企业用户");
            if (TextUtils.isEmpty(informationEntity.getCommitteeText())) {
                tv_user_zw.setVisibility(View.GONE);
            } else {
                tv_user_zw.setVisibility(View.VISIBLE);
                tv_user_zw.setText("专委会：" + informationEntity.getCommitteeText());
            }
            if (informationEntity.getIsExpires().equals("1")) {
                typeJust = "2-1";
                iv_fragment_me_sqls.setVisibility(View.VISIBLE);
                iv_fragment_me_sqls.setImageResource(R.mipmap.iv_me_type_xf);
            } else {
                iv_fragment_me_sqls.setVisibility(View.GONE);
            }
        } else if (informationEntity.getLevel().equals("0")) {//访客
            // Visitors get the join image. A level outside "0" to "3" changes neither typeJust nor
            // these views.
            typeJust = "0";
            iv_fragment_me_vip_msg.setText("/" + "访客");
            iv_fragment_me_sqls.setVisibility(View.VISIBLE);
            iv_fragment_me_sqls.setImageResource(R.mipmap.iv_me_type_jrlm);
            tv_user_zw.setVisibility(View.GONE);
        }

        //判断消息数量
        if (informationEntity.getPushStatus().equals("0")) {
            // Status "0" hides the badge and "1" shows it with the count text; any other value
            // leaves the badge as it was.
            tv_msg_wd.setVisibility(View.GONE);
        } else if (informationEntity.getPushStatus().equals("1")) {
            tv_msg_wd.setVisibility(View.VISIBLE);
            tv_msg_wd.setText(informationEntity.getPushCount());
            // The badge shape depends on the length of the count. "7" has length 1 and gets
            // shape_fragment_me_msg_bg, while "12" or anything longer gets
            // shape_fragment_me_msg_99_bg.
            if (informationEntity.getPushCount().length() < 2) {
                tv_msg_wd.setBackground(getResources().getDrawable(R.drawable.shape_fragment_me_msg_bg));
            } else {
                tv_msg_wd.setBackground(getResources().getDrawable(R.drawable.shape_fragment_me_msg_99_bg));
            }
        }

        //绑定头像
        if (TextUtils.isEmpty(informationEntity.getIconPath())) {
            riv_user_photo.setImageResource(R.mipmap.iv_me_user_default);
            Log.e("iconPath", "--------------------if-Path:" + informationEntity.getIconPath());
        } else {
            String url = informationEntity.getIconPath();
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.iv_me_user_default).error(R.mipmap.iv_me_user_default);
            Log.e("iconPath", "--------------------else-Path:" + url + informationEntity.getIconPath());
            // Loaded through Glide with the host activity. Only onResourceReady sets the avatar,
            // so the avatar changes once the image arrives.
            Glide.with(getActivity()).load(url).apply(options).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                    riv_user_photo.setImageDrawable(drawable);
                }
            });
        }

        // An empty or null name shows the greeting text instead.
        if (TextUtils.isEmpty(informationEntity.getName())) {
            tv_user_name.setText("欢迎您");
        } else {
            tv_user_name.setText(informationEntity.getName());
        }

        // Terms "0", "1" and "2" show grey status text and send ll_fragment_me_wdjm to
        // MyMemberActivity. Any other term shows "申请加入" in the theme color.
        vipFlag = informationEntity.getTerm();
        //判断有效期
        if (informationEntity.getTerm().equals("0")) {//从未加入
            tv_fragment_wdhy_msg.setText("查看我的用户历史记录");
            tv_fragment_wdhy_msg.setTextColor(getActivity().getResources().getColor(R.color.ff9f9fa8));
        } else if (informationEntity.getTerm().equals("1")) {//七天到期
            tv_fragment_wdhy_msg.setText("您的用户马上到期啦，查看详情");
            tv_fragment_wdhy_msg.setTextColor(getActivity().getResources().getColor(R.color.ff9f9fa8));
        } else if (informationEntity.getTerm().equals("2")) {//已到期
            tv_fragment_wdhy_msg.setText("您的用户欠费啦，查看详情");
            tv_fragment_wdhy_msg.setTextColor(getActivity().getResources().getColor(R.color.ff9f9fa8));
        } else {
            tv_fragment_wdhy_msg.setText("申请加入");
            tv_fragment_wdhy_msg.setTextColor(getActivity().getResources().getColor(R.color.app_theme));
        }

        //完善度
        tv_user_info_ws.setText(informationEntity.getProportion().equals("100%") ? "修改个人资料 > " : "信息完善度" + informationEntity.getProportion() + ",立即去完善 > ");
    }

    /**
     * Supplies nothing to the presenter: every request id returns null.
     */
    @Override
    public <T> T request(int requestId) {
        return null;
    }
}
