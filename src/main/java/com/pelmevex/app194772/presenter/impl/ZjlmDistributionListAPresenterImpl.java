/*
 * Requests the organization list once per call and sends the parsed result to a list view. The
 * call runs on an IO thread, and its reply is handled on the main thread. Code 101 gives the view
 * a ZjlmMapEntity bound from the entire reply under tag 1. Code 102 gives the busy message under
 * tag 102. Any other code or a failed request ends in a log line only.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.ZjlmMapEntity;
import com.pelmevex.app194772.model.impl.ZjlmDistributionListAModelImpl;
import com.pelmevex.app194772.model.inter.IZjlmDistributionListAModel;
import com.pelmevex.app194772.presenter.inter.IZjlmDistributionListAPresenter;
import com.pelmevex.app194772.view.inter.IZjlmDistributionListAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：网络获取数据
 */

public class ZjlmDistributionListAPresenterImpl implements IZjlmDistributionListAPresenter {
    private String TAG = "ZjlmDistributionListAPresenterImpl";
    /**
     * All replies go to this view; the integer passed with each one, 1 or 102, tells it how to
     * read the first argument.
     */
    private IZjlmDistributionListAView mIZjlmDistributionListAView;   //视图p
    private IZjlmDistributionListAModel mIZjlmDistributionListAModel; //数据m

    public ZjlmDistributionListAPresenterImpl(IZjlmDistributionListAView mIZjlmDistributionListAView) {
        this.mIZjlmDistributionListAView = mIZjlmDistributionListAView;
        mIZjlmDistributionListAModel = new ZjlmDistributionListAModelImpl();
    }

    /**
     * --------------------------------中经汇分支--------------------------------
     */
    @Override
    public void selectOrganizations() {
        Log.e(TAG,"------->获取中经汇分支，中经汇页面");
        // No parameters are sent, so repeated calls return the same list, each through its own new
        // subscription.
        RetrofitHelper.getInstance().getRetrofitService().selectOrganizations()
                .subscribeOn(Schedulers.io())     //指定在子线程中执行代码
                .observeOn(AndroidSchedulers.mainThread())   //指定在主线程中执行回调
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG,"--onNext---41-->获取中经汇分支，中经汇页面:"+s);
                        // Only the code is read here; the payload is not touched unless the code
                        // is 101.
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {        //code==101;成功
                            // Binding the full reply means ZjlmMapEntity must declare the
                            // top-level keys it needs; the code field comes along with them.
                            ZjlmMapEntity entity = JSON.parseObject(s,ZjlmMapEntity.class);
                            mIZjlmDistributionListAView.response(entity,1);
                        } else if (code.equals("102")) {         //系统繁忙
                            mIZjlmDistributionListAView.response("系统繁忙~",102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors stop here with a log line, and the view is not told that the
                        // request failed.
                        Log.e(TAG,"--onError----->getSmsCode"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"--onComplete----->getSmsCode");
                    }
                });
    }
}
