/*
 * Shows the signed-in user's membership details and offers renewal. On start it asks the presenter
 * for member info. The reply fills the level label, avatar, name, expiry date and either a renew
 * button or a years message. Pressing renew asks the presenter for fee data and shows a renewal
 * popup. Presenter results come back through response(), keyed by a method code. auditStatus and
 * typeJust are set by the member-info reply and read by the click handler. dialogStr is set on
 * click and read when the fee reply is shown.
 */
package com.pelmevex.app194772.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.R;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.model.entity.MeVipXfEntity;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.presenter.impl.MeFPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IMeFPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.diy.dialog.DialogUtil;
import com.pelmevex.app194772.view.diy.imageview.RoundImageView;
import com.pelmevex.app194772.view.inter.IMeFView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * @Description:我的用户
 */
public class MyMemberActivity extends BaseActivity implements View.OnClickListener, IMeFView {

    private Intent intent;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.iv_m_n_img_s)
    ImageView iv_m_n_img_s;
    @BindView(R.id.iv_m_n_img_b)
    ImageView iv_m_n_img_b;
    @BindView(R.id.tv_m_n_msg)
    TextView tv_m_n_msg;
    @BindView(R.id.btn_m_n_xf)
    Button btn_m_n_xf;
    @BindView(R.id.riv_user_photo)
    RoundImageView riv_user_photo;
    @BindView(R.id.tv_m_n_name)
    TextView tv_m_n_name;
    @BindView(R.id.tv_m_n_jlb)
    TextView tv_m_n_jlb;
    @BindView(R.id.tv_m_n_end_time)
    TextView tv_m_n_end_time;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;//标题
    @BindView(R.id.tv_activity_right_text)
    TextView tv_activity_right_text;


    /**
     * Last member-info bean received through response() case 1.
     */
    UserEntity.MemberInfoBean memberInfoBean;
    private IMeFPresenter mIMeFPresenter;
    Dialog mDialog;
    /**
     * Copied from member info in initViewDataBind; the value "0" blocks renewal with a toast.
     */
    private String auditStatus;//状态
    /**
     * Built as level plus "-" plus expiry flag in initViewDataBind: level "1" with expiry "1"
     * gives "1-1". It stays "" when no branch there sets it.
     */
    private String typeJust = "";//判断时总会员还是理事，还是过期用户会员
    /**
     * Decides where the popup's learn-more button leads: "cwls" opens ApplyDirectorActivity and
     * "pthy" opens VipRenewActivity.
     */
    private String dialogStr = "";//弹窗加载不同布局

    @Override
    protected int getLayout() {
        return R.layout.activity_member_new;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_activity_right_text:
                intent = new Intent(MyMemberActivity.this, MyJoinInActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.btn_m_n_xf:
                // Audit status "0" ends here with a toast; otherwise the stored typeJust decides
                // whether fees are requested.
                if(auditStatus.equals("0")){
                    ToastUtils.showShort(MyMemberActivity.this,"当前正在审核中，请等待...");
                }else {
                    // Only "3-1", "1-1" and "2-1" request fees. Other codes, such as "1-0" or "",
                    // fall through, so the click does nothing.
                    if (typeJust.equals("3-1")) {//判断时总会员还是理事，还是过期用户会员
                        //理事及以上
                        mIMeFPresenter.getMemberFee();
                        // Read later by response() case 2, when the fee reply is turned into the
                        // popup.
                        dialogStr = "cwls";
                    } else if (typeJust.equals("1-1") || typeJust.equals("2-1")) {
                        //普通会员 企业会员
                        mIMeFPresenter.getMemberFee();
                        dialogStr = "pthy";
                    }
                }
                break;
        }

    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("我的用户");
        tv_activity_right_text.setText("会费详情");
        rl_app_return.setOnClickListener(this);
        btn_m_n_xf.setOnClickListener(this);
        tv_activity_right_text.setOnClickListener(this);

        // The presenter is given this activity as its view, so its results arrive through
        // response().
        mIMeFPresenter = new MeFPresenterImpl(MyMemberActivity.this);
        // Created here; initViewDataBind closes it once member data has been bound.
        mDialog = DialogUtil.createLoadingDialog(this, "加载中...");
        // The reply comes back through response() with method code 1.
        mIMeFPresenter.getMemberInfo();//初始化数据
    }

    @Override
    public <T> void response(T response, int mothd) {
        switch (mothd) {
            case 1:
                //获取会员数据
                memberInfoBean = (UserEntity.MemberInfoBean) response;
                initViewDataBind(memberInfoBean);
                break;
            case 2:
                //获取会费
                MeVipXfEntity meVipXfEntity = JSONObject.parseObject((String) response, MeVipXfEntity.class);
                showDialogPhone(meVipXfEntity, dialogStr);
                break;
        }
    }

    @Override
    public <T> T request(int mothd) {
        // This view supplies no parameters to the presenter and always returns null.
        return null;
    }

    /**
     * 初始化数据
     *
     * @param memberInfoBean
     */
    private void initViewDataBind(UserEntity.MemberInfoBean memberInfoBean) {
        // Levels "3", "1" and "2" each set a label, and an expiry flag "1" records an expired
        // code. Only level 1 also records a non-expired code ("1-0"). Levels 3 and 2 leave
        // typeJust unchanged when not expired. Any other level sets neither label nor code.
        if (memberInfoBean.getLevel().equals("3")) {
            tv_m_n_jlb.setText("（常务理事）");
            if (memberInfoBean.getIsExpires().equals("1")) {
                typeJust = "3-1";
            }
        } else if (memberInfoBean.getLevel().equals("1")) {
            tv_m_n_jlb.setText("（普通用户）");
            if (memberInfoBean.getIsExpires().equals("1")) {
                typeJust = "1-1";
            } else {
                typeJust = "1-0";
            }
        } else if (memberInfoBean.getLevel().equals("2")) {
            tv_m_n_jlb.setText("（企业用户）");
            if (memberInfoBean.getIsExpires().equals("1")) {
                typeJust = "2-1";
            }
        }
        // An empty or null icon path shows the default avatar. Otherwise Glide loads the path,
        // with the same default as placeholder and error image.
        if (TextUtils.isEmpty(memberInfoBean.getIconPath())) {
            riv_user_photo.setImageResource(R.mipmap.iv_me_user_default);
            Log.e("iconPath", "--------------------if-Path:" + memberInfoBean.getIconPath());
        } else {
            String iconPath = memberInfoBean.getIconPath();
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.iv_me_user_default)
                    .error(R.mipmap.iv_me_user_default);

            Log.e("iconPath", "--------------------else-Path:" + iconPath + memberInfoBean.getIconPath());
            // A SimpleTarget receives the loaded drawable and sets it on the round image view
            // itself.
            Glide.with(this).load(iconPath).apply(options).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    riv_user_photo.setImageDrawable(resource);
                }
            });
        }
        tv_m_n_name.setText(memberInfoBean.getName());
        auditStatus = memberInfoBean.getAuditStatus();//状态

        // Term "0" shows the small image and the years message and hides the renew button. Any
        // other value shows the large image and the renew button and hides the message.
        if (memberInfoBean.getTerm().equals("0")) {//0.否 1.是
            //在中经汇
            iv_m_n_img_b.setVisibility(View.GONE);
            iv_m_n_img_s.setVisibility(View.VISIBLE);
            btn_m_n_xf.setVisibility(View.GONE);//会费续费显示

            tv_m_n_msg.setVisibility(View.VISIBLE);
            tv_m_n_msg.setText("这是您在中经汇的第" + memberInfoBean.getYears() + "年，中经汇感谢有您！");
        } else {
            iv_m_n_img_b.setVisibility(View.VISIBLE);
            iv_m_n_img_s.setVisibility(View.GONE);
            btn_m_n_xf.setVisibility(View.VISIBLE);//会费续费显示

            tv_m_n_msg.setVisibility(View.GONE);
        }
        tv_m_n_end_time.setText("您的用户于 " + memberInfoBean.getEndTimeStr() + " 到期");

        // Closes the loading dialog created in initEvent after all fields are filled.
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
    }

    /**
     * 自定义弹窗
     */
    public void showDialogPhone(MeVipXfEntity meVipXfEntity, final String type) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_vip_xf, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        TextView tv_dialog_vip_xf_name = view.findViewById(R.id.tv_dialog_vip_xf_name);
        TextView tv_dialog_vip_xf_jlb_left = view.findViewById(R.id.tv_dialog_vip_xf_jlb_left);
        TextView tv_dialog_vip_xf_time = view.findViewById(R.id.tv_dialog_vip_xf_time);
        TextView tv_dialog_vip_xf_time_qx = view.findViewById(R.id.tv_dialog_vip_xf_time_qx);
        Button btn_dialog_first_know = view.findViewById(R.id.btn_dialog_first_know);//了解详情
        RelativeLayout rl_dialog_vip_xf_close = view.findViewById(R.id.rl_dialog_vip_xf_close);//关闭
        // This local shadows the activity's riv_user_photo field, so the avatar below fills the
        // popup's own image view.
        RoundImageView riv_user_photo = view.findViewById(R.id.riv_user_photo);//头像

        tv_dialog_vip_xf_name.setText(meVipXfEntity.getEntity().getName());
        // Only the opening bracket is added here; the rest of the label is the committee text as
        // received.
        tv_dialog_vip_xf_jlb_left.setText("（" + meVipXfEntity.getEntity().getCommitteeText());
        tv_dialog_vip_xf_time.setText("您的用户于 " + meVipXfEntity.getEntity().getEndTime() + " 到期");
        tv_dialog_vip_xf_time_qx.setText("（续费用户期限 " + meVipXfEntity.getEntity().getBetweenTime() + "）");

        if (TextUtils.isEmpty(meVipXfEntity.getEntity().getIconPath())) {
            riv_user_photo.setImageResource(R.mipmap.iv_me_user_default);
            Log.e("iconPath", "--------------------if-Path:" + meVipXfEntity.getEntity().getIconPath());
        } else {
            String iconPath = meVipXfEntity.getEntity().getIconPath();
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.iv_me_user_default)
                    .error(R.mipmap.iv_me_user_default);

            Log.e("iconPath", "--------弹窗头像------------else-Path:" + iconPath + meVipXfEntity.getEntity().getIconPath());
            Glide.with(mContext).load(iconPath).apply(options).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    riv_user_photo.setImageDrawable(resource);
                }
            });
        }


        rl_dialog_vip_xf_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        btn_dialog_first_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "cwls" opens ApplyDirectorActivity with extra type "xf", and "pthy" opens
                // VipRenewActivity. With any other type the button only dismisses the popup.
                if ("cwls".equals(type)) {
                    intent = new Intent(MyMemberActivity.this, ApplyDirectorActivity.class);
                    intent.putExtra("type", "xf");
                    startActivity(intent);
                } else if ("pthy".equals(type)) {
                    intent = new Intent(MyMemberActivity.this, VipRenewActivity.class);
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });

        // With outside taps and back disabled, the popup closes only through the close area or the
        // learn-more button.
        dialog.setCancelable(false);//设置外部点击不可取消
        dialog.show();
    }


}
