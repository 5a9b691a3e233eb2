/*
 * Drives the apply-for-director screen through three independent network requests, each reporting
 * back through the view's single response(Object, int) callback. Every request subscribes on the
 * io scheduler and observes on the Android main thread, so the observers touch the view on the
 * main thread. The integer tells the view how to read the object: 1 is a MemberInfoBean, 2 a
 * XiaLaEntity, 3 the new order number as a String, and 102 the busy text "系统繁忙~". The calls share
 * no state, so the code sets no order among them.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.model.entity.XiaLaEntity;
import com.pelmevex.app194772.model.impl.ApplyDirectorAModelImpl;
import com.pelmevex.app194772.model.inter.IApplyDirectorAModel;
import com.pelmevex.app194772.presenter.inter.IApplyDirectorAPresenter;
import com.pelmevex.app194772.view.inter.IApplyDirectorAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 *  Presenter层--申请理事
 *
 */

public class ApplyDirectorAPresenterImpl implements IApplyDirectorAPresenter {
    /**
     * Receives every result of the three requests; set once in the constructor.
     */
    private IApplyDirectorAView mIApplyDirectorAView;
    private IApplyDirectorAModel mIApplyDirectorAModel;
    private String TAG = "ApplyDirectorAPresenterImpl";

    /**
     * Keeps the given view and creates its own model instance, while the requests below go
     * straight through RetrofitHelper.
     */
    public ApplyDirectorAPresenterImpl(IApplyDirectorAView mIApplyDirectorAView) {
        this.mIApplyDirectorAView = mIApplyDirectorAView;
        this.mIApplyDirectorAModel = new ApplyDirectorAModelImpl();
    }

    /**
     * 获取用户基本信息
     */
    public void getUserMemberInfo(String flag) {

        Log.e(TAG, "------->申请理事获取用户基本信息");

        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getMemberInfofee(flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String str) {

                        Log.e(TAG, "--onNext---41-->申请理事获取用户基本信息:" + str);
                        Log.e(TAG, "--onNext---41-->申请理事获取用户基本信息:" + JSON.toJSONString(str));
                        // The "code" field picks the outcome: "101" is success and "102" is busy.
                        // Any other code gives the view no callback at all.
                        String code = JSONObject.parseObject(str).getString("code");

                        // The "memberInfo" value is taken out as a string and then parsed a second
                        // time into MemberInfoBean. This runs before the code check, so it also
                        // runs for a "102" reply.
                        UserEntity.MemberInfoBean mMemberInfoBean = JSON.parseObject(
                                JSONObject.parseObject(str).getString("memberInfo"), UserEntity.MemberInfoBean.class);

                        if (code.equals("101")) {
                            // Tag 1 tells the view that the object is a MemberInfoBean.
                            mIApplyDirectorAView.response(mMemberInfoBean,1);
                        }else if(code.equals("102")){
                            mIApplyDirectorAView.response("系统繁忙~",102);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->" + e);
                        // A failed request gets the same busy text and tag 102 as a server "102",
                        // so the view cannot tell the two apart.
                        mIApplyDirectorAView.response("系统繁忙~",102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

    /**
     * 获取所有类型的下拉值
     */
    public void selectType() {

        Log.e(TAG, "------->申请理事，分支机构获取下拉值");

        RetrofitHelper.getInstance()
                .getRetrofitService()
                .selectType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String str) {

                        Log.e(TAG, "--onNext---41-->申请理事，分支机构获取下拉值:" + str);
                        // The same code rule holds here: only "101" and "102" lead to a view
                        // callback.
                        String code = JSONObject.parseObject(str).getString("code");
                        if(code.equals("101")){
                            // On success the whole body, not a sub-field, is mapped onto
                            // XiaLaEntity.
                            XiaLaEntity mXiaLaEntity = JSON.parseObject(str,XiaLaEntity.class);
                            // Tag 2 marks the dropdown values, so the view can tell them apart
                            // from member info on the same callback.
                            mIApplyDirectorAView.response(mXiaLaEntity,2);
                        }else if(code.equals("102")){
                            mIApplyDirectorAView.response("系统繁忙~",102);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->" + e);
                        mIApplyDirectorAView.response("系统繁忙~",102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

    /**
     * 提交申请信息
     */
    public void createOrder(String feeId,String branchIds,String flag,String orderSource) {

        Log.e(TAG, "------->申请理事，提交信息");

        // feeId to orderSource are passed in this order. Their position is the only thing that ties
        // each value to its request field.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .createOrder(feeId,branchIds,flag,orderSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String str) {

                        Log.e(TAG, "--onNext---41-->申请理事，提交信息:" + str);
                        String code = JSONObject.parseObject(str).getString("code");
                        if(code.equals("101")){
                            // Only the "orderNo" field is read from a success reply. It goes to
                            // the view as a String with tag 3.
                            String orderNo = JSONObject.parseObject(str).getString("orderNo");
                            mIApplyDirectorAView.response(orderNo,3);
                        }else if(code.equals("102")){
                            mIApplyDirectorAView.response("系统繁忙~",102);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->" + e);
                        // As with the other two requests, a failure is reported as busy with tag
                        // 102.
                        mIApplyDirectorAView.response("系统繁忙~",102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

}
