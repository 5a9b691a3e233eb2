/*
 * Loads pages of the member style list from findFengCaiList and hands each reply to the view given
 * at construction. Both methods send the same request and differ only in the tag used for a 101
 * reply: 1 for findFengCaiList and 2 for loadFindFengCaiList. The request runs on the IO scheduler
 * and its callbacks run on the main thread. A code of 202 sends the expired-login message with tag
 * 202, and any other non-101 code sends the busy message with tag 102. Only a request error whose
 * text is exactly the socket timeout text reaches the view, with tag 1022.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.impl.MemberStyleAModelImpl;
import com.pelmevex.app194772.model.inter.IMemberStyleAModel;
import com.pelmevex.app194772.presenter.inter.IMemberStyleAPresenter;
import com.pelmevex.app194772.view.inter.IMemberStyleAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MemberStyleAPresenterImpl implements IMemberStyleAPresenter {

    private static final String TAG = "MemberStyleAPresenterImpl";
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";
    private IMemberStyleAView mIMemberStyleAView;
    private IMemberStyleAModel mIMemberStyleAModel;

    public MemberStyleAPresenterImpl(IMemberStyleAView iMemberStyleAView) {
        this.mIMemberStyleAView = iMemberStyleAView;
        this.mIMemberStyleAModel = new MemberStyleAModelImpl();
    }

    /**
     * pageSize and pageNum are passed to the service unchanged; nothing here checks their range or
     * whether pages count from 0 or 1.
     */
    @Override
    public void findFengCaiList(int pageSize, int pageNum) {
        Log.e(TAG, "equalsCityName------->用户风采列表");
        RetrofitHelper.getInstance().getRetrofitService()
                .findFengCaiList(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "equalsCityName--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        // Every code leads to a view call here: 101 passes the raw body, 202 sends
                        // the login message, and anything else, 102 included, sends the busy
                        // message.
                        if (code.equals("101")) {
                            mIMemberStyleAView.response(s, 1);
                        } else if (code.equals("202")) {
                            mIMemberStyleAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMemberStyleAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "equalsCityName--onError----->" + e);
                        // Only an error whose toString is exactly
                        // "java.net.SocketTimeoutException: timeout" reaches the view. Every other
                        // failure, including a timeout with a different message, is only logged,
                        // so the view gets no call for it.
                        if (e.toString().equals("java.net.SocketTimeoutException: timeout")) {
                            mIMemberStyleAView.response(ERROR_TIMEOUT, 1022);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "equalsCityName--onComplete----->");
                    }
                });
    }

    /**
     * Sends the same request with the same arguments as findFengCaiList. Only a 101 reply is
     * tagged 2 instead of 1; the 202 reply, the other codes and the timeout use the same tags as
     * the first load.
     */
    @Override
    public void loadFindFengCaiList(int pageSize, int pageNum) {
        Log.e(TAG, "equalsCityName------->用户风采列表");
        RetrofitHelper.getInstance().getRetrofitService()
                .findFengCaiList(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "equalsCityName--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            mIMemberStyleAView.response(s, 2);
                        } else if (code.equals("202")) {
                            mIMemberStyleAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIMemberStyleAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "equalsCityName--onError----->" + e);
                        // As in findFengCaiList, a non-timeout failure here is logged and the view
                        // receives nothing.
                        if (e.toString().equals("java.net.SocketTimeoutException: timeout")) {
                            mIMemberStyleAView.response(ERROR_TIMEOUT, 1022);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "equalsCityName--onComplete----->");
                    }
                });
    }

}
