/*
 * Submits demand forms in two shapes and reports the server's answer to the view. The two
 * saveDemandInfo overloads differ in arity. The six-argument form carries company and position and
 * is logged as publishing types other than job seeking, while the five-argument form carries an
 * email instead. Each calls the saveDemandInfoOrderTypeAll overload with the same arity, runs the
 * request on an IO thread and delivers callbacks on the Android main thread. Both map results the
 * same way: success becomes 1, a server 102 or a non-timeout error becomes 102, and a timeout
 * becomes 1022, so the view cannot tell which form produced a result.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.impl.MemberServiceReleaseOrderAllAModelImpl;
import com.pelmevex.app194772.model.inter.IMemberServiceReleaseOrderAllAModel;
import com.pelmevex.app194772.presenter.inter.IMemberServiceReleaseOrderAllAPresenter;
import com.pelmevex.app194772.view.inter.IMemberServiceReleaseOrderAllAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MemberServiceReleaseOrderAllAPresenterImpl implements IMemberServiceReleaseOrderAllAPresenter {

    /**
     * Receives every result from both overloads through response(message, code); it is set once in
     * the constructor.
     */
    private IMemberServiceReleaseOrderAllAView mIMemberServiceReleaseOrderAllAView;
    private IMemberServiceReleaseOrderAllAModel mIMemberServiceReleaseOrderAllAModel;
    private String TAG = MemberServiceReleaseOrderAllAPresenterImpl.class.getSimpleName();

    /**
     * ERROR_MSG is sent with 102 and ERROR_TIMEOUT with 1022, and both overloads use them
     * identically.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    public MemberServiceReleaseOrderAllAPresenterImpl(IMemberServiceReleaseOrderAllAView mIMemberServiceReleaseOrderAllAView) {
        this.mIMemberServiceReleaseOrderAllAView = mIMemberServiceReleaseOrderAllAView;
        mIMemberServiceReleaseOrderAllAModel = new MemberServiceReleaseOrderAllAModelImpl();
    }

    /**
     * Java picks this overload by argument count because every parameter is a String, so a call
     * with six strings lands here. The order demandType, contactName, contactPhone, company,
     * position, description is kept when passed to the service.
     */
    @Override
    public void saveDemandInfo(String demandType,String contactName, String contactPhone, String company, String position, String description) {
        Log.e(TAG,"------->发布除了求职的其他类型----type:"+demandType);
        RetrofitHelper.getInstance()
                .getRetrofitService().saveDemandInfoOrderTypeAll(demandType,contactName,contactPhone,company,position,description)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String str) {
                        // Only "code" decides the branch: 101 passes the raw reply with tag 1, 102
                        // passes ERROR_MSG, and any other code sends nothing to the view.
                        JSONObject json = JSONObject.parseObject(str);
                        String code = json.getString("code");
                        if (code.equals("101")){
                            mIMemberServiceReleaseOrderAllAView.response(str,1);
                        }else if (code.equals("102")){
                            mIMemberServiceReleaseOrderAllAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "equalsCityName--onError----->" + throwable);
                        // Only a SocketTimeoutException whose toString is exactly
                        // "java.net.SocketTimeoutException: timeout" reaches the view as 1022;
                        // any other failure reaches it as ERROR_MSG with 102.
                        if (throwable.toString().equals("java.net.SocketTimeoutException: timeout")){
                            mIMemberServiceReleaseOrderAllAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIMemberServiceReleaseOrderAllAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; the view hears nothing from completion.
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

    /**
     * Five strings select this overload, with email taking the place of company and position. All
     * the parameters are Strings, so a call that mixes up contactPhone and email still compiles.
     */
    @Override
    public void saveDemandInfo(String demandType, String contactName, String contactPhone, String email, String description) {
        Log.e(TAG,"------->发布求职的其他类型----type:"+demandType);
        RetrofitHelper.getInstance()
                .getRetrofitService().saveDemandInfoOrderTypeAll(demandType,contactName,contactPhone,email,description)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String str) {
                        // Same mapping as the six-argument form: tag 1 with the raw reply on 101,
                        // ERROR_MSG with 102 on 102, and nothing for any other code.
                        JSONObject json = JSONObject.parseObject(str);
                        String code = json.getString("code");
                        if (code.equals("101")){
                            // Success uses tag 1 here as well, so the view gets the same signal
                            // from either overload.
                            mIMemberServiceReleaseOrderAllAView.response(str,1);
                        }else if (code.equals("102")){
                            mIMemberServiceReleaseOrderAllAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "equalsCityName--onError----->" + throwable);
                        // The exact toString match applies here too. Other errors reach the view
                        // as ERROR_MSG with 102.
                        if (throwable.toString().equals("java.net.SocketTimeoutException: timeout")){
                            mIMemberServiceReleaseOrderAllAView.response(ERROR_TIMEOUT,1022);
                        }else {
                            mIMemberServiceReleaseOrderAllAView.response(ERROR_MSG,102);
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
