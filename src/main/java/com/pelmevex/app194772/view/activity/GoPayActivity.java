/*
 * A checkout screen that reads the order number, an order type and a flag for the offline option
 * from the launching intent, then asks the presenter for the order price. The user picks one of
 * three payment methods (WeChat, Alipay or offline), and the pay button sends the matching request
 * for the stored order number. The presenter answers through response(), keyed by request code.
 * WeChat and Alipay replies are turned into SDK payment calls, and an offline reply opens
 * AppPayResult. The order type is also copied into a static field, so it can be read without an
 * instance.
 */
package com.pelmevex.app194772.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.R;
import com.pelmevex.app194772.alipay.MyALipayUtils;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.presenter.impl.GoPayAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IGoPayAPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.diy.dialog.AppDialog;
import com.pelmevex.app194772.view.inter.IGoPayAView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 功能：收银台
 */
public class GoPayActivity extends BaseActivity implements View.OnClickListener, IGoPayAView {
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_go_pay_money)
    TextView tv_go_pay_money;
    @BindView(R.id.rl_activity_go_pay_order_wx)
    RelativeLayout rl_activity_go_pay_order_wx;
    @BindView(R.id.rl_activity_go_pay_order_zfb)
    RelativeLayout rl_activity_go_pay_order_zfb;
    @BindView(R.id.rl_activity_go_pay_order_xx)
    RelativeLayout rl_activity_go_pay_order_xx;
    @BindView(R.id.btn_activity_go_pay_now_pay)
    Button btn_activity_go_pay_now_pay;
    @BindView(R.id.iv_activity_go_pay_order_icon_issel_wx)
    ImageView iv_activity_go_pay_order_icon_issel_wx;
    @BindView(R.id.iv_activity_go_pay_order_icon_issel_zfb)
    ImageView iv_activity_go_pay_order_icon_issel_zfb;
    @BindView(R.id.iv_activity_go_pay_order_icon_issel_xx)
    ImageView iv_activity_go_pay_order_icon_issel_xx;

    /**
     * Created in initEvent before any click listener can fire; every server call goes through it
     * and answers through response().
     */
    private IGoPayAPresenter mIGoPayAPresenter;

    /**
     * Rebuilt on each WeChat payment from the appid carried in that payment's response, not from a
     * fixed id.
     */
    private IWXAPI api;

    /**
     * The three flags form one choice: onClick leaves exactly one true, and WeChat starts chosen,
     * so pressing pay before touching any row pays by WeChat.
     */
    private boolean isWxSel = true;
    private boolean isZfbSel = false;
    private boolean isXxSel = false;

    /**
     * Static, so it outlives this activity and is shared by every instance; each launch that
     * carries a type extra overwrites it.
     */
    public static String zfTiaoZhuan;

    public static String getZfTiaoZhuan() {
        return zfTiaoZhuan;
    }

    public void setZfTiaoZhuan(String zfTiaoZhuan) {
        GoPayActivity.zfTiaoZhuan = zfTiaoZhuan;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_go_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Default to "" rather than null, so the equals() check in response() and the presenter calls
     * still get a string when an extra is absent.
     */
    String type = "";
    String orderNo = "";

    @Override
    protected void initEvent() {

        tv_activity_title.setText("选择支付方式");

        rl_activity_go_pay_order_wx.setOnClickListener(this);
        rl_activity_go_pay_order_zfb.setOnClickListener(this);
        rl_activity_go_pay_order_xx.setOnClickListener(this);

        mIGoPayAPresenter = new GoPayAPresenterImpl(this);

        // Only the exact value "no" hides the offline row, and any other value shows it; with no
        // extra the row keeps its layout visibility.
        if (getIntent().getStringExtra("xxPay") != null) {
            if (getIntent().getStringExtra("xxPay").equals("no")) {
                rl_activity_go_pay_order_xx.setVisibility(View.GONE);
            } else {
                rl_activity_go_pay_order_xx.setVisibility(View.VISIBLE);
            }
        }

        if (getIntent().getStringExtra("type") != null) {
            // The assignment inside the call keeps the type for response() and also publishes it
            // through the static field.
            setZfTiaoZhuan(type = getIntent().getStringExtra("type"));
        }

        rl_app_return.setOnClickListener(this);

        if (getIntent().getStringExtra("orderNo") != null) {
            // The price is fetched only when an order number was passed; it comes back as request
            // code 1 and fills the money text.
            mIGoPayAPresenter.getOrderPrice(orderNo = getIntent().getStringExtra("orderNo"));
        }

        // The throttling listener drops taps within 5000 ms of the last accepted one, so a double
        // tap cannot start two payment requests.
        btn_activity_go_pay_now_pay.setOnClickListener(new OnClickFastListener() {
            @Override
            public void onFastClick(View v) {
                if (isWxSel) {
                    //微信支付
                    mIGoPayAPresenter.getAppWxChatPayByOrderNo(orderNo);
                } else if (isZfbSel) {
                    //支付宝支付
                    mIGoPayAPresenter.getAppZfbChatPayByOrderNo(orderNo);
                } else if (isXxSel) {
                    //线下支付
                    mIGoPayAPresenter.createOfflinePay(orderNo);
                }
            }
        });
    }

    @Override
    public <T> T request(int whichRequest) {
        return null;
    }

    @Override
    public <T> void response(T response, int whichRequest) {
        // Codes: 102 carries an error message, 1 the price text, 31 the WeChat reply, 41 the
        // Alipay reply and 2 the offline reply; any other code is ignored.
        switch (whichRequest) {
            case 102:
                //请求失败
                ToastUtils.showShort(this, (String) response);
                break;
            case 1:
                //订单金额
                tv_go_pay_money.setText((String) response);
                break;
            case 41:
                //支付宝接口
                zfbPay((String) response);
                BaseApplication.addActivity(this);
                break;
            case 31:
                //微信接口
                wxPay((String) response);
                BaseApplication.addActivity(this);
                break;

            case 2:
                //线下支付
                Intent in = new Intent(GoPayActivity.this, AppPayResult.class);
                Log.e("appPayResult", "-----------------------------type" + type);
                // Only the "jrlmAndsqls" type passes status, type and order number to the result
                // screen; for other types AppPayResult opens with no extras.
                if (type.equals("jrlmAndsqls")) {
                    in.putExtra("status", "yes");
                    in.putExtra("type", type);
                    in.putExtra("orderNo", orderNo);
                }
                startActivity(in);
                BaseApplication.addActivity(this);
                break;
        }
    }

    /**
     * 支付宝支付
     *
     * @param data json
     */
    private void zfbPay(String data) {
        // The reply is JSON whose "data" field holds the Alipay order string, handed on unchanged.
        String dataStr = JSONObject.parseObject(data).getString("data");
        new MyALipayUtils.ALiPayBuilder().build()
                .toALiPay(this, dataStr);
    }

    /**
     * 微信支付
     *
     * @param data json
     */
    private void wxPay(String data) {

        Log.e("WxPay", "--------wxpay-->json:" + data);

        // Here "data" is itself a JSON string, so it is parsed a second time for each of the seven
        // fields below; a missing key yields null for that field.
        String dataStr = JSONObject.parseObject(data).getString("data");

        String appId = JSONObject.parseObject(dataStr).getString("appid");
        String sign = JSONObject.parseObject(dataStr).getString("sign");
        String packageValue = JSONObject.parseObject(dataStr).getString("package");
        String partnerId = JSONObject.parseObject(dataStr).getString("partnerid");
        String prepayId = JSONObject.parseObject(dataStr).getString("prepayid");
        String nonceStr = JSONObject.parseObject(dataStr).getString("noncestr");
        String timeStamp = JSONObject.parseObject(dataStr).getString("timestamp");

        api = WXAPIFactory.createWXAPI(this, appId);
        PayReq request = new PayReq();

        request.appId = appId;

        request.partnerId = partnerId;

        request.prepayId = prepayId;

        request.nonceStr = nonceStr;

        request.timeStamp = timeStamp;

        request.packageValue = packageValue;

        request.sign = sign;

        // A fixed marker carried along with the request, separate from the signed fields above.
        request.extData = "app data";

        api.sendReq(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                // Back does not leave at once. One dialog listener closes the dialog and finishes
                // the activity, and the other only closes it; because the dialog is not
                // cancelable, the user must pick one of the two.
                AppDialog dialog = new AppDialog(this, "确认要放弃支付吗？", "",
                        "确认取消", "继续支付");
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnItemChrldListner(new AppDialog.OnItemChrldListner() {
                    @Override
                    public void onCall() {
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.setOnItemChrldPhoneListner(new AppDialog.OnItemChrldPhoneListner() {
                    @Override
                    public void onCall() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            // Each row marks its own icon selected and the other two normal, then sets the flags
            // so only its method is true.
            case R.id.rl_activity_go_pay_order_wx:
                iv_activity_go_pay_order_icon_issel_wx.setImageResource(R.mipmap.activity_go_pay_order_icon_sel);
                iv_activity_go_pay_order_icon_issel_zfb.setImageResource(R.mipmap.activity_go_pay_order_icon_nor);
                iv_activity_go_pay_order_icon_issel_xx.setImageResource(R.mipmap.activity_go_pay_order_icon_nor);
                isWxSel = true;
                isZfbSel = false;
                isXxSel = false;
                break;
            case R.id.rl_activity_go_pay_order_zfb:
                iv_activity_go_pay_order_icon_issel_wx.setImageResource(R.mipmap.activity_go_pay_order_icon_nor);
                iv_activity_go_pay_order_icon_issel_xx.setImageResource(R.mipmap.activity_go_pay_order_icon_nor);
                iv_activity_go_pay_order_icon_issel_zfb.setImageResource(R.mipmap.activity_go_pay_order_icon_sel);
                isWxSel = false;
                isZfbSel = true;
                isXxSel = false;
                break;
            case R.id.rl_activity_go_pay_order_xx:
                iv_activity_go_pay_order_icon_issel_wx.setImageResource(R.mipmap.activity_go_pay_order_icon_nor);
                iv_activity_go_pay_order_icon_issel_zfb.setImageResource(R.mipmap.activity_go_pay_order_icon_nor);
                iv_activity_go_pay_order_icon_issel_xx.setImageResource(R.mipmap.activity_go_pay_order_icon_sel);
                isWxSel = false;
                isZfbSel = false;
                isXxSel = true;
                break;
        }
    }

    /**
     * An inner class rather than a nested one, so each listener holds a reference to this
     * activity.
     */
    public abstract class OnClickFastListener implements View.OnClickListener {
        private long lastClickTime;
        private long DELAY_TIME = 5000;

        /**
         * Example: the last accepted tap at 10000 ms and a tap at 12000 gives timeD 2000, which is
         * dropped; a tap at 15000 gives 5000, which is not below the limit and is accepted. The
         * first tap compares against 0, so it always passes, and a clock that moved backwards
         * (timeD ≤ 0) also passes.
         */
        private boolean isFastDoubleClick() {
            long time = System.currentTimeMillis();
            long timeD = time - lastClickTime;
            if (0 < timeD && timeD < DELAY_TIME) {
                return true;
            }
            // Reached only for accepted taps, so the window counts from the last accepted tap, not
            // from the last tap of any kind.
            lastClickTime = time;
            return false;
        }

        @Override
        public void onClick(View v) {
            if (isFastDoubleClick()) return;
            onFastClick(v);
        }

        /**
         * 时间间隔
         */
        public OnClickFastListener setLastClickTime(long time) {
            DELAY_TIME = time;
            return this;
        }

        public abstract void onFastClick(View v);
    }
}
