/*
 * Fetches pages of the activity review list through selectActivityAuditList and hands them to the
 * view as parsed MyActivityEntity objects. Both methods send the same request with the given page
 * size and number, run it on the IO scheduler and call back on the main thread. Code 101 parses
 * the body into the entity and sends it with tag 1 from selectActivityAuditList or tag 2 from
 * loadDataList. Code 102 sends a busy message with tag 102. Other codes and all request errors
 * give the view no call, only a log line.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.MyActivityEntity;
import com.pelmevex.app194772.model.impl.MyAModelImpl;
import com.pelmevex.app194772.model.inter.IMyAModel;
import com.pelmevex.app194772.presenter.inter.IMyAPresenter;
import com.pelmevex.app194772.view.inter.IMyAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MyAPresenterImpl implements IMyAPresenter {

    private String TAG = "MyAPresenterImpl";
    private IMyAView mIMyAView;
    private IMyAModel mIMyAModel;

    public MyAPresenterImpl(IMyAView iMyAView) {
        this.mIMyAView = iMyAView;
        this.mIMyAModel = new MyAModelImpl();
    }

    /**
     * The page arguments pass through unchecked. Overlapping calls each get their own
     * subscription, so their replies reach the view in arrival order and are not matched to the
     * request that caused them.
     */
    @Override
    public void selectActivityAuditList(int pageSize, int pageNum) {
        Log.e(TAG, "------->获取精彩回顾列表");
        RetrofitHelper.getInstance().getRetrofitService()
                .selectActivityAuditList(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + s);
                        // The body is parsed once to read the code and again into
                        // MyActivityEntity, both on the main thread.
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            MyActivityEntity myActivityEntity = JSON.parseObject(s, MyActivityEntity.class);
                            mIMyAView.response(myActivityEntity, 1);
                        } else if (code.equals("102")) {
                            mIMyAView.response("系统繁忙~", 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors, timeouts included, are only logged; unlike the member
                        // presenters, there is no 1022 timeout tag here.
                        Log.e(TAG, "--onError----->" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

    /**
     * Sends the same request as selectActivityAuditList, but success is tagged 2 so the view can tell a
     * further page from a first page.
     */
    @Override
    public void loadDataList(int pageSize, int pageNum) {
        Log.e(TAG, "------->获取精彩回顾列表加载更多");
        RetrofitHelper.getInstance().getRetrofitService()
                .selectActivityAuditList(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            MyActivityEntity myActivityEntity = JSON.parseObject(s, MyActivityEntity.class);
                            mIMyAView.response(myActivityEntity, 2);
                        } else if (code.equals("102")) {
                            mIMyAView.response("系统繁忙~", 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the first page, a failed further-page request gives the view no
                        // call.
                        Log.e(TAG, "--onError----->" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }
}
