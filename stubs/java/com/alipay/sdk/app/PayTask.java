// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). There is no Alipay wallet on this
// machine and no outside address may be reached, so no payment can happen: every order ends as
// cancelled by the user (resultStatus "6001").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs one Alipay payment for a server-signed order string. Call payV2 off the main thread.
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Pays the order and returns its "resultStatus". Without a wallet to hand the order to, the
     * user cannot confirm it.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Both arguments are ignored here, unlike Alipay's PayTask, which pays orderInfo.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        return result;
    }
}
