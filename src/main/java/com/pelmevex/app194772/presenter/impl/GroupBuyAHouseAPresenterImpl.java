/*
 * Handles the group house-purchase form: it submits the form's fields and loads the member's own
 * details. Both requests run on the io scheduler and report on the main thread through
 * response(Object, int). Tag 1 is the text "成功" after a submit, tag 2 a MemberInfoBean, and tag
 * 102 the busy text. The busy text is sent both for a server "102" and for any failed request.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.model.impl.GroupBuyAHouseAModelImpl;
import com.pelmevex.app194772.model.inter.IGroupBuyAHouseAModel;
import com.pelmevex.app194772.presenter.inter.IGroupBuyAHouseAPresenter;
import com.pelmevex.app194772.view.inter.IGroupBuyAHouseAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 *  Presenter层--团购
 *
 */

public class GroupBuyAHouseAPresenterImpl implements IGroupBuyAHouseAPresenter {
    /**
     * Receives both request outcomes; the tag separates the submit result from member info.
     */
    private IGroupBuyAHouseAView mIGroupBuyAHouseAView;
    private IGroupBuyAHouseAModel mIGroupBuyAHouseAModel;
    private String TAG = "GroupBuyAHouseAPresenterImpl";

    public GroupBuyAHouseAPresenterImpl(IGroupBuyAHouseAView mIGroupBuyAHouseAView) {
        this.mIGroupBuyAHouseAView = mIGroupBuyAHouseAView;
        this.mIGroupBuyAHouseAModel = new GroupBuyAHouseAModelImpl();
    }

    /**
     * 提交团购买房信息
     */
    public void buyHouse(String company, String position, String email, String buyUser, String buyPhone, String contactName, String contactPhone) {

        Log.e(TAG, "------->团购买房信息填写");

        // The seven values are sent as given and in this order. No checks are made here on any
        // of them.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .buyHouse(company, position, email, buyUser, buyPhone, contactName, contactPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String str) {

                        Log.e(TAG, "--onNext---41-->团购买房信息填写:" + str);
                        String code = JSONObject.parseObject(str).getString("code");
                        // Only "101" and "102" are handled; any other code gives no callback.
                        if(code.equals("101")){
                            // Success is reported as fixed text; the reply body beyond code is not
                            // used.
                            mIGroupBuyAHouseAView.response("成功",1);
                        }else if(code.equals("102")){
                            mIGroupBuyAHouseAView.response("系统繁忙~",102);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->" + e);
                        // A failed submit is shown as busy, with the same tag 102 as a server
                        // "102".
                        mIGroupBuyAHouseAView.response("系统繁忙~",102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

    /**
     * 活动报名获取个人信息
     */
    public void getMemberInfo() {

        Log.e(TAG, "------->活动报名获取个人信息");

        // This request takes no arguments, so the service itself decides whose member info comes
        // back.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getMemberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String str) {

                        Log.e(TAG, "--onNext---41-->获取总的数据:" + str);
                        // toJSONString on a String logs it again in quoted, escaped form.
                        Log.e(TAG, "--onNext---41-->获取总的数据:" + JSON.toJSONString(str));
                        String code = JSONObject.parseObject(str).getString("code");
                        if(code.equals("101")){
                            // Unlike the director screen, "memberInfo" is parsed here only after
                            // the code is "101".
                            UserEntity.MemberInfoBean mMemberInfoBean = JSON.parseObject(
                                    JSONObject.parseObject(str).getString("memberInfo"), UserEntity.MemberInfoBean.class);
                            // Tag 2 marks a MemberInfoBean, keeping it apart from the tag-1 submit
                            // result.
                            mIGroupBuyAHouseAView.response(mMemberInfoBean,2);
                        }else if(code.equals("102")){
                            mIGroupBuyAHouseAView.response("系统繁忙~",102);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->" + e);
                        // A failed load is reported as busy with tag 102, the same as a failed
                        // submit.
                        mIGroupBuyAHouseAView.response("系统繁忙~",102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }
}
