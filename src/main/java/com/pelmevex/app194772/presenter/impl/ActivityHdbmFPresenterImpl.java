/*
 * Fetches a paged list from the selectJchgList endpoint and passes it to IActivityHdbmFView.
 * selectActivityList, loadDataList and refreshActivityList each send that same request with the
 * caller's pageSize, pageNum and type. They differ only in the tag they pass to the view: 1, 2 or
 * 3. Each request runs on the RxJava io scheduler, and its reply is handled on the Android main
 * thread. There the JSON "code" field decides between a parsed GgAndZxEntity and a fixed busy
 * message tagged 102. All three methods share the one view reference set in the constructor.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.GgAndZxEntity;
import com.pelmevex.app194772.model.impl.ActivityHdbmFModelImpl;
import com.pelmevex.app194772.model.inter.IActivityHdbmFModel;
import com.pelmevex.app194772.presenter.inter.IActivityHdbmFPresenter;
import com.pelmevex.app194772.view.inter.IActivityHdbmFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class ActivityHdbmFPresenterImpl implements IActivityHdbmFPresenter{
    /**
     * Set once in the constructor to a new ActivityHdbmFModelImpl; the request methods below call
     * RetrofitHelper directly.
     */
    private IActivityHdbmFModel mIActivityHdbmFModel;
    /**
     * Gets every result on the main thread, because observeOn switches threads before onNext runs.
     */
    private IActivityHdbmFView mIActivityHdbmFView;
    /**
     * Tag for every log line in this class, all written at error level.
     */
    private String TAG = "ActivityHdbmFPresenterImpl";
    /**
     * Each presenter makes its own model instance, so presenters share no model state.
     */
    public ActivityHdbmFPresenterImpl(IActivityHdbmFView mIActivityHdbmFView){
        this.mIActivityHdbmFView=mIActivityHdbmFView;
        this.mIActivityHdbmFModel=new ActivityHdbmFModelImpl();
    }

    /**
     * Loads the first page; results reach the view tagged 1. Example: selectActivityList(10, 1,
     * type) with a reply whose code is "101" ends in view.response(entity, 1).
     */
    @Override
    public void selectActivityList(int pageSize,int pageNum,String type) {
        Log.e(TAG, "------->获取活动报名列表");
        // subscribeOn moves the network call off the caller's thread, and observeOn brings onNext
        // back to the main thread so the view can be updated directly.
        RetrofitHelper.getInstance().getRetrofitService().selectJchgList(pageSize,pageNum,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + response);
                        // The reply is parsed twice: first loosely, only to read the code field,
                        // then fully into GgAndZxEntity once the code shows success.
                        String code = JSONObject.parseObject(response).getString("code");
                        // Only "101" and "102" are handled; with any other code, onNext returns
                        // and the view gets no call.
                        if (code.equals("101")) {
                            GgAndZxEntity json = JSON.parseObject(response, GgAndZxEntity.class);
                            // Tag 1 lets the view tell a first load from a further page (2) or a
                            // refresh (3).
                            mIActivityHdbmFView.response(json,1);
                        } else if (code.equals("102")) {
                            // Here the tag is 102 itself and the first argument is a fixed message
                            // rather than an entity, so the view has to tell the two kinds apart
                            // by the tag.
                            mIActivityHdbmFView.response("系统繁忙~", 102);
                        }
                    }

                    // Network and parse failures land here and are only logged; the view gets no
                    // response call.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->" + e);
                    }
                    // Runs after a successful onNext and only logs.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }
    /**
     * Sends the same request as selectActivityList. The caller passes the next pageNum, for
     * example 2 after page 1, and results come back tagged 2 to mark a further page.
     */
    @Override
    public void loadDataList(int pageSize,int pageNum,String type) {
        Log.e(TAG, "------->获取精彩活动报名列表加载更多");
        RetrofitHelper.getInstance().getRetrofitService().selectJchgList(pageSize,pageNum,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + response);
                        String code = JSONObject.parseObject(response).getString("code");
                        // Same success test as the first load; only the tag passed on below
                        // differs.
                        if (code.equals("101")) {
                            GgAndZxEntity json = JSON.parseObject(response, GgAndZxEntity.class);
                            // Tag 2 marks these rows as a further page of the list already loaded.
                            mIActivityHdbmFView.response(json,2);
                        } else if (code.equals("102")) {
                            mIActivityHdbmFView.response("系统繁忙~", 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed further page is only logged; the view gets no call, so it
                        // learns nothing of the failure.
                        Log.e(TAG, "--onError----->" + e);
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }
    /**
     * Refresh path: the same endpoint and arguments, but tagged 3, so the view can tell a refresh
     * from a first load or a further page.
     */
    @Override
    public void refreshActivityList(int pageSize,int pageNum,String type) {
        Log.e(TAG, "------->数据刷新");
        RetrofitHelper.getInstance().getRetrofitService().selectJchgList(pageSize,pageNum,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + response);
                        String code = JSONObject.parseObject(response).getString("code");
                        if (code.equals("101")) {
                            GgAndZxEntity json = JSON.parseObject(response, GgAndZxEntity.class);
                            // Tag 3 appears only in this method, in the refresh path.
                            mIActivityHdbmFView.response(json,3);
                        } else if (code.equals("102")) {
                            mIActivityHdbmFView.response("系统繁忙~", 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the other two methods, a failure is logged and nothing is sent to
                        // the view.
                        Log.e(TAG, "--onError----->" + e);
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }
}
