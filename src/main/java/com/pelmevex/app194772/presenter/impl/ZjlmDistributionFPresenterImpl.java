/*
 * Fetches the organization list with a single request and gives the view the full reply bound to
 * ZjlmMapEntity. The work runs on an IO thread and the result is delivered on the main thread.
 * Code 101 maps to tag 1 with the entity and code 102 maps to tag 102 with the busy message. Other
 * codes and request errors are only logged.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.ZjlmMapEntity;
import com.pelmevex.app194772.model.impl.ZjlmDistributionFModelImpl;
import com.pelmevex.app194772.model.inter.IZjlmDistributionFModel;
import com.pelmevex.app194772.presenter.inter.IZjlmDistributionFPresenter;
import com.pelmevex.app194772.view.inter.IZjlmDistributionFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class ZjlmDistributionFPresenterImpl implements IZjlmDistributionFPresenter {
    private String TAG = "ZjlmDistributionFPresenterImpl";
    /**
     * Receives both outcomes through response; the tag, 1 or 102, says whether the first argument
     * is an entity or a message.
     */
    private IZjlmDistributionFView mIZjlmDistributionFView;   //视图p
    private IZjlmDistributionFModel mIZjlmDistributionFModel; //数据m

    public ZjlmDistributionFPresenterImpl(IZjlmDistributionFView mIZjlmDistributionFView) {
        this.mIZjlmDistributionFView = mIZjlmDistributionFView;
        mIZjlmDistributionFModel = new ZjlmDistributionFModelImpl();
    }

    /**
     * --------------------------------中经汇分支--------------------------------
     */
    @Override
    public void selectOrganizations() {
        Log.e(TAG,"------->获取中经汇分支，中经汇页面");
        // The request takes no arguments, so every call asks for the same data and gets a fresh
        // copy.
        RetrofitHelper.getInstance().getRetrofitService().selectOrganizations()
                .subscribeOn(Schedulers.io())     //指定在子线程中执行代码
                .observeOn(AndroidSchedulers.mainThread())   //指定在主线程中执行回调
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG,"--onNext---41-->获取中经汇分支，中经汇页面:"+s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {        //code==101;成功
                            // The entity is built from the complete reply text, so its fields
                            // match the reply's top-level keys, not a sub-object.
                            ZjlmMapEntity entity = JSON.parseObject(s,ZjlmMapEntity.class);
                            mIZjlmDistributionFView.response(entity,1);
                        } else if (code.equals("102")) {         //系统繁忙
                            mIZjlmDistributionFView.response("系统繁忙~",102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed request leaves the view without any response call; only this
                        // log line records it.
                        Log.e(TAG,"--onError----->getSmsCode"+e);
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG,"--onComplete----->getSmsCode");
                    }
                });
    }
}
