/*
 * Loads the list of organizations with one network request and passes the whole parsed reply to
 * the view. The request runs on an IO thread. On the main thread, the reply's "code" chooses the
 * result: code 101 sends a ZjlmMapEntity with tag 1, and code 102 sends the busy message with tag
 * 102. Any other code, and any request failure, produces only a log line.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.ZjlmMapEntity;
import com.pelmevex.app194772.model.impl.ZjlmDistributionAModelImpl;
import com.pelmevex.app194772.model.inter.IZjlmDistributionAModel;
import com.pelmevex.app194772.presenter.inter.IZjlmDistributionAPresenter;
import com.pelmevex.app194772.view.inter.IZjlmDistributionAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class ZjlmDistributionAPresenterImpl implements IZjlmDistributionAPresenter {
    private String TAG = "ZjlmDistributionAPresenterImpl";
    /**
     * This view is the only place results go. Nothing is cached, so each call to
     * selectOrganizations makes a new request.
     */
    private IZjlmDistributionAView mIZjlmDistributionAView;   //视图p
    private IZjlmDistributionAModel mIZjlmDistributionAModel; //数据m

    public ZjlmDistributionAPresenterImpl(IZjlmDistributionAView mIZjlmDistributionAView) {
        this.mIZjlmDistributionAView = mIZjlmDistributionAView;
        mIZjlmDistributionAModel = new ZjlmDistributionAModelImpl();
    }

    /**
     * --------------------------------中经汇分支--------------------------------
     */
    @Override
    public void selectOrganizations() {
        Log.e(TAG,"------->获取中经汇分支，中经汇页面");
        RetrofitHelper.getInstance().getRetrofitService().selectOrganizations()
                .subscribeOn(Schedulers.io())     //指定在子线程中执行代码
                .observeOn(AndroidSchedulers.mainThread())   //指定在主线程中执行回调
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG,"--onNext---41-->获取中经汇分支，中经汇页面:"+s);
                        // The code is read on its own before the full binding, so a busy reply is
                        // never bound to the entity.
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {        //code==101;成功
                            ZjlmMapEntity entity;
                            // The whole reply, including its code field, is bound to ZjlmMapEntity
                            // rather than to a nested field, so the entity's fields must mirror
                            // the top-level JSON keys.
                            entity = JSON.parseObject(s, ZjlmMapEntity.class);
                            mIZjlmDistributionAView.response(entity,1);
                        } else if (code.equals("102")) {         //系统繁忙
                            mIZjlmDistributionAView.response("系统繁忙~",102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The view gets nothing on failure, unlike a reply with code 102.
                        Log.e(TAG,"--onError----->getSmsCode"+e);
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG,"--onComplete----->getSmsCode");
                    }
                });
    }
}
