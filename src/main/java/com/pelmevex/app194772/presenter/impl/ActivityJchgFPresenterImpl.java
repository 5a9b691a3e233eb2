/*
 * Fetches a list from the selectJchgList endpoint and passes it to IActivityJchgFView.
 * selectActivityList and loadDataList send the identical request with the caller's pageSize,
 * pageNum and type. They differ only in the tag given to the view: 1 for the first page, 2 for a
 * further page. Requests run on the io scheduler and replies are handled on the main thread. There
 * code "101" hands over a parsed GgAndZxEntity, and code "102" hands over a fixed busy message
 * tagged 102.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.GgAndZxEntity;
import com.pelmevex.app194772.model.impl.ActivityJchgFModelImpl;
import com.pelmevex.app194772.model.inter.IActivityJchgFModel;
import com.pelmevex.app194772.presenter.inter.IActivityJchgFPresenter;
import com.pelmevex.app194772.view.inter.IActivityJchgFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class ActivityJchgFPresenterImpl implements IActivityJchgFPresenter{
    /**
     * Set once in the constructor to a new ActivityJchgFModelImpl; requests go straight through
     * RetrofitHelper.
     */
    private IActivityJchgFModel mIActivityJchgFModel;
    /**
     * Gets all results on the main thread, after observeOn has switched threads.
     */
    private IActivityJchgFView mIActivityJchgFView;
    private String TAG = "ActivityJchgFPresenterImpl";
    /**
     * Stores the view and builds a fresh model, so each presenter owns its own model instance.
     */
    public ActivityJchgFPresenterImpl(IActivityJchgFView mIActivityJchgFView){
        this.mIActivityJchgFView=mIActivityJchgFView;
        this.mIActivityJchgFModel=new ActivityJchgFModelImpl();
    }

    /**
     * First-page load. Example: selectActivityList(10, 1, type) with a reply whose code is "101"
     * ends in view.response(entity, 1).
     */
    @Override
    public void selectActivityList(int pageSize,int pageNum,String type) {
        Log.e(TAG, "------->获取精彩回顾列表");
        // The io scheduler keeps the call off the main thread; observeOn returns results to it so
        // the view can update directly.
        RetrofitHelper.getInstance().getRetrofitService().selectJchgList(pageSize,pageNum,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + response);
                        // The code field is read from a loose parse first; the full GgAndZxEntity
                        // parse happens only on success.
                        String code = JSONObject.parseObject(response).getString("code");
                        // Any code other than "101" or "102" is ignored, and the view gets no
                        // call.
                        if (code.equals("101")) {
                            GgAndZxEntity json = JSON.parseObject(response, GgAndZxEntity.class);
                            mIActivityJchgFView.response(json,1);
                        } else if (code.equals("102")) {
                            // A busy reply carries 102 as its tag and a text message in place of
                            // an entity.
                            mIActivityJchgFView.response("系统繁忙~", 102);
                        }
                    }

                    // Failures are only logged; the view receives nothing.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->" + e);
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }
    /**
     * Same request as the first load, with the caller advancing pageNum, for example from 1 to 2;
     * rows come back tagged 2.
     */
    @Override
    public void loadDataList(int pageSize,int pageNum,String type) {
        Log.e(TAG, "------->获取精彩回顾列表加载更多");
        RetrofitHelper.getInstance().getRetrofitService().selectJchgList(pageSize,pageNum,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + response);
                        String code = JSONObject.parseObject(response).getString("code");
                        // The success test is the same as in selectActivityList.
                        if (code.equals("101")) {
                            GgAndZxEntity json = JSON.parseObject(response, GgAndZxEntity.class);
                            // Tag 2 tells the view these rows are a further page.
                            mIActivityJchgFView.response(json,2);
                        } else if (code.equals("102")) {
                            mIActivityJchgFView.response("系统繁忙~", 102);
                        }
                    }

                    // A failed further page is only logged, so the view does not learn of it.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->" + e);
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }


}
