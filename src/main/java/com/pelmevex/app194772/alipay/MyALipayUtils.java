/*
 * Runs an Alipay payment and sends its outcome to the result screen. toALiPay starts a worker
 * thread that calls PayTask.payV2, which blocks until the user finishes. It then posts showResult
 * back to the UI thread, where the Intent's extras are built from the result map and the order
 * string. Instances come only from ALiPayBuilder, because the constructor is private.
 */
package com.pelmevex.app194772.alipay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.pelmevex.app194772.view.activity.AppPayResult;
import com.pelmevex.app194772.view.activity.GoPayActivity;

import java.util.Map;

/**
 * Hands a server-signed Alipay order string to the Alipay SDK on a background thread and then
 * opens AppPayResult: "status" "yes" when Alipay reports the order paid (resultStatus 9000),
 * otherwise "no"; "type" is the flow GoPayActivity was opened for; "orderNo" is the order's
 * out_trade_no from the order string's biz_content.
 */
public class MyALipayUtils {
    private static final String TAG = "MyALipayUtils";
    /**
     * Only this resultStatus maps to "yes". Every other code gives "no".
     */
    private static final String PAID = "9000";

    private MyALipayUtils() {
    }

    /**
     * Starts the payment; the result screen opens on the main thread when Alipay answers.
     */
    public void toALiPay(final Activity activity, final String orderInfo) {
        // payV2 blocks while the Alipay flow runs, so it is kept off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                Log.e(TAG, "alipay result: " + result);
                // Starting the result Activity is moved back to the main thread.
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
        Intent intent = new Intent(activity, AppPayResult.class);
        intent.putExtra("status", PAID.equals(result.get("resultStatus")) ? "yes" : "no");
        // type is read from GoPayActivity's static state at the moment the result arrives, not
        // when the payment started.
        intent.putExtra("type", GoPayActivity.getZfTiaoZhuan());
        // The order string is URL-encoded "k=v&..."; its biz_content is JSON.
        String bizContent = Uri.parse("?" + orderInfo).getQueryParameter("biz_content");
        intent.putExtra("orderNo", JSONObject.parseObject(bizContent).getString("out_trade_no"));
        activity.startActivity(intent);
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
