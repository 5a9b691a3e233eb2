/*
 * Sends the first-login profile details to the server and reports the outcome to the view. The
 * constructor stores the view and creates a model. perfectMemberInfo then builds the request
 * through the shared RetrofitHelper service and runs it on an IO thread. The reply is delivered on
 * the main thread, where its JSON code decides which message the view receives.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.impl.PerfectInformationAModelImpl;
import com.pelmevex.app194772.model.inter.IPerfectInformationAModel;
import com.pelmevex.app194772.presenter.inter.IPerfectInformationAPresenter;
import com.pelmevex.app194772.view.inter.IPerfectInformationAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 完善信息Presenter
 */

public class PerfectInformationAPresenterImpl implements IPerfectInformationAPresenter {
    private String TAG = PerfectInformationAPresenterImpl.class.getSimpleName();
    private IPerfectInformationAView mIPerfectInformationAView;
    private IPerfectInformationAModel mIPerfectInformationAModel;

    public PerfectInformationAPresenterImpl(IPerfectInformationAView mIPerfectInformationAView) {
        this.mIPerfectInformationAView = mIPerfectInformationAView;
        mIPerfectInformationAModel = new PerfectInformationAModelImpl();
    }

    @Override
    public void perfectMemberInfo(String iconPath, String name, String sex, String birthday, String company, String position) {
        Log.e(TAG,"------->完善信息(首次登陆)");
        // The request is issued on an IO-scheduler thread and observed on the Android main thread,
        // so the callbacks below may touch the view directly; nothing is sent until subscribe is
        // called.
        RetrofitHelper.getInstance().getRetrofitService().perfectMemberInfo(iconPath,name,sex,birthday,company,position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String message) {
                        Log.e(TAG, "--onNext---41-->完善信息(首次登陆):" + message);
                        // The reply is read as a JSON object and only its code field matters here:
                        // "101" gives the view the success text with flag 1, "102" gives the busy
                        // text with flag 102, and any other code leads to no view call.
                        String code = JSONObject.parseObject(message).getString("code");
                        if(code.equals("101")){
                            mIPerfectInformationAView.response("成功",1);
                        }else if(code.equals("102")){
                            mIPerfectInformationAView.response("系统繁忙~",102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->getSmsCode" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->getSmsCode");
                    }
                });
    }
}
