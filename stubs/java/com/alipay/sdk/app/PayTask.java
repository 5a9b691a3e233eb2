// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). There is no Alipay wallet on this
// machine and no outside address may be reached, so no payment can happen: a well-formed order
// ends as cancelled by the user (resultStatus "6001"), an empty one as failed ("4000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs one Alipay payment for a server-signed order string. Call payV2 off the main thread.
 */
public class PayTask {
    /** resultStatus of a paid order. */
    public static final String STATUS_SUCCESS = "9000";
    /** resultStatus of a payment the user backed out of. */
    public static final String STATUS_CANCELLED = "6001";
    /** resultStatus of an order that could not be paid. */
    public static final String STATUS_FAILED = "4000";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pays the order and returns "resultStatus", "result" and "memo". Without a wallet to hand
     * the order to, the user cannot confirm it.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (orderInfo == null || orderInfo.trim().isEmpty()) {
            result.put("resultStatus", STATUS_FAILED);
            result.put("memo", "订单支付失败");
        } else {
            result.put("resultStatus", STATUS_CANCELLED);
            result.put("memo", "用户取消");
        }
        result.put("result", "");
        return result;
    }
}
