/*
 * Fetches home data and member information from the Retrofit service and hands the parsed results
 * to the view. Each public method builds its request through the RetrofitHelper singleton, runs it
 * on RxJava's IO scheduler and gets the response string back on the Android main thread. The
 * response's "code" field picks the branch. "101" parses the body with fastjson and calls the
 * view's response method with an integer tag that tells the view which request finished. "102"
 * sends a fixed message with tag 102. Three methods call the same member-info endpoint and differ
 * only in the tag they pass, so the view must act on the tag alone. Request failures are only
 * logged.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.HomeAllDataEntity;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.model.impl.HomeFModelImpl;
import com.pelmevex.app194772.model.inter.IHomeFModel;
import com.pelmevex.app194772.presenter.inter.IHomeFPresenter;
import com.pelmevex.app194772.view.inter.IHomeFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class HomeFPresenterImpl implements IHomeFPresenter {
    private String TAG = "HomeFPresenterImpl";
    private IHomeFModel mIHomeFModel;
    /**
     * Receives every result through response(Object, int); because of observeOn, each call into it
     * happens on the main thread.
     */
    private IHomeFView mIHomeFView;

    public HomeFPresenterImpl(IHomeFView mIHomeFView) {
        this.mIHomeFView = mIHomeFView;
        this.mIHomeFModel = new HomeFModelImpl();
    }

    @Override
    public void getHomeAllData() {
        Log.e(TAG, "------->获取首页数据");
        // subscribeOn moves the network call off the main thread, and observeOn brings onNext,
        // onError and onComplete back to it, so the view can update widgets directly from these
        // callbacks.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getHomeTopData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + data);
                        //解析json
                        String code = JSONObject.parseObject(data).getString("code");//返回结果
                         // Only "101" and "102" lead to a view call; any other code returns
                         // without telling the view anything.
                         if (code.equals("101")) {
                            // The whole response body, not a nested field, maps onto
                            // HomeAllDataEntity, which reaches the view with tag 1.
                            HomeAllDataEntity allData= JSON.parseObject(data, HomeAllDataEntity.class);
                            mIHomeFView.response(allData, 1);
                        } else if (code.equals("102")) {
                            mIHomeFView.response("系统繁忙~", 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged and not passed on, so the view gets no callback when
                        // this request fails.
                        Log.e(TAG, "--onError----->" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });

    }

    @Override
    public void isVip() {
        Log.e(TAG, "------->获取用户信息，判断是否用户信息");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getMemberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + data);
                        //解析json
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + JSON.toJSONString(data));
                        String code = JSONObject.parseObject(data).getString("code");//返回结果
                        if (code.equals("101")) {
                            // Unlike the home request, only the nested "memberInfo" object is
                            // mapped, so the body is parsed a second time to extract that field as
                            // a string and then bind it to MemberInfoBean.
                            UserEntity.MemberInfoBean user= JSON.parseObject(JSONObject.parseObject(data).getString("memberInfo"), UserEntity.MemberInfoBean.class);
                            // Tag 999 is what lets the view tell this reply apart from
                            // getUserLevel (tag 3) and getMemberInfo (tag 333), since all three
                            // call the same endpoint and parse the reply the same way.
                            mIHomeFView.response(user, 999);
                        } else if (code.equals("102")) {
                            mIHomeFView.response("系统繁忙~", 102);
                        }
                    }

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

    @Override
    public void getUserLevel() {
        Log.e(TAG, "------->获取用户信息，获取用户等级，进行加入星河会处理操作");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getMemberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + data);
                        //解析json
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + JSON.toJSONString(data));
                        String code = JSONObject.parseObject(data).getString("code");//返回结果
                        if (code.equals("101")) {
                            UserEntity.MemberInfoBean user= JSON.parseObject(JSONObject.parseObject(data).getString("memberInfo"), UserEntity.MemberInfoBean.class);
                            // Same parsing as isVip; only the tag, 3, differs.
                            mIHomeFView.response(user, 3);
                        } else if (code.equals("102")) {
                            mIHomeFView.response("系统繁忙~", 102);
                        }
                    }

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

    @Override
    public void getMemberInfo() {
        Log.e(TAG, "------->获取用户信息，获取用户等级，进行加入星河会处理操作");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getMemberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + data);
                        //解析json
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + JSON.toJSONString(data));
                        String code = JSONObject.parseObject(data).getString("code");//返回结果
                        if (code.equals("101")) {
                            UserEntity.MemberInfoBean user= JSON.parseObject(JSONObject.parseObject(data).getString("memberInfo"), UserEntity.MemberInfoBean.class);
                            // Same parsing as isVip; only the tag, 333, differs.
                            mIHomeFView.response(user, 333);
                        } else if (code.equals("102")) {
                            mIHomeFView.response("系统繁忙~", 102);
                        }
                    }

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
