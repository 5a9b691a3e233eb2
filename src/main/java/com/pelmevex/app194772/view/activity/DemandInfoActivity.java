/*
 * Shows the detail page of one demand record. initEvent reads the "type" extra to set the title,
 * labels and visible sections, then, when an "id" extra is present, opens a loading dialog and
 * asks the presenter for the record. The presenter answers through response: flag 1 parses the
 * JSON string into DemandInfoEntity and passes its entity to initViewDataBind, and flag 102 closes
 * the dialog and shows a message. initViewDataBind fills the fields by the record's own demand
 * type, treating "-1" as an absent value. demandId and msgStr, set along the way, feed the share
 * content built in showShare.
 */
package com.pelmevex.app194772.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.R;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.model.entity.DemandInfoEntity;
import com.pelmevex.app194772.presenter.impl.DemandInfoAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IDemandInfoAPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.diy.dialog.DialogUtil;
import com.pelmevex.app194772.view.diy.imageview.CustomRoundAngleImageView;
import com.pelmevex.app194772.view.inter.IDemandInfoAView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.stx.xhb.xbanner.XBanner2;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Acts as its own click listener for the back and share buttons, and as the IDemandInfoAView that
 * the presenter calls back.
 */
public class DemandInfoActivity extends BaseActivity implements View.OnClickListener, IDemandInfoAView {

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.rl_activity_demand_info_lbt_all)
    RelativeLayout rl_activity_demand_info_lbt_all;
    @BindView(R.id.rl_activity_demand_info_jy_all)
    RelativeLayout rl_activity_demand_info_jy_all;
    @BindView(R.id.xbn_demand_info)
    XBanner2 xbn_demand_info;
    @BindView(R.id.tv_demand_info_lbt_num)
    TextView tv_demand_info_lbt_num;
    @BindView(R.id.tv_demand_info_title)
    TextView tv_demand_info_title;
    @BindView(R.id.tv_demand_info_msg_1)
    TextView tv_demand_info_msg_1;
    @BindView(R.id.tv_demand_info_msg_2)
    TextView tv_demand_info_msg_2;
    @BindView(R.id.tv_demand_info_msg_3)
    TextView tv_demand_info_msg_3;
    @BindView(R.id.tv_demand_info_msg_4)
    TextView tv_demand_info_msg_4;
    @BindView(R.id.tv_demand_info_de_key)
    TextView tv_demand_info_de_key;
    @BindView(R.id.tv_demand_info_de_value)
    TextView tv_demand_info_de_value;
    @BindView(R.id.criv_demand_infoimg)
    CustomRoundAngleImageView criv_demand_infoimg;
    @BindView(R.id.rl_app_title_right)
    RelativeLayout rl_app_title_right;

    /**
     * Created in initEvent with this activity as its view, so its results come back through
     * response.
     */
    private IDemandInfoAPresenter mIDemandInfoAPresenter;
    /**
     * Stays null when no "id" extra arrives, which is why initViewDataBind checks it before
     * closing.
     */
    Dialog mDialog;
    /**
     * Empty until the "id" extra is read; it is both the lookup key and the suffix of the shared
     * page URL.
     */
    private String demandId = "";
    /**
     * Share text: keeps this default until a record loads, then holds the record's description.
     */
    private String msgStr = "示例社区";

    /**
     * Created only in the type "9" branch of initEvent and used only by the banner's item click
     * listener.
     */
    Intent intentBig;//跳转大图页面的intent

    @Override
    protected int getLayout() {
        return R.layout.activity_demand_info;
    }

    @Override
    protected void initEvent() {
        // The presenter must exist before findDemandInfoById is called further down.
        mIDemandInfoAPresenter = new DemandInfoAPresenterImpl(this);
        rl_app_return.setOnClickListener(this);
        // This extra only sets static parts of the page: the title, the label above the
        // description, the banner section (shown only for "9"), the extra section for "4", msg_1
        // hidden for "1" and msg_3 shown for "8". A missing or unknown type leaves the layout
        // defaults. The field contents are chosen later by the record's own demand type, not by
        // this extra.
        if (getIntent().getStringExtra("type") != null) {
            switch (getIntent().getStringExtra("type")) {
                case "0":
                    tv_activity_title.setText("招标采购详情");
                    rl_activity_demand_info_lbt_all.setVisibility(View.GONE);
                    break;
                case "1":
                    tv_activity_title.setText("求职信息详情");
                    rl_activity_demand_info_lbt_all.setVisibility(View.GONE);
                    tv_demand_info_msg_1.setVisibility(View.GONE);
                    break;
                case "2":
                    tv_activity_title.setText("融资需求详情");
                    rl_activity_demand_info_lbt_all.setVisibility(View.GONE);
                    break;
                case "3":
                    tv_activity_title.setText("招聘信息详情");
                    tv_demand_info_de_key.setText("招聘需求描述");
                    rl_activity_demand_info_lbt_all.setVisibility(View.GONE);
                    break;
                case "4":
                    tv_activity_title.setText("单身交友详情");
                    tv_demand_info_de_key.setText("交友宣言");
                    rl_activity_demand_info_lbt_all.setVisibility(View.GONE);
                    rl_activity_demand_info_jy_all.setVisibility(View.VISIBLE);
                    break;
                case "5":
                    tv_activity_title.setText("土地推荐详情");
                    rl_activity_demand_info_lbt_all.setVisibility(View.GONE);
                    break;
                case "6":
                    tv_activity_title.setText("业务推荐详情");
                    rl_activity_demand_info_lbt_all.setVisibility(View.GONE);
                    break;
                case "7":
                    tv_activity_title.setText("产品推销详情");
                    tv_demand_info_de_key.setText("需求描述");
                    rl_activity_demand_info_lbt_all.setVisibility(View.GONE);
                    break;
                case "8":
                    tv_activity_title.setText("买房需求详情");
                    rl_activity_demand_info_lbt_all.setVisibility(View.GONE);
                    tv_demand_info_msg_3.setVisibility(View.VISIBLE);
                    break;
                case "9":
                    tv_activity_title.setText("项目合作详情");
                    tv_demand_info_de_key.setText("项目详情");
                    rl_activity_demand_info_lbt_all.setVisibility(View.VISIBLE);
                    intentBig = new Intent(mContext, BigPhotoActivity.class);
                    break;
            }
        }
        // Without an id no request is sent, no dialog opens and the page keeps its layout
        // defaults.
        if (getIntent().getStringExtra("id") != null) {
            demandId = getIntent().getStringExtra("id");
            // The dialog opens before the request goes out. initViewDataBind closes it when flag 1
            // delivers data, and flag 102 closes it on a failure.
            mDialog = DialogUtil.createLoadingDialog(this, "加载中...");
            mIDemandInfoAPresenter.findDemandInfoById(demandId);
        }

        rl_app_title_right.setOnClickListener(this);

        // The share button is hidden only when shareFlag is exactly "n"; an absent or any other
        // value shows it.
        if(getIntent().getStringExtra("shareFlag")!=null){
            if("n".equals(getIntent().getStringExtra("shareFlag"))){
                rl_app_title_right.setVisibility(View.GONE);
            }else{
                rl_app_title_right.setVisibility(View.VISIBLE);
            }
        }else{
            rl_app_title_right.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public <T> T request(int requestFlag) {
        return null;
    }

    @Override
    public <T> void response(T requestMsg, int requestFlag) {
        switch (requestFlag){
            case 1:
                DemandInfoEntity demandInfoEntity= JSONObject.parseObject((String) requestMsg, DemandInfoEntity.class);
                initViewDataBind(demandInfoEntity.getEntity());
                break;
            case 102:
                DialogUtil.closeDialog(mDialog);
                ToastUtils.showShort(this, (String) requestMsg);
                break;
        }
    }

    /**
     * Each branch writes the title, msg_1 and msg_2 differently for its demand type. Types 0, 2,
     * 5, 6 and 7 share one layout. A type matching no branch still gets its description set. Every
     * contact line follows one rule: a value equal to "-1" is left out, and when both values are
     * "-1" the line is hidden.
     */
    private void initViewDataBind(DemandInfoEntity.EntityBean entity) {
        if(mDialog!=null){
            DialogUtil.closeDialog(mDialog);
        }
        tv_demand_info_de_value.setText(entity.getDescription());
        // From here on, the share text is the record's description.
        msgStr=entity.getDescription();
        // Example: contactName "-1" with a real phone leaves only the phone label in msg_2; both
        // "-1" hides msg_2; neither "-1" joins the two values with a bar.
        if (entity.getDemandType().equals("0") || entity.getDemandType().equals("2")||entity.getDemandType().equals("5")||entity.getDemandType().equals("6")||entity.getDemandType().equals("7")) {
            tv_demand_info_title.setText(entity.getCompany());
            tv_demand_info_msg_1.setText("职位名称：" + entity.getPosition());
            if (entity.getContactName().equals("-1") && entity.getContactPhone().equals("-1")) {
                tv_demand_info_msg_2.setVisibility(View.GONE);
            } else if (entity.getContactName().equals("-1")) {
                tv_demand_info_msg_2.setText("联系电话：" + entity.getContactPhone());
            } else {
                if (entity.getContactPhone().equals("-1")) {
                    tv_demand_info_msg_2.setText("联系人：" + entity.getContactName());
                } else {
                    tv_demand_info_msg_2.setText("联系人：" + entity.getContactName() + "  |  联系电话：" + entity.getContactPhone());
                }
            }
        } else if (entity.getDemandType().equals("1")) {
            tv_demand_info_msg_1.setVisibility(View.GONE);
            // A contactName of "-1" shows the masked placeholder in the title instead of a name.
            tv_demand_info_title.setText(entity.getContactName().equals("-1") ? "姓名：***" : entity.getContactName());
            // For this type the contact line pairs phone with email instead of name with phone.
            if (entity.getContactPhone().equals("-1") && entity.getEmail().equals("-1")) {
                tv_demand_info_msg_2.setVisibility(View.GONE);
            } else if (entity.getContactPhone().equals("-1")) {
                tv_demand_info_msg_2.setText("邮箱：" + entity.getEmail());
            } else {
                if (entity.getEmail().equals("-1")) {
                    tv_demand_info_msg_2.setText("电话：" + entity.getContactPhone());
                } else {
                    tv_demand_info_msg_2.setText("电话：" + entity.getContactPhone() + "   |   邮箱：" + entity.getEmail());
                }
            }

        } else if (entity.getDemandType().equals("3")) {
            tv_demand_info_title.setText(entity.getPosition());
            tv_demand_info_msg_1.setText("公司名称：" + entity.getCompany());
            // Checks phone before name, unlike the first branch, but the four outcomes follow the
            // same pattern.
            if (entity.getContactName().equals("-1") && entity.getContactPhone().equals("-1")) {
                tv_demand_info_msg_2.setVisibility(View.GONE);
            } else if (entity.getContactPhone().equals("-1")) {
                tv_demand_info_msg_2.setText("联系人：" + entity.getContactName());
            } else {
                if (entity.getContactName().equals("-1")) {
                    tv_demand_info_msg_2.setText("联系电话：" + entity.getContactPhone());
                } else {
                    tv_demand_info_msg_2.setText("联系人：" + entity.getContactName() + "   |   联系电话：" + entity.getContactPhone());
                }
            }
        } else if (entity.getDemandType().equals("4")) {
            tv_demand_info_title.setText(entity.getPosition());
            tv_demand_info_msg_1.setText("性别：" + entity.getSexName());
            // The default image serves as both placeholder and error image. RESOURCE caches the
            // decoded, transformed image on disk.
            RequestOptions options=new RequestOptions()
                    .placeholder(R.mipmap.iv_app_default)
                    .error(R.mipmap.iv_app_default)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(this)
                    .load(entity.getImg())
                    .apply(options)
                    .into(criv_demand_infoimg);
            if (entity.getContactName().equals("-1") && entity.getContactPhone().equals("-1")) {
                tv_demand_info_msg_2.setVisibility(View.GONE);
            } else if (entity.getContactPhone().equals("-1")) {
                tv_demand_info_msg_2.setText("姓名：" + entity.getContactName());
            } else {
                if (entity.getContactName().equals("-1")) {
                    tv_demand_info_msg_2.setText("电话：" + entity.getContactPhone());
                } else {
                    tv_demand_info_msg_2.setText("姓名：" + entity.getContactName() + "   |   电话：" + entity.getContactPhone());
                }
            }
        }else if (entity.getDemandType().equals("8")) {
            tv_demand_info_title.setText(entity.getCompany());
            // The position and email fields are reused here as the two labelled values of this
            // line.
            tv_demand_info_msg_1.setText("楼号：" + entity.getPosition()+"   |   单元号：" + entity.getEmail());
            // The buyer's name and phone go on msg_2. The sales contact's name and phone each get
            // their own line, msg_3 and msg_4, which are hidden separately on "-1".
            if (entity.getBuyUser().equals("-1") && entity.getBuyPhone().equals("-1")) {
                tv_demand_info_msg_2.setVisibility(View.GONE);
            } else if (entity.getBuyUser().equals("-1")) {
                tv_demand_info_msg_2.setText("购房人电话：" + entity.getBuyPhone());
            } else {
                if (entity.getBuyPhone().equals("-1")) {
                    tv_demand_info_msg_2.setText("购房人：" + entity.getBuyUser());
                } else {
                    tv_demand_info_msg_2.setText("购房人：" + entity.getBuyUser() + "   |   购房人电话：" + entity.getBuyPhone());
                }
            }
            if(entity.getContactName().equals("-1")){
                tv_demand_info_msg_3.setVisibility(View.GONE);
            }else{
                tv_demand_info_msg_3.setVisibility(View.VISIBLE);
                tv_demand_info_msg_3.setText("项目销售人员姓名：" + entity.getContactName());
            }
            if(entity.getContactPhone().equals("-1")){
                tv_demand_info_msg_4.setVisibility(View.GONE);
            }else{
                tv_demand_info_msg_4.setVisibility(View.VISIBLE);
                tv_demand_info_msg_4.setText("项目销售人员电话：" + entity.getContactPhone());
            }
        }else if (entity.getDemandType().equals("9")) {
            tv_demand_info_title.setText(entity.getCompany());
            tv_demand_info_msg_1.setText("公司职务：" + entity.getPosition());
            if (entity.getContactName().equals("-1") && entity.getContactPhone().equals("-1")) {
                tv_demand_info_msg_2.setVisibility(View.GONE);
            } else if (entity.getContactPhone().equals("-1")) {
                tv_demand_info_msg_2.setText("联系人：" + entity.getContactName());
            } else {
                if (entity.getContactName().equals("-1")) {
                    tv_demand_info_msg_2.setText("联系电话：" + entity.getContactPhone());
                } else {
                    tv_demand_info_msg_2.setText("联系人：" + entity.getContactName() + "   |   联系电话：" + entity.getContactPhone());
                }
            }
            // No tip texts are passed. loadBanner then loads each page's image by position from
            // the same list.
            xbn_demand_info.setData(entity.getImgList(), null);
            xbn_demand_info.loadImage(new XBanner2.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner2 banner, Object model, View view, final int position) {
                    RequestOptions options=new RequestOptions()
                            .placeholder(R.mipmap.iv_app_default)
                            .error(R.mipmap.iv_app_default)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    // position indexes getImgList directly, so the banner data and this list must
                    // stay the same list.
                    Glide.with(DemandInfoActivity.this)
                            .applyDefaultRequestOptions(options)
                            .load(entity.getImgList().get(position))
                            .into((ImageView) view);
                }
            });
            // Example: with 3 images the counter starts at "1/3"; with an empty list it shows
            // "0/0".
            if(entity.getImgList().size()>0){
                tv_demand_info_lbt_num.setText("1/"+entity.getImgList().size());
            }else{
                tv_demand_info_lbt_num.setText("0/0");
            }
            xbn_demand_info.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // position is zero-based, so selecting the third page of 3 shows "3/3".
                    tv_demand_info_lbt_num.setText((position+1)+"/"+entity.getImgList().size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            xbn_demand_info.setOnItemClickListener(new XBanner2.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner2 banner, Object model, View view, int position) {
                    // Sends the whole list, plus the tapped page as a 1-based string, so tapping
                    // the first image sends tag "1". The cast needs the list object to be
                    // Serializable.
                    intentBig.putExtra("url", (Serializable) entity.getImgList());
                    intentBig.putExtra("tag",String.valueOf(position+1));
                    startActivity(intentBig);
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        // Both listeners are set in initEvent, so only these two ids reach here.
        switch (v.getId()){
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.rl_app_title_right:
                showShare();
                break;
        }
    }

    /**
     * Builds the one-key share panel. The customize callback fills content only for the two
     * platform names it checks; for any other platform it sets nothing.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                Log.e("platform.getName()", "platform.getName():--------------------:" + platform.getName());
                // Both branches set the same title, text (msgStr), icon, page URL (H5_DEMAND_SHARE
                // plus demandId) and webpage type, only in a different order.
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle("连接、互助、赋能、共生");
                    paramsToShare.setUrl(Constants.H5_DEMAND_SHARE+demandId);
                    paramsToShare.setText(msgStr);
                    paramsToShare.setImageUrl(Constants.MPB_ICON);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle("连接、互助、赋能、共生");
                    paramsToShare.setText(msgStr);
                    paramsToShare.setImageUrl(Constants.MPB_ICON);
                    paramsToShare.setUrl(Constants.H5_DEMAND_SHARE+demandId);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });
        // Each outcome of the share is reported with a toast and a log line.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                Log.d("ShareLogin", "onComplete ---->  分享成功");
                Toast.makeText(DemandInfoActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                String platformShareNameString = platform.getName();

            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Toast.makeText(DemandInfoActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                Log.d("ShareLogin", "onError ---->  失败" + throwable.getStackTrace().toString());
                Log.d("ShareLogin", "onError ---->  失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Toast.makeText(DemandInfoActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
                Log.d("ShareLogin", "onCancel ---->  分享取消");
            }
        });
        // Opens the panel over this activity. The customize callback runs per platform, so it
        // reads demandId and msgStr as they stand at that moment.
        oks.show(this);
    }
}
