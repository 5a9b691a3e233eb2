package com.pelmevex.app194772.alipay;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.pelmevex.app194772.view.activity.AppPayResult;
import com.pelmevex.app194772.view.activity.GoPayActivity;

import java.net.URLDecoder;
import java.util.Map;

/**
 * Hands a server-signed Alipay order string to the Alipay SDK on a background thread and then
 * opens AppPayResult: "status" "yes" when Alipay reports the order paid (resultStatus 9000),
 * otherwise "no"; "type" is the flow GoPayActivity was opened for; "orderNo" is the order's
 * out_trade_no when the order string carries one.
 */
public class MyALipayUtils {
    private static final String TAG = "MyALipayUtils";
    private static final String PAID = "9000";

    private MyALipayUtils() {
    }

    /**
     * Starts the payment; the result screen opens on the main thread when Alipay answers.
     */
    public void toALiPay(final Activity activity, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                Log.e(TAG, "alipay result: " + result);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showResult(activity, result, orderInfo);
                    }
                });
            }
        }, "alipay-pay").start();
    }

    private void showResult(Activity activity, Map<String, String> result, String orderInfo) {
        if (activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, AppPayResult.class);
        intent.putExtra("status", PAID.equals(result.get("resultStatus")) ? "yes" : "no");
        if (GoPayActivity.getZfTiaoZhuan() != null) {
            intent.putExtra("type", GoPayActivity.getZfTiaoZhuan());
        }
        String orderNo = outTradeNo(orderInfo);
        if (orderNo != null) {
            intent.putExtra("orderNo", orderNo);
        }
        activity.startActivity(intent);
    }

    /**
     * The out_trade_no of an order string "k=v&..." (URL-encoded), read from its own parameter
     * or from the biz_content JSON; null when there is none.
     */
    private static String outTradeNo(String orderInfo) {
        if (orderInfo == null) {
            return null;
        }
        try {
            for (String pair : orderInfo.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) {
                    continue;
                }
                String key = pair.substring(0, eq);
                String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                if ("out_trade_no".equals(key)) {
                    return value;
                }
                if ("biz_content".equals(key)) {
                    String no = JSONObject.parseObject(value).getString("out_trade_no");
                    if (no != null) {
                        return no;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "order string without a readable out_trade_no: " + e);
        }
        return null;
    }

    /**
     * Builds the helper. The order string arrives signed by the server, so nothing needs setting.
     */
    public static class ALiPayBuilder {
        public MyALipayUtils build() {
            return new MyALipayUtils();
        }
    }
}
