/*
 * Loads pages of demand entries filtered by a status string for an IMyDemandYtgFView, using the
 * shared Retrofit service's selectDemandInfoList2 call. Both methods send the same request on the
 * io scheduler and handle the reply on the main thread. A reply's "code" of 101 hands the raw JSON
 * to the view, tagged 1 for the first page or 2 for later pages. A 202 code sends the
 * login-expired text, and any other code sends the general busy text with 102. A failure reaches
 * the view only when it matches the socket-timeout text, which produces tag 1022.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.impl.MyDemandYtgFModelImpl;
import com.pelmevex.app194772.model.inter.IMyDemandYtgFModel;
import com.pelmevex.app194772.presenter.inter.IMyDemandYtgFPresenter;
import com.pelmevex.app194772.view.inter.IMyDemandYtgFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 已投稿
 */

public class MyDemandYtgFPresenterImpl implements IMyDemandYtgFPresenter {

    private String TAG = "MyDemandYtgFPresenterImpl";
    /**
     * Fixed texts for the view: ERROR_MSG goes with 102, ERROR_TOKEN with 202 and ERROR_TIMEOUT
     * with 1022.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";
    private IMyDemandYtgFView mIMyDemandYtgFView;
    private IMyDemandYtgFModel mIMyDemandYtgFModel;

    /**
     * The view given here receives every response made by both load methods.
     */
    public MyDemandYtgFPresenterImpl(IMyDemandYtgFView mIMyDemandYtgFView) {
        this.mIMyDemandYtgFView = mIMyDemandYtgFView;
        this.mIMyDemandYtgFModel = new MyDemandYtgFModelImpl();

    }

    /**
     * Loads one page filtered by status. Tag 1 marks the first page; loadDataList sends the same
     * request with tag 2.
     */
    @Override
    public void selectDemandInfoList(int pageSize, int pageNum, String status) {
        Log.e(TAG, "equalsCityName------->用户风采列表");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .selectDemandInfoList2(pageSize, pageNum, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "equalsCityName--onNext---41-->" + "获取总的数据:" + s);

                        // Every code gets a response in this presenter. Any code besides 101 and
                        // 202 falls through to the busy text with 102.
                        String resCode = JSONObject.parseObject(s).getString("code");
                        if (resCode.equals("101")) {
                            mIMyDemandYtgFView.response(s, 1);
                        } else if (resCode.equals("202")) {
                            // 202 is the one code mapped to the login-expired message.
                            mIMyDemandYtgFView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMyDemandYtgFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "equalsCityName--onError----->" + e);
                        // Throwable.toString() returns the class name, then ": " and the message.
                        // So this matches only a SocketTimeoutException whose message is exactly
                        // "timeout". Any other error, including a timeout with different text,
                        // sends nothing to the view.
                        if (e.toString().equals("java.net.SocketTimeoutException: timeout")) {
                            mIMyDemandYtgFView.response(ERROR_TIMEOUT, 1022);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "equalsCityName--onComplete----->");
                    }
                });
    }

    /**
     * Same request and code handling as selectDemandInfoList; only the success tag is 2 instead of 1.
     */
    @Override
    public void loadDataList(int pageSize, int pageNum, String status) {
        Log.e(TAG, "equalsCityName------->用户风采列表");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .selectDemandInfoList2(pageSize, pageNum, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "equalsCityName--onNext---41-->" + "获取总的数据:" + s);

                        String resCode = JSONObject.parseObject(s).getString("code");
                        if (resCode.equals("101")) {
                            // Tag 2 marks a further page, in contrast to tag 1 from
                            // selectDemandInfoList.
                            mIMyDemandYtgFView.response(s, 2);
                        } else if (resCode.equals("202")) {
                            mIMyDemandYtgFView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMyDemandYtgFView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "equalsCityName--onError----->" + e);
                        // This is the same text match as in selectDemandInfoList. A timeout on
                        // either call yields the same tag 1022, so the tag does not say which page
                        // failed.
                        if (e.toString().equals("java.net.SocketTimeoutException: timeout")) {
                            mIMyDemandYtgFView.response(ERROR_TIMEOUT, 1022);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "equalsCityName--onComplete----->");
                    }
                });
    }

}
