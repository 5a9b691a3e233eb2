/*
 * Fetches the branch organization list for an IOrderWzfTextFView using the parameterless
 * selectOrganizations request. The request runs on the io scheduler, and its reply is handled on
 * the main thread. The reply's "code" decides what happens: 101 is parsed into a ZjlmMapEntity and
 * passed with tag 1, and 102 sends the busy text with 102. Other codes and failed requests only
 * reach the log.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.ZjlmMapEntity;
import com.pelmevex.app194772.model.impl.OrderWzfTextFModelImpl;
import com.pelmevex.app194772.model.inter.IOrderWzfTextFModel;
import com.pelmevex.app194772.presenter.inter.IOrderWzfTextFPresenter;
import com.pelmevex.app194772.view.inter.IOrderWzfTextFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Describe: 分支机构信息
 */

public class OrderWzfTextFPresenterImpl implements IOrderWzfTextFPresenter {

    private String TAG = "OrderWzfTextFPresenterImpl";
    private IOrderWzfTextFView mIOrderWzfTextFView;
    private IOrderWzfTextFModel mIOrderWzfTextFModel;

    /**
     * The given view receives the single response this presenter produces for each request.
     */
    public OrderWzfTextFPresenterImpl(IOrderWzfTextFView mIOrderWzfTextFView) {
        this.mIOrderWzfTextFView = mIOrderWzfTextFView;
        this.mIOrderWzfTextFModel = new OrderWzfTextFModelImpl();
    }


    /**
     * 获取分支机构列表
     */
    @Override
    public void selectOrganizations() {
        Log.e(TAG, "------->获取示例联盟分支，示例联盟页面");
        // The request takes no arguments, so every call asks for the same full list.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .selectOrganizations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "--onNext---41-->" + "获取示例联盟分支，示例联盟页面:" + s);

                        // "code" is read from a generic parse first, and only a 101 reply is
                        // parsed again into the typed entity.
                        String resCode = JSONObject.parseObject(s).getString("code");
                        if (resCode.equals("101")) {

                            // fastjson maps the whole reply string into ZjlmMapEntity, filling the
                            // fields that the entity declares.
                            ZjlmMapEntity zjlmMapEntity = JSON.parseObject(s, ZjlmMapEntity.class);
                            mIOrderWzfTextFView.response(zjlmMapEntity, 1);

                        } else if (resCode.equals("102")) {
                            mIOrderWzfTextFView.response("系统繁忙~", 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is logged only; the view receives no response call.
                        Log.e(TAG, "--onError----->getSmsCode" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->getSmsCode");
                    }
                });
    }
}
