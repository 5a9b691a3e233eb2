/*
 * Loads the user's join records page by page for an IMyJoinInAView through the memberJoin request.
 * A 101 reply is parsed with fastjson into a MyJoinInEntity before it reaches the view, tagged 1
 * for the first page and 2 for later pages. Code 102 sends the busy text with 102. Both calls
 * subscribe on the io scheduler and deliver results on the main thread. Other codes and request
 * failures only reach the log.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.MyJoinInEntity;
import com.pelmevex.app194772.model.impl.MyJoinInAModelImpl;
import com.pelmevex.app194772.model.inter.IMyJoinInAModel;
import com.pelmevex.app194772.presenter.inter.IMyJoinInAPresenter;
import com.pelmevex.app194772.view.inter.IMyJoinInAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Describe: 我的加盟列表
 */

public class MyJoinInAPresenterImpl implements IMyJoinInAPresenter {

    /**
     * This log tag has the same value as the collection presenter's, so messages from both
     * presenters appear under one tag.
     */
    private String TAG = "MyCollectionAPresenterImpl";
    private IMyJoinInAView mIMyJoinInAView;
    private IMyJoinInAModel mIMyJoinInAModel;

    /**
     * The given view receives every entity or busy-text response made by this presenter.
     */
    public MyJoinInAPresenterImpl(IMyJoinInAView mIMyJoinInAView) {
        this.mIMyJoinInAView = mIMyJoinInAView;
        this.mIMyJoinInAModel = new MyJoinInAModelImpl();
    }

    /**
     * Requests the first page through memberJoin with pageSize and pageNum passed through as
     * given.
     */
    @Override
    public void selectMemberJoinList(int pageSize, int pageNum) {
        Log.e(TAG, "------->获取我的加盟列表");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .memberJoin(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "--onNext---41-->" + "获取我的加盟列表:" + s);
                        // The reply string is parsed twice. It is parsed once as a generic
                        // JSONObject to read "code", then again into MyJoinInEntity when the code
                        // is 101.
                        String resCode = JSONObject.parseObject(s).getString("code");
                        if (resCode.equals("101")) {
                            MyJoinInEntity myJoinInEntity = JSON.parseObject(s, MyJoinInEntity.class);
                            // The view receives a typed entity here, not the raw string, with tag
                            // 1 for the first page.
                            mIMyJoinInAView.response(myJoinInEntity, 1);
                        } else if (resCode.equals("102")) {
                            mIMyJoinInAView.response("系统繁忙~", 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is logged only; no response call is made.
                        Log.e(TAG, "--onError----->getHomeAllData" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->getHomeAllData");
                    }
                });
    }

    /**
     * 上拉加载
     */
    @Override
    public void loadDataList(int pageSize, int pageNum) {
        // Same memberJoin request as selectMemberJoinList; tag 2 marks pull-up loading.
        Log.e(TAG, "------->上拉加载我的加盟更多数据");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .memberJoin(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "--onNext---41-->" + "我的加盟列表加载更多:" + s);
                        String resCode = JSONObject.parseObject(s).getString("code");
                        // The code check is the same as in the first-page handler, and a matching
                        // reply is parsed again into MyJoinInEntity.
                        if (resCode.equals("101")) {
                            MyJoinInEntity myJoinInEntity = JSON.parseObject(s, MyJoinInEntity.class);
                            // Tag 2 lets the view tell a further page from the first-page result.
                            mIMyJoinInAView.response(myJoinInEntity, 2);
                        } else if (resCode.equals("102")) {
                            mIMyJoinInAView.response("系统繁忙~", 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the first page, a failure here is only logged.
                        Log.e(TAG, "--onError----->" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

}
