/*
 * Loads the committee list for one organization and hands it to the branch-organization view. The
 * single request runs on the io scheduler, and its result is handled on the main thread. A "101"
 * reply is parsed whole into BranchEntity and sent with tag 1. A "102" reply sends the busy text
 * with tag 102.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.BranchEntity;
import com.pelmevex.app194772.model.impl.BranchAModelImpl;
import com.pelmevex.app194772.model.inter.IBranchAModel;
import com.pelmevex.app194772.presenter.inter.IBranchAPresenter;
import com.pelmevex.app194772.view.inter.IBranchAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 *  Presenter层--分支机构
 *
 */

public class BranchAPresenterImpl implements IBranchAPresenter {
    /**
     * Receives the parsed list or the busy text through response(Object, int).
     */
    private IBranchAView mIBranchAView;
    private IBranchAModel mIBranchAModel;
    private String TAG = "BranchAPresenterImpl";

    public BranchAPresenterImpl(IBranchAView mIBranchAView) {
        this.mIBranchAView = mIBranchAView;
        this.mIBranchAModel = new BranchAModelImpl();
    }

    /**
     * 获取分支机构列表
     */
    public void selectCommitteeList(String organizationId) {

        Log.e(TAG, "------->获取首页数据");

        // organizationId is sent as given. The call runs on the io thread and the view is updated on
        // the main thread.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .selectCommitteeList(organizationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String str) {

                        Log.e(TAG, "--onNext---41-->获取总的数据:" + str);
                        // Only "101" and "102" are handled; any other code gives the view no
                        // callback.
                        String code = JSONObject.parseObject(str).getString("code");
                        if(code.equals("101")){
                            // The entire response body, code field included, is mapped onto
                            // BranchEntity.
                            BranchEntity mBranchEntity = JSON.parseObject(str,BranchEntity.class);
                            mIBranchAView.response(mBranchEntity,1);
                        }else if(code.equals("102")){
                            mIBranchAView.response("系统繁忙~",102);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged here; the view receives no response call on
                        // this path.
                        Log.e(TAG, "--onError----->" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }
}
