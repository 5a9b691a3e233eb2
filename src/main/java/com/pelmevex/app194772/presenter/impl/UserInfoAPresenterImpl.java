/*
 * Loads and edits the member's personal information for the profile screen. getMemberInfo fetches
 * the profile and hands the view a MemberInfoBean with flag 1, while perfectMemberInfo sends the
 * edited fields and reports success with flag 2. Both calls run on an IO thread through the shared
 * Retrofit service and deliver on the main thread, so every view call here happens on the UI
 * thread.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.model.impl.UserInfoAModelImpl;
import com.pelmevex.app194772.model.inter.IUserInfoAModel;
import com.pelmevex.app194772.presenter.inter.IUserInfoAPresenter;
import com.pelmevex.app194772.view.inter.IUserInfoAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人信息Presenter
 */

public class UserInfoAPresenterImpl implements IUserInfoAPresenter {
    private String TAG = UserInfoAPresenterImpl.class.getSimpleName();
    private IUserInfoAView mIUserInfoAView;
    private IUserInfoAModel mIUserInfoAModel;

    public UserInfoAPresenterImpl(IUserInfoAView mIUserInfoAView) {
        this.mIUserInfoAView = mIUserInfoAView;
        mIUserInfoAModel = new UserInfoAModelImpl();
    }

    @Override
    public void getMemberInfo() {
        Log.e(TAG,"------->个人信息获取个人信息");
        // The request starts only on subscribe; the IO scheduler keeps network work off the main
        // thread, and observeOn moves the callbacks back so the view may update widgets.
        RetrofitHelper.getInstance().getRetrofitService().getMemberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String message) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + message);
                        // The second log passes the received string through fastjson
                        // serialization, which prints it as a quoted, escaped JSON string.
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + JSON.toJSONString(message));
                        // Code "101" leads to the memberInfo entry being re-read from a fresh
                        // parse of the reply and bound to UserEntity.MemberInfoBean; "102" yields
                        // the busy text, and any other code yields no view call.
                        String code = JSONObject.parseObject(message).getString("code");
                        if(code.equals("101")){
                            String memberInfo = JSONObject.parseObject(message).getString("memberInfo");
                            UserEntity.MemberInfoBean memberInfoBean = JSON.parseObject(memberInfo, UserEntity.MemberInfoBean.class);
                            mIUserInfoAView.response(memberInfoBean,1);
                        }else if(code.equals("102")){
                            mIUserInfoAView.response("系统繁忙~",102);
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

    /**
     * Edits the profile, including photo and introduction, through perfectMemberInfo2 rather than
     * the first-login perfectMemberInfo.
     */
    @Override
    public void perfectMemberInfo(String iconPath, String name, String sex, String birthday, String company, String position, String photo, String introduction) {
        Log.e(TAG,"------->修改个人信息");
        // The eight arguments are forwarded unchanged in declared order, and no field is checked
        // here before the request is built.
        RetrofitHelper.getInstance().getRetrofitService().perfectMemberInfo2(iconPath,name,sex,birthday,company,position,photo,introduction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String message) {
                        Log.e(TAG, "--onNext---41-->修改个人信息:" + message);
                        // Code "101" answers with the success text and flag 2, keeping it apart
                        // from the profile flag 1 in the shared response method; codes other than
                        // "101" and "102" produce no callback.
                        String code = JSONObject.parseObject(message).getString("code");
                        if(code.equals("101")){
                            mIUserInfoAView.response("成功",2);
                        }else if(code.equals("102")){
                            mIUserInfoAView.response("系统繁忙~",102);
                        }
                    }

                    // A failed request reaches the view as the busy text with flag 102, as a
                    // refusal does.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->getSmsCode" + e);
                        mIUserInfoAView.response("系统繁忙~",102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->getSmsCode");
                    }
                });
    }
}
