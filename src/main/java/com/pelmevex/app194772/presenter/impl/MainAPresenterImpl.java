/*
 * Fetches upgrade info for an app type and the member's basic info for its view, each through a
 * request on the IO pool with callbacks on the main thread. Each reply is parsed as JSON and
 * branched on its code field. On 101 a named sub-field is parsed again into an entity and sent
 * with its own tag: 202 for upgrade info and 2 for member info. Code 102 sends the busy message
 * with tag 102, other codes send nothing, and failures are only logged.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.UpdateInfoEntity;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.model.impl.MainAModelImpl;
import com.pelmevex.app194772.model.inter.IMainAModel;
import com.pelmevex.app194772.presenter.inter.IMainAPresenter;
import com.pelmevex.app194772.view.inter.IMainAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MainAPresenterImpl implements IMainAPresenter {
    private String TAG = "MainAPresenterImpl";
    private IMainAView mIMainAView;
    private IMainAModel mIMainAModel;

    public MainAPresenterImpl(IMainAView iMainAView){
        mIMainAView = iMainAView;
        mIMainAModel = new MainAModelImpl();
    }

    @Override
    public void getUpgradeVersionInfo(String appType) {
        Log.e(TAG,"------->获取升级信息");
        // Each call opens a fresh request, so two calls give two results to the view.
        RetrofitHelper.getInstance().getRetrofitService().getUpgradeVersionInfo(appType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        Log.e(TAG,"--onNext---41-->获取升级信息:"+value);
                        String code = JSONObject.parseObject(value).getString("code");
                        if(code.equals("101")){

                            // The body is parsed again to pull out the text of data, and only that
                            // text becomes UpdateInfoEntity, so the update fields must sit under
                            // the data key.
                            UpdateInfoEntity updateInfoEntity = JSON.parseObject(JSONObject.parseObject(value).getString("data"),UpdateInfoEntity.class);
                            mIMainAView.response(updateInfoEntity,202);

                        }else if(code.equals("102")){

                            mIMainAView.response("系统繁忙~",102);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged; the view gets no response call.
                        Log.e(TAG,"--onError----->"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"--onComplete----->");
                    }
                });
    }

    @Override
    public void getMemberInfo() {
        Log.e(TAG,"------->获取用户基本信息");
        RetrofitHelper.getInstance().getRetrofitService().getMemberInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        Log.e(TAG,"--onNext---41-->获取用户基本信息:"+value);
                        // Calling toJSONString on a String logs the same body wrapped in quotes,
                        // with its inner quotes escaped.
                        Log.e(TAG,"--onNext---41-->获取用户基本信息:"+ JSON.toJSONString(value));
                        String code = JSONObject.parseObject(value).getString("code");
                        if(code.equals("101")){

                            // Only the memberInfo field is kept, mapped onto the nested
                            // MemberInfoBean; the rest of the reply is dropped.
                            UserEntity.MemberInfoBean memberInfoBean = JSON.parseObject(JSONObject.parseObject(value).getString("memberInfo"),UserEntity.MemberInfoBean.class);
                            mIMainAView.response(memberInfoBean,2);

                        }else if(code.equals("102")){

                            mIMainAView.response("系统繁忙~",102);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"--onError----->"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"--onComplete----->");
                    }
                });
    }
}
