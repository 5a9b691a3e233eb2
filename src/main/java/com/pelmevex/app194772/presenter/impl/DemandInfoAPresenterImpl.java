/*
 * Fetches one demand's details by id for the demand-detail view. The request runs on the io
 * scheduler and is observed on the main thread. A "101" reply passes the raw JSON string to the
 * view with tag 1, so the view does its own parsing. A "102" reply sends ERROR_MSG with tag 102. A
 * timeout sends ERROR_TIMEOUT with tag 1022.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.impl.DemandInfoAModelImpl;
import com.pelmevex.app194772.model.inter.IDemandInfoAModel;
import com.pelmevex.app194772.presenter.inter.IDemandInfoAPresenter;
import com.pelmevex.app194772.view.inter.IDemandInfoAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 *  Presenter层--需求详情
 *
 */
public class DemandInfoAPresenterImpl implements IDemandInfoAPresenter {
    /**
     * Target of all results; the int tag tells it whether the object is raw JSON or a message.
     */
    private IDemandInfoAView mIDemandInfoAView;
    private IDemandInfoAModel mIDemandInfoAModel;
    private String TAG = "DemandInfoAPresenterImpl";
    /**
     * Sent with tag 102 when the server answers "102".
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    /**
     * Sent with tag 1022, and only from the timeout branch in onError.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    public DemandInfoAPresenterImpl(IDemandInfoAView mIDemandInfoAView) {
        this.mIDemandInfoAView = mIDemandInfoAView;
        this.mIDemandInfoAModel = new DemandInfoAModelImpl();
    }

    /**
     * 通过Id获取详情
     */
    public void findDemandInfoById(String demandId) {

        Log.e(TAG, "------->获取需求详情----demandId:" + demandId);

        RetrofitHelper.getInstance()
                .getRetrofitService()
                .findDemandInfoById(demandId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String str) {

                        Log.e(TAG, "------->获取需求详情----str:" + str);
                        String code = JSONObject.parseObject(str).getString("code");
                        if (code.equals("101")) {
                            // The unparsed body is passed on, so any change to the reply's layout
                            // has to be handled in the view.
                            mIDemandInfoAView.response(str,1);
                        }else if(code.equals("102")){
                            mIDemandInfoAView.response(ERROR_MSG,102);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "equalsCityName--onError----->" + e);
                        // The match is on the exact text of toString(), which is the class name
                        // followed by the message "timeout". A timeout with any other message, and
                        // every other error, is only logged.
                        if(e.toString().equals("java.net.SocketTimeoutException: timeout")){
                            mIDemandInfoAView.response(ERROR_TIMEOUT,1022);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }
}
