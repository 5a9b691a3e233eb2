/*
 * Sends a member's demand posting to the server through the shared Retrofit service and reports
 * the result to the view given at construction. Each public method builds one request, runs it on
 * the RxJava IO scheduler and delivers its callbacks on the Android main thread, so the view is
 * only called on the UI thread. The reply's "code" field picks the view call: 101 forwards the raw
 * JSON body with tag 1, and 102 sends the busy message with tag 102. Request errors reach the view
 * as the timeout message with tag 1022 or as the busy message with tag 102.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.impl.MemberServiceReleaseProCooperationAModelImpl;
import com.pelmevex.app194772.model.inter.IMemberServiceReleaseProCooperationAModel;
import com.pelmevex.app194772.presenter.inter.IMemberServiceReleaseProCooperationAPresenter;
import com.pelmevex.app194772.view.inter.IMemberServiceReleaseProCooperationAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MemberServiceReleaseProCooperationAPresenterImpl implements IMemberServiceReleaseProCooperationAPresenter {

    private String TAG = "MemberServiceReleaseProCooperationAPresenterImpl";
    private IMemberServiceReleaseProCooperationAView mIMemberServiceReleaseProCooperationAView;
    private IMemberServiceReleaseProCooperationAModel mIMemberServiceReleaseProCooperationAModel;
    /**
     * Messages the view receives in place of the server reply when the server answers 102 or the
     * request fails.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    public MemberServiceReleaseProCooperationAPresenterImpl(IMemberServiceReleaseProCooperationAView iMemberServiceReleaseProCooperationAView) {
        this.mIMemberServiceReleaseProCooperationAView = iMemberServiceReleaseProCooperationAView;
        this.mIMemberServiceReleaseProCooperationAModel = new MemberServiceReleaseProCooperationAModelImpl();
    }

    /**
     * Passes every argument as given to saveDemandInfoOrderTypeAll, with no checks or trimming
     * here. The method returns at once and the outcome arrives later through the view's response
     * callback.
     */
    @Override
    public void saveDemandInfo(String demandType, String contactName, String contactPhone, String company, String position, String imgs, String description) {
        Log.e(TAG, "------->发布除了求职的其他类型----type:" + demandType);
        RetrofitHelper.getInstance().getRetrofitService()
                .saveDemandInfoOrderTypeAll(demandType, contactName, contactPhone, company, position, imgs, description)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // The whole reply is parsed only to read its code. On 101 the view still
                        // gets the unparsed text s and has to parse it itself.
                        String code = JSONObject.parseObject(s).getString("code");
                        // A code other than 101 or 102 matches neither branch, so the view gets no
                        // call for that reply.
                        if (code.equals("101")) {
                            mIMemberServiceReleaseProCooperationAView.response(s, 1);
                        } else if (code.equals("102")) {
                            mIMemberServiceReleaseProCooperationAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "equalsCityName--onError----->" + e);
                        // The whole toString text is compared, class name and message together.
                        // Only that exact text counts as a timeout and reaches the view with tag
                        // 1022. Every other error reaches it as ERROR_MSG with tag 102.
                        if (e.toString().equals("java.net.SocketTimeoutException: timeout")) {
                            mIMemberServiceReleaseProCooperationAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIMemberServiceReleaseProCooperationAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // For a single reply onComplete follows onNext and only logs, so the view
                        // learns the outcome from onNext or onError alone.
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

    /**
     * Same flow as saveDemandInfo, but it calls saveDemandInfoJy and sends sex instead of company.
     * Replies and errors use the same tags, so the tag alone does not tell the view which of the
     * two posts answered.
     */
    @Override
    public void saveDemandInfo2(String demandType, String contactName, String contactPhone, String position, String imgs, String description, String sex) {
        Log.e(TAG, "------->发布除了求职的其他类型----type:" + demandType);
        RetrofitHelper.getInstance().getRetrofitService()
                .saveDemandInfoJy(demandType, contactName, contactPhone, position, imgs, description, sex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            mIMemberServiceReleaseProCooperationAView.response(s, 1);
                        } else if (code.equals("102")) {
                            mIMemberServiceReleaseProCooperationAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "equalsCityName--onError----->" + e);
                        // Example: a SocketTimeoutException whose message is "timeout" prints as
                        // exactly the compared text and yields tag 1022. One carrying any other
                        // message, such as "connect timed out", falls to the else branch with tag
                        // 102.
                        if (e.toString().equals("java.net.SocketTimeoutException: timeout")) {
                            mIMemberServiceReleaseProCooperationAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIMemberServiceReleaseProCooperationAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }
}
