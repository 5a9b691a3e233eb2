/*
 * Loads pages of the recommend list for the invite screen and passes each parsed page to the view.
 * getRecommendList and loadRecommendList send the same request with the caller's pageSize and
 * pageNum. They differ only in the tag given to the view, 1 for getRecommendList and 2 for
 * loadRecommendList, so the view can tell which of the two calls a page answers. Responses arrive
 * on the main thread. Code "101" maps the whole body to InviteFriendEntity, "102" sends a fixed
 * message with tag 102, and request failures are only logged.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.InviteFriendEntity;
import com.pelmevex.app194772.model.impl.InviteFriendsAModelImpl;
import com.pelmevex.app194772.model.inter.IInviteFriendsAModel;
import com.pelmevex.app194772.presenter.inter.IInviteFriendsAPresenter;
import com.pelmevex.app194772.view.inter.IInviteFriendsAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class InviteFriendsAPresenterImpl implements IInviteFriendsAPresenter {
    private IInviteFriendsAModel mIInviteFriendsAModel;
    /**
     * Receives each page or message; every call arrives on the main thread.
     */
    private IInviteFriendsAView mIInviteFriendsAView;
    private String TAG = "DemandInfoAPresenterImpl";
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";


    public InviteFriendsAPresenterImpl(IInviteFriendsAView mIInviteFriendsAView) {
        this.mIInviteFriendsAView = mIInviteFriendsAView;
        this.mIInviteFriendsAModel = new InviteFriendsAModelImpl();
    }

    @Override
    public void getRecommendList(int pageSize,int pageNum) {
        Log.e(TAG, "------->获取邀请朋友列表");
        // The parameters go to the service in the order they are received, pageSize first and then
        // pageNum, so a caller that swaps them asks for the wrong page.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getRecommendList(pageSize,pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "--onNext---41-->获取邀请朋友列表:" + data);
                        //解析json
                        String code = JSONObject.parseObject(data).getString("code");//返回结果
                        // Any code other than "101" or "102" produces no view call, and neither
                        // does a failed request, which only logs in onError.
                        if (code.equals("101")) {
                            InviteFriendEntity allData = JSON.parseObject(data, InviteFriendEntity.class);
                            // Tag 1 marks the result of getRecommendList.
                            mIInviteFriendsAView.response(allData, 1);
                        } else if (code.equals("102")) {
                            mIInviteFriendsAView.response("系统繁忙~", 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged without notifying the view, so a screen waiting on
                        // this page gets no callback.
                        Log.e(TAG, "--onError----->getHomeAllData" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->getHomeAllData");
                    }
                });
    }

    @Override
    public void loadRecommendList(int pageSize,int pageNum) {
        Log.e(TAG, "------->获取邀请朋友列表");
        // Same request and parsing as getRecommendList.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getRecommendList(pageSize,pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "--onNext---41-->获取邀请朋友加载更多:" + data);
                        //解析json
                        String code = JSONObject.parseObject(data).getString("code");//返回结果
                        if (code.equals("101")) {
                            InviteFriendEntity allData = JSON.parseObject(data, InviteFriendEntity.class);
                            // Tag 2 is the only thing that separates this reply from
                            // getRecommendList's tag 1.
                            mIInviteFriendsAView.response(allData, 2);
                        } else if (code.equals("102")) {
                            mIInviteFriendsAView.response("系统繁忙~", 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->getHomeAllData" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->getHomeAllData");
                    }
                });
    }
}
