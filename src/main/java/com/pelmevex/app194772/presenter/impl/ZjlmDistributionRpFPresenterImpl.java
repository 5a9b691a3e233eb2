/*
 * Fetches organization data through the shared Retrofit service and passes the outcome to the view
 * given to the constructor. The constructor stores that view and creates a model instance.
 * selectOrganizations runs the request on the RxJava IO scheduler and delivers its callbacks on
 * the Android main thread, so every view call happens there. A reply is sorted by its code field,
 * and a network or stream error gets the same view reply as code 102.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.ZjlmMapEntity;
import com.pelmevex.app194772.model.impl.ZjlmDistributionRpFModelImpl;
import com.pelmevex.app194772.model.inter.IZjlmDistributionRpFModel;
import com.pelmevex.app194772.presenter.inter.IZjlmDistributionRpFPresenter;
import com.pelmevex.app194772.view.inter.IZjlmDistributionRpFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class ZjlmDistributionRpFPresenterImpl implements IZjlmDistributionRpFPresenter {

    private String TAG = "ZjlmDistributionRpFPresenterImpl";


    private IZjlmDistributionRpFView mIZjlmDistributionRpFView;
    private IZjlmDistributionRpFModel mIZjlmDistributionRpFModel;

    public ZjlmDistributionRpFPresenterImpl(IZjlmDistributionRpFView iZjlmDistributionRpFView) {
        this.mIZjlmDistributionRpFView = iZjlmDistributionRpFView;
        mIZjlmDistributionRpFModel = new ZjlmDistributionRpFModelImpl();
    }


    /**
     * Each call starts its own request, and each request reports to the view separately.
     */
    @Override
    public void selectOrganizations() {
        Log.e(TAG,"------->获取中经汇分支，中经汇页面");
        RetrofitHelper.getInstance().getRetrofitService()
                .selectOrganizations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "--onNext---41-->获取中经汇分支，中经汇页面:" + s);
                        // The reply is parsed once only to read its code field; the full entity
                        // parse below happens only for code 101.
                        String code = JSONObject.parseObject(s).getString("code");
                        // Any code other than 101 or 102 leaves the view with no call for this
                        // reply.
                        if(code.equals("101")){
                            ZjlmMapEntity zjlmMapEntity = JSON.parseObject(s, ZjlmMapEntity.class);
                            // The int tells the view what the first argument holds: 1 with the
                            // parsed entity here, or 102 with a message string below.
                            mIZjlmDistributionRpFView.response(zjlmMapEntity,1);
                        }else if(code.equals("102")){
                            mIZjlmDistributionRpFView.response("系统繁忙~",102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets the same reply as for a failed code.
                        Log.e(TAG, "--onError----->getSmsCode" + e);
                        mIZjlmDistributionRpFView.response("系统繁忙~",102);
                    }

                    @Override
                    public void onComplete() {
                        // Called only when the stream ends normally, never after onError; it only
                        // logs.
                        Log.e(TAG, "--onComplete----->getSmsCode");
                    }
                });

    }
}
