/*
 * Fetches and edits the user's collection list for an IMyCollectionAView. Each public method sends
 * one request through the shared RetrofitHelper service. The request runs on the io scheduler, and
 * its callbacks arrive on the Android main thread, where the top-level "code" of the JSON reply is
 * read. Code 101 reaches the view with a tag naming the call it answers: 1 for a first page, 2 for
 * a further page and 3 for a cancelled collection. Code 102 and any request failure send the busy
 * text with 102. The view passed to the constructor is the only state the callbacks share.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.impl.MyCollectionAModelImpl;
import com.pelmevex.app194772.model.inter.IMyCollectionAModel;
import com.pelmevex.app194772.presenter.inter.IMyCollectionAPresenter;
import com.pelmevex.app194772.view.inter.IMyCollectionAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Describe: 我的收藏列表
 */

public class MyCollectionAPresenterImpl implements IMyCollectionAPresenter {

    /**
     * Log tag for every Log.e call made by this presenter and its observers.
     */
    private String TAG = "MyCollectionAPresenterImpl";
    private IMyCollectionAView mIMyCollectionAView;
    private IMyCollectionAModel mIMyCollectionAModel;

    /**
     * The given view receives every response made by the three request methods.
     */
    public MyCollectionAPresenterImpl(IMyCollectionAView mIMyCollectionAView) {
        this.mIMyCollectionAView = mIMyCollectionAView;
        this.mIMyCollectionAModel = new MyCollectionAModelImpl();
    }

    /**
     * Requests one page of collections, passing pageSize and pageNum to selectCollectList
     * unchanged. A 101 reply is handed over as the raw JSON string, so parsing the list is left to
     * the view.
     */
    @Override
    public void selectCollectList(int pageSize, int pageNum) {
        Log.e(TAG, "------->获取收藏列表");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .selectCollectList(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "--onNext---41-->" + "获取收藏列表:" + s);
                        // fastjson parses the reply into a generic object and reads "code" as a
                        // string. Codes other than 101 and 102 lead to no response call at all.
                        String resCode = JSONObject.parseObject(s).getString("code");
                        if (resCode.equals("101")) {
                            // Tag 1 tells the view this string answers the first-page request
                            // rather than loadDataList.
                            mIMyCollectionAView.response(s, 1);
                        } else if (resCode.equals("102")) {
                            mIMyCollectionAView.response("系统繁忙~", 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure reaches the view as the busy text, as a 102 code does.
                        Log.e(TAG, "--onError----->getHomeAllData" + e);
                        mIMyCollectionAView.response("系统繁忙~", 102);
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
        Log.e(TAG, "------->上拉加载收藏更多数据");
        // Sends the same selectCollectList request as the first-page call. Only the success tag,
        // 2, lets the view tell a further page from the first one.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .selectCollectList(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "--onNext---41-->" + "我的收藏列表加载更多:" + s);
                        String resCode = JSONObject.parseObject(s).getString("code");
                        if (resCode.equals("101")) {
                            // Tag 2 separates this page from a first-page reply, which uses tag 1.
                            mIMyCollectionAView.response(s, 2);
                        } else if (resCode.equals("102")) {
                            mIMyCollectionAView.response("系统繁忙~", 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->" + e);
                        // As in selectCollectList, a failed request reaches the view as the busy
                        // text with 102.
                        mIMyCollectionAView.response("系统繁忙~", 102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

    /**
     * 取消收藏
     */

    @Override
    public void cancelCollect(String collectId, String collectType) {
        // collectId and collectType are passed on unchanged to the cancelCollect request.
        Log.e(TAG, "------->取消收藏");
        // The cancel request runs on the io scheduler, and its reply is handled on the main thread
        // like the list requests.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .cancelCollect(collectId, collectType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "--onNext---41-->" + "取消收藏:" + s);
                        String resCode = JSONObject.parseObject(s).getString("code");
                        if (resCode.equals("101")) {
                            // A successful cancel sends an empty string with tag 3. The reply body
                            // is not forwarded, so any change to the shown list is left to the
                            // view.
                            mIMyCollectionAView.response("", 3);
                        } else if (resCode.equals("102")) {
                            mIMyCollectionAView.response("系统繁忙~", 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->" + e);
                        // A failed cancel is reported the same way as a failed list load, using
                        // the busy text and 102.
                        mIMyCollectionAView.response("系统繁忙~", 102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

}
