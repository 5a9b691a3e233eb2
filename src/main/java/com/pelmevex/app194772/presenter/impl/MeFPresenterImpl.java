/*
 * Loads member info and member-fee data for its view, each through its own request on the IO pool
 * with callbacks on the main thread. Member info arrives as a parsed MemberInfoBean under tag 1.
 * The fee reply is passed on as the raw body string under tag 2, which leaves its parsing to the
 * view. Code 102 in either reply yields the busy message with tag 102, while other codes and
 * failures reach the view with nothing.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.model.impl.MeFModelImpl;
import com.pelmevex.app194772.model.inter.IMeFModel;
import com.pelmevex.app194772.presenter.inter.IMeFPresenter;
import com.pelmevex.app194772.view.inter.IMeFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MeFPresenterImpl implements IMeFPresenter {
    private String TAG = "MeFPresenterImpl";
    private IMeFView mIMeFView;
    private IMeFModel mIMeFModel;

    public MeFPresenterImpl(IMeFView iMeFView){
        mIMeFView = iMeFView;
        mIMeFModel = new MeFModelImpl();
    }

    @Override
    public void getMemberInfo() {
        Log.e(TAG,"------->获取用户基本信息");
        // Same endpoint and parsing as the main screen's member-info call, but the bean goes out
        // with tag 1 here, since the fee result uses tag 2.
        RetrofitHelper.getInstance().getRetrofitService().getMemberInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        Log.e(TAG,"--onNext---41-->获取用户基本信息:"+value);
                        Log.e(TAG,"--onNext---41-->获取用户基本信息:"+ JSON.toJSONString(value));
                        String code = JSONObject.parseObject(value).getString("code");
                        if(code.equals("101")){

                            UserEntity.MemberInfoBean memberInfoBean = JSON.parseObject(JSONObject.parseObject(value).getString("memberInfo"),UserEntity.MemberInfoBean.class);
                            mIMeFView.response(memberInfoBean,1);

                        }else if(code.equals("102")){

                            mIMeFView.response("系统繁忙~",102);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed member-info or fee request is only logged, so the view gets no
                        // response call.
                        Log.e(TAG,"--onError----->"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"--onComplete----->");
                    }
                });
    }

    @Override
    public void getMemberFee() {
        Log.e(TAG,"------->获取续费弹窗信息");
        // Runs independently of getMemberInfo, so both may be in flight at once and their results
        // can arrive in either order, told apart only by tag.
        RetrofitHelper.getInstance().getRetrofitService().getMemberFee()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        Log.e(TAG,"--onNext---41-->获取用户基本信息:"+value);
                        Log.e(TAG,"--onNext---41-->获取用户基本信息:"+ JSON.toJSONString(value));
                        String code = JSONObject.parseObject(value).getString("code");
                        if(code.equals("101")){

                            // The fee body goes to the view as the raw string, code field
                            // included, so the view must parse the fee fields itself.
                            mIMeFView.response(value,2);

                        }else if(code.equals("102")){

                            mIMeFView.response("系统繁忙~",102);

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
