/*
 * Loads a paged list of news or notices and passes it to IAllianceNoticeAView.
 * getAllianceNoticeData calls the getInformationList endpoint, and loadDataList calls
 * getLoadInformationList, each with pageSize, pageNum and type. A reply with code "101" goes to
 * the view as the raw JSON string, tagged 1 or 2. Code "102" sends a fixed busy message tagged
 * 102. Unlike the activity presenters, nothing here is parsed into an entity, so turning the JSON
 * into objects is left to the view.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.impl.AllianceNoticeAModelImpl;
import com.pelmevex.app194772.model.inter.IAllianceNoticeAModel;
import com.pelmevex.app194772.presenter.inter.IAllianceNoticeAPresenter;
import com.pelmevex.app194772.view.inter.IAllianceNoticeAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class AllianceNoticeAPresenterImpl implements IAllianceNoticeAPresenter{
    /**
     * Set once in the constructor to a new AllianceNoticeAModelImpl; both requests go straight
     * through RetrofitHelper.
     */
    private IAllianceNoticeAModel mIAllianceNoticeAModel;
    /**
     * Gets the raw reply text on the main thread, after observeOn has switched threads.
     */
    private IAllianceNoticeAView mIAllianceNoticeAView;
    private String TAG = "AllianceNoticeAPresenterImpl";
    /**
     * Each presenter gets its own model instance, so presenters share no model state.
     */
    public AllianceNoticeAPresenterImpl(IAllianceNoticeAView mIAllianceNoticeAView){
        this.mIAllianceNoticeAView=mIAllianceNoticeAView;
        this.mIAllianceNoticeAModel=new AllianceNoticeAModelImpl();
    }
    /**
     * First load, using getInformationList. Example: getAllianceNoticeData(10, 1, type) with a
     * reply whose code is "101" ends in view.response(responseString, 1).
     */
    @Override
    public void getAllianceNoticeData(int pageSize,int pageNum,String type) {
        Log.e(TAG, "------->获取新闻或者公告数据");
        // subscribeOn runs the call on the io scheduler, and observeOn delivers onNext on the main
        // thread.
        RetrofitHelper.getInstance().getRetrofitService().getInformationList(pageSize,pageNum,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + response);
                        // The reply is parsed only to read its code; the string itself is what the
                        // view receives.
                        String code = JSONObject.parseObject(response).getString("code");
                        if (code.equals("101")) {
                            // The unparsed JSON goes to the view, which must parse it; tag 1 marks
                            // a first load.
                            mIAllianceNoticeAView.response(response,1);
                        } else if (code.equals("102")) {
                            // Tag 102 comes with a fixed message instead of JSON; any other code
                            // gets no call to the view.
                            mIAllianceNoticeAView.response("系统繁忙~", 102);
                        }
                    }
                    // Failures are only logged; no response reaches the view.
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
     * Load-more path: it calls getLoadInformationList, not getInformationList, and results are
     * tagged 2.
     */
    @Override
    public void loadDataList(int pageSize,int pageNum,String type) {
        Log.e(TAG, "------->上拉加载更多数据");
        // Same threading as the first load: the request runs on io and results arrive on the main
        // thread.
        RetrofitHelper.getInstance().getRetrofitService().getLoadInformationList(pageSize,pageNum,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + response);
                        String code = JSONObject.parseObject(response).getString("code");
                        if (code.equals("101")) {
                            // Tag 2 marks raw JSON for a further page; the view parses it as it
                            // does for tag 1.
                            mIAllianceNoticeAView.response(response,2);
                        } else if (code.equals("102")) {
                            mIAllianceNoticeAView.response("系统繁忙~", 102);
                        }
                    }
                    // A failed load-more is only logged, so the view does not learn of it.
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
