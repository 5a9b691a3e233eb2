/*
 * Asks the server for the current member's information and reports the outcome to the view; the
 * log text labels it as checking the user's review status for member benefits. The request runs on
 * an IO thread and the callbacks on the Android main thread. A reply with code 101 passes the raw
 * JSON string with tag 1, and code 102 passes a short busy message with 102. A socket timeout
 * passes ERROR_TIMEOUT with 1022.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.impl.MemberServiceQzFModelImpl;
import com.pelmevex.app194772.model.inter.IMemberServiceQzFModel;
import com.pelmevex.app194772.presenter.inter.IMemberServiceQzFPresenter;
import com.pelmevex.app194772.view.inter.IMemberServiceQzFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MemberServiceQzFPresenterImpl implements IMemberServiceQzFPresenter {

    /**
     * Receives every outcome through response(message, code); it is set once in the constructor.
     */
    private IMemberServiceQzFView mIMemberServiceQzFView;
    private IMemberServiceQzFModel mIMemberServiceQzFModel;
    private String TAG = MemberServiceQzFPresenterImpl.class.getSimpleName();

    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    public MemberServiceQzFPresenterImpl(IMemberServiceQzFView mIMemberServiceQzFView) {
        this.mIMemberServiceQzFView = mIMemberServiceQzFView;
        mIMemberServiceQzFModel = new MemberServiceQzFModelImpl();
    }
    @Override
    public void isUserVip() {
        Log.e(TAG,"------->获取用户信息");
        RetrofitHelper.getInstance()
                .getRetrofitService().getMemberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String str) {
                        // JSON.toJSONString on a String serializes it as a JSON string literal, so
                        // the log shows the reply wrapped in quotes with its inner quotes escaped.
                        Log.e(TAG,"--onNext---41-->用户权益判断用户审核状态:"+ JSON.toJSONString(str));
                        JSONObject json = JSONObject.parseObject(str);
                        // Only "code" decides the branch; a code other than "101" or "102" sends
                        // nothing to the view.
                        String code = json.getString("code");
                        if (code.equals("101")){
                            mIMemberServiceQzFView.response(str,1);
                        }else if (code.equals("102")){
                            // Sends the literal "系统繁忙~" rather than ERROR_MSG, so the view gets
                            // the shorter busy text in this presenter.
                            mIMemberServiceQzFView.response("系统繁忙~",102);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "equalsCityName--onError----->" + throwable);
                        // Only a SocketTimeoutException whose toString is exactly this text
                        // reaches the view; other errors are logged and dropped.
                        if (throwable.toString().equals("java.net.SocketTimeoutException: timeout")){
                            mIMemberServiceQzFView.response(ERROR_TIMEOUT,1022);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }
}
