// Stand-in for the Umeng push SDK's IUmengRegisterCallback (com.umeng.message).
package com.umeng.message;

/**
 * Outcome of PushAgent.register().
 */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
