/*
 * Drives the screen that publishes project and funding demands: it fetches the member profile and
 * submits a demand with contact, company, position and description text. Each call goes through
 * the shared Retrofit service on an IO thread and is observed on the main thread. Both end in one
 * view method, whose flag names the case: 1 with a MemberInfoBean, 2 with the success text, 102
 * with the busy text. One commitInfo serves both demand kinds, and the type argument is forwarded
 * to the server as given.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.model.impl.ReleaseXmAndZjAModelImpl;
import com.pelmevex.app194772.model.inter.IReleaseXmAndZjAModel;
import com.pelmevex.app194772.presenter.inter.IReleaseXmAndZjAPresenter;
import com.pelmevex.app194772.view.inter.IReleaseXmAndZjAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 找项目和找资金信息发布Presenter
 */

public class ReleaseXmAndZjAPresenterImpl implements IReleaseXmAndZjAPresenter {
    private String TAG = ReleaseXmAndZjAPresenterImpl.class.getSimpleName();
    private IReleaseXmAndZjAView mIReleaseXmAndZjAView;
    private IReleaseXmAndZjAModel mIReleaseXmAndZjAModel;

    public ReleaseXmAndZjAPresenterImpl(IReleaseXmAndZjAView mIReleaseXmAndZjAView) {
        this.mIReleaseXmAndZjAView = mIReleaseXmAndZjAView;
        mIReleaseXmAndZjAModel = new ReleaseXmAndZjAModelImpl();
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
                        // The second log serializes the already-received string with fastjson, so
                        // it shows the reply as a quoted JSON string with escaped characters
                        // rather than the raw text.
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + JSON.toJSONString(message));
                        // Only "101" and "102" are handled; on "101" the memberInfo entry is taken
                        // as JSON text from a second parse of the reply and bound to
                        // UserEntity.MemberInfoBean.
                        String code = JSONObject.parseObject(message).getString("code");
                        if(code.equals("101")){
                            String memberInfo = JSONObject.parseObject(message).getString("memberInfo");
                            UserEntity.MemberInfoBean memberInfoBean = JSON.parseObject(memberInfo, UserEntity.MemberInfoBean.class);
                            mIReleaseXmAndZjAView.response(memberInfoBean,1);
                        }else if(code.equals("102")){
                            mIReleaseXmAndZjAView.response("系统繁忙~",102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->" + e);
                        // A transport or parsing failure shows the busy text with flag 102,
                        // matching a "102" reply.
                        mIReleaseXmAndZjAView.response("系统繁忙~",102);
                  }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

    @Override
    public void commitInfo(String type, String contactName, String contactPhone, String company, String position, String description) {
        Log.e(TAG,"------->找项目和找资金信息发布");
        // All six strings are forwarded unchanged, in the order saveDemandInfoGzAndZj takes them;
        // the view learns of success only through flag 2.
        RetrofitHelper.getInstance().getRetrofitService().saveDemandInfoGzAndZj(type,contactName,contactPhone,company,position,description)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String message) {
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + message);
                        String code = JSONObject.parseObject(message).getString("code");
                        if(code.equals("101")){
                            mIReleaseXmAndZjAView.response("信息发布成功",2);
                        }else if(code.equals("102")){
                            mIReleaseXmAndZjAView.response("系统繁忙~",102);
                        }
                    }

                    // Errors send the same busy message as a 102 reply.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->" + e);
                        mIReleaseXmAndZjAView.response("系统繁忙~",102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }
}
