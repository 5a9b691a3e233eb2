/*
 * Submits a demand form, labelled in the log as a house-purchase request, and reports the server's
 * verdict to the view. saveDemandInfo passes its nine strings unchanged and in the same order to
 * the service's saveDemandInfoMf call. That request runs on an IO thread, while the callbacks run
 * on the Android main thread. Unlike the listing presenter, every failed request here reaches the
 * view.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.impl.MemberServiceReleaseMfAModelImpl;
import com.pelmevex.app194772.model.inter.IMemberServiceReleaseMfAModel;
import com.pelmevex.app194772.presenter.inter.IMemberServiceReleaseMfAPresenter;
import com.pelmevex.app194772.view.inter.IMemberServiceReleaseMfAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MemberServiceReleaseMfAPresenterImpl implements IMemberServiceReleaseMfAPresenter {
    /**
     * Receives each outcome through response(message, code); it is set once in the constructor.
     */
    private IMemberServiceReleaseMfAView mIMemberServiceReleaseMfAView;
    private IMemberServiceReleaseMfAModel mIMemberServiceReleaseMfAModel;
    private String TAG = MemberServiceReleaseMfAPresenterImpl.class.getSimpleName();

    /**
     * ERROR_MSG is sent with 102, both for a server reply of 102 and for non-timeout failures, and
     * ERROR_TIMEOUT is sent with 1022.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    public MemberServiceReleaseMfAPresenterImpl(IMemberServiceReleaseMfAView mIMemberServiceReleaseMfAView) {
        this.mIMemberServiceReleaseMfAView = mIMemberServiceReleaseMfAView;
        mIMemberServiceReleaseMfAModel = new MemberServiceReleaseMfAModelImpl();
    }
    @Override
    public void saveDemandInfo(String demandType, String contactName, String contactPhone, String email, String company, String position, String description,String buyUser,String buyPhone) {
        Log.e(TAG,"------->我要买房");
        RetrofitHelper.getInstance()
                .getRetrofitService().saveDemandInfoMf(demandType,contactName,contactPhone,email,company,position,description,buyUser,buyPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String str) {
                        // Only the "code" field decides the branch. {"code":"101",...} reaches the
                        // view raw with tag 1, {"code":"102",...} becomes ERROR_MSG with 102, and
                        // any other code sends nothing.
                        JSONObject json = JSONObject.parseObject(str);
                        String code = json.getString("code");
                        if (code.equals("101")){
                            mIMemberServiceReleaseMfAView.response(str,1);
                        }else if (code.equals("102")){
                            mIMemberServiceReleaseMfAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "equalsCityName--onError----->" + throwable);
                        // This is an exact match on the timeout exception's toString text. Any
                        // other failure reaches the view as the busy message with 102.
                        if (throwable.toString().equals("java.net.SocketTimeoutException: timeout")){
                            mIMemberServiceReleaseMfAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIMemberServiceReleaseMfAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; all view updates come from onNext or onError.
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }
}
