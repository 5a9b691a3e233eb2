/*
 * Handles the job-seeking publish screen: it loads the member's profile and submits a job demand,
 * each through the shared Retrofit service. Both calls run on an IO thread, come back on the main
 * thread and report to the same view method. The flag passed with each result tells the view which
 * call answered: 1 carries a member-info object, 2 the publish success text and 102 the busy text.
 * The two calls share no state here and can be made in any order.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.model.impl.ReleaseGzAModelImpl;
import com.pelmevex.app194772.model.inter.IReleaseGzAModel;
import com.pelmevex.app194772.presenter.inter.IReleaseGzAPresenter;
import com.pelmevex.app194772.view.inter.IReleaseGzAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 找工作信息发布Presenter
 */

public class ReleaseGzAPresenterImpl implements IReleaseGzAPresenter {
    private String TAG = ReleaseGzAPresenterImpl.class.getSimpleName();
    private IReleaseGzAView mIReleaseGzAView;
    private IReleaseGzAModel mIReleaseGzAModel;

    public ReleaseGzAPresenterImpl(IReleaseGzAView mIReleaseGzAView) {
        this.mIReleaseGzAView = mIReleaseGzAView;
        mIReleaseGzAModel = new ReleaseGzAModelImpl();
    }

    @Override
    public void getMemberInfo() {
        Log.e(TAG,"------->获取用户信息");
        RetrofitHelper.getInstance().getRetrofitService().getMemberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String message) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + message);
                        // Code "101" means the reply also holds a memberInfo entry; the reply is
                        // parsed again, that entry is pulled out as JSON text and mapped onto
                        // UserEntity.MemberInfoBean, so the view gets a typed object rather than a
                        // string. Any code other than "101" or "102" sends nothing to the view.
                        String code = JSONObject.parseObject(message).getString("code");
                        if(code.equals("101")){
                            String memberInfo = JSONObject.parseObject(message).getString("memberInfo");
                            UserEntity.MemberInfoBean memberInfoBean = JSON.parseObject(memberInfo, UserEntity.MemberInfoBean.class);
                            mIReleaseGzAView.response(memberInfoBean,1);
                        }else if(code.equals("102")){
                            mIReleaseGzAView.response("系统繁忙~",102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->" + e);
                        // A failed request reaches the view as the same busy text and flag 102 as
                        // a server refusal, so the view cannot tell the two apart.
                        mIReleaseGzAView.response("系统繁忙~",102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

    @Override
    public void commitInfo(String type, String contactName, String contactPhone, String email) {
        Log.e(TAG,"------->找工作信息发布");
        // The four arguments go straight to saveDemandInfoGz in this order without checks; a "101"
        // reply produces flag 2, distinct from the profile flag 1.
        RetrofitHelper.getInstance().getRetrofitService().saveDemandInfoGz(type,contactName,contactPhone,email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String message) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + message);
                        String code = JSONObject.parseObject(message).getString("code");
                        if(code.equals("101")){
                            mIReleaseGzAView.response("信息发布成功",2);
                        }else if(code.equals("102")){
                            mIReleaseGzAView.response("系统繁忙~",102);
                        }
                    }

                    // Errors send the same busy message as a 102 reply.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->" + e);
                        mIReleaseGzAView.response("系统繁忙~",102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }
}
