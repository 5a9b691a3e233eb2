/*
 * Backs event signup: it loads the member profile to fill the form and creates an activity order
 * from the entered details. Both requests use the shared Retrofit service, run on an IO thread and
 * return on the main thread to the single view response method. The flag sent with each result
 * tells the view what the object is: 1 a MemberInfoBean, 2 an ActivityOrderEntity, 102 the busy
 * text.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.ActivityOrderEntity;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.model.impl.SignUpAModelImpl;
import com.pelmevex.app194772.model.inter.ISignUpAModel;
import com.pelmevex.app194772.presenter.inter.ISignUpAPresenter;
import com.pelmevex.app194772.view.inter.ISignUpAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 活动报名Presenter
 */

public class SignUpAPresenterImpl implements ISignUpAPresenter {
    private String TAG = SignUpAPresenterImpl.class.getSimpleName();
    private ISignUpAView mISignUpAView;
    private ISignUpAModel mISignUpAModel;

    public SignUpAPresenterImpl(ISignUpAView mISignUpAView) {
        this.mISignUpAView = mISignUpAView;
        mISignUpAModel = new SignUpAModelImpl();
    }

    @Override
    public void getMemberInfo() {
        Log.e(TAG,"------->活动报名获取个人信息");
        RetrofitHelper.getInstance().getRetrofitService().getMemberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String message) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + message);
                        // Logs the reply a second time as fastjson serializes a String, so it
                        // appears quoted and escaped.
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + JSON.toJSONString(message));
                        String code = JSONObject.parseObject(message).getString("code");
                        // On "101" the memberInfo entry is extracted as JSON text and bound to
                        // UserEntity.MemberInfoBean; codes other than "101" and "102" send nothing
                        // to the view.
                        if(code.equals("101")){
                            String memberInfo = JSONObject.parseObject(message).getString("memberInfo");
                            UserEntity.MemberInfoBean memberInfoBean = JSON.parseObject(memberInfo, UserEntity.MemberInfoBean.class);
                            mISignUpAView.response(memberInfoBean,1);
                        }else if(code.equals("102")){
                            mISignUpAView.response("系统繁忙~",102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->" + e);
                        // Any failure, including a network error, gives the view the busy text
                        // with flag 102.
                        mISignUpAView.response("系统繁忙~",102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

    @Override
    public void createActivityOrder(String name, String company, String position, String orderSource, String activityId, String remarks) {
        Log.e(TAG,"------->活动报名");
        // This log uses the tag "impl" instead of TAG and prints only the name and activity id of
        // the six arguments.
        Log.e("impl","------->活动报名参数打印"+name+","+activityId);
        // Arguments are forwarded in the order createActivityOrder declares them; orderSource and
        // activityId go to the server as given.
        RetrofitHelper.getInstance().getRetrofitService().createActivityOrder(name,company,position,orderSource,activityId,remarks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String message) {
                        Log.e(TAG, "--onNext---41-->活动报名:" + message);
                        Log.e(TAG, "--onNext---41-->活动报名:" + JSON.toJSONString(message));
                        String code = JSONObject.parseObject(message).getString("code");
                        if(code.equals("101")){
                            // Unlike the profile call, the whole reply, not a nested entry, is
                            // mapped onto ActivityOrderEntity, so its fields come from the top
                            // level of the JSON that also holds the code.
                            ActivityOrderEntity activityOrderEntity = JSON.parseObject(message, ActivityOrderEntity.class);
                            mISignUpAView.response(activityOrderEntity,2);
                        }else if(code.equals("102")){
                            mISignUpAView.response("系统繁忙~",102);
                        }
                    }

                    // Errors send the same busy message as a 102 reply, so a signup that fails in
                    // transit is shown as failed.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->" + e);
                        mISignUpAView.response("系统繁忙~",102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }
}
