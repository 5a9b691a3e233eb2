/*
 * Requests member info through the shared getMemberInfo endpoint on the IO pool and delivers the
 * result on the main thread. The reply is parsed twice, once for its code and once for its
 * memberInfo field, and only that field reaches the view. Unlike the member-info calls of the main
 * and MeF presenters, a failed request here still reaches the view.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.model.impl.MemberEquityAModelImpl;
import com.pelmevex.app194772.model.inter.IMemberEquityAModel;
import com.pelmevex.app194772.presenter.inter.IMemberEquityAPresenter;
import com.pelmevex.app194772.view.inter.IMemberEquityAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MemberEquityAPresenterImpl implements IMemberEquityAPresenter {
    private String TAG = "MemberEquityAPresenterImpl";
    private IMemberEquityAView mIMemberEquityAView;
    private IMemberEquityAModel mIMemberEquityAModel;

    public MemberEquityAPresenterImpl(IMemberEquityAView iMemberEquityAView){
        mIMemberEquityAView = iMemberEquityAView;
        mIMemberEquityAModel = new MemberEquityAModelImpl();
    }

    /**
     * Uses the getMemberInfo endpoint, as the member-info calls elsewhere do. On code 101 the
     * "memberInfo" field is sent with tag 1. On 102, or when the request fails, a busy message is
     * sent with tag 102. Other codes produce no call.
     */
    @Override
    public void getUesrStatus() {
        Log.e(TAG,"------->获取用户信息，权益判断用户审核状态");
        // A fresh request starts on each call, so two quick calls give two tag-1 results, each
        // from its own reply.
        RetrofitHelper.getInstance().getRetrofitService().getMemberInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        Log.e(TAG,"--onNext---41-->用户权益判断用户审核状态:"+value);
                        // The second log passes the String through toJSONString, so it shows the
                        // same body in quotes with its inner quotes escaped.
                        Log.e(TAG,"--onNext---41-->用户权益判断用户审核状态:"+ JSON.toJSONString(value));
                        String code = JSONObject.parseObject(value).getString("code");
                        if(code.equals("101")){

                            // The body is parsed a second time to take the text of memberInfo,
                            // which becomes the bean; the rest of the reply is dropped.
                            UserEntity.MemberInfoBean memberInfoBean = JSON.parseObject(JSONObject.parseObject(value).getString("memberInfo"),UserEntity.MemberInfoBean.class);
                            mIMemberEquityAView.response(memberInfoBean,1);

                        }else if(code.equals("102")){

                            mIMemberEquityAView.response("系统繁忙~",102);

                        }
                    }

                    // A failed request sends the busy message with tag 102.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"--onError----->"+e);
                        mIMemberEquityAView.response("系统繁忙~",102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"--onComplete----->");
                    }
                });
    }
}
