/*
 * Fetches a member's renewal details and places a renewal order, each with one network request
 * whose JSON reply is sorted by its "code" field and passed to the view. Both requests run on an
 * IO thread and report on the main thread. The view tells replies apart by the integer tag: 1 for
 * member info, 2 for the order number and 102 for the busy message. Nothing in this class ties the
 * two calls together, so either one can run on its own.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.model.impl.VipRenewAModelImpl;
import com.pelmevex.app194772.model.inter.IVipRenewAModel;
import com.pelmevex.app194772.presenter.inter.IVipRenewAPresenter;
import com.pelmevex.app194772.view.inter.IVipRenewAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class VipRenewAPresenterImpl implements IVipRenewAPresenter {
    private String TAG = "VipRenewAPresenterImpl";
    /**
     * Every result goes to this view's response, with either a payload or a message plus the tag
     * that says which request it answers.
     */
    private IVipRenewAView mIVipRenewAView;   //视图p
    private IVipRenewAModel mIVipRenewAModel; //数据m

    /**
     * The view is held for the life of the presenter, so replies that arrive late still go to this
     * same view instance.
     */
    public VipRenewAPresenterImpl(IVipRenewAView mIVipRenewAView) {
        this.mIVipRenewAView = mIVipRenewAView;
        mIVipRenewAModel = new VipRenewAModelImpl();
    }
    /**
     * --------------------------------续费获取用户--------------------------------
     */
    @Override
    public void getUserMemberInfo(String flag) {
        Log.e(TAG,"------->用户续费获取用户基本信息");
        // Only codes 101 and 102 reach the view, and a network error as 102. Any other code ends
        // in a log line only, so the view gets no reply.
        RetrofitHelper.getInstance().getRetrofitService().getMemberInfofee(flag)
                .subscribeOn(Schedulers.io())     //指定在子线程中执行代码
                .observeOn(AndroidSchedulers.mainThread())   //指定在主线程中执行回调
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG,"--onNext---41-->申请理事获取用户基本信息:"+s);
                        // The reply is parsed here only to read its code; a successful reply is
                        // parsed again below to pull out the payload.
                        String code = JSONObject.parseObject(s).getString("code");     //code编码
                        if (code.equals("101")) {        //code==101;
                            // "memberInfo" holds a nested object; its text is read from the reply
                            // and bound to MemberInfoBean, so the keys in that object must match
                            // the bean's fields.
                            UserEntity.MemberInfoBean entity = JSON.parseObject(JSONObject.parseObject(s).getString ("memberInfo"), UserEntity.MemberInfoBean.class);
                            // Tag 1 tells the view that the first argument is a MemberInfoBean.
                            mIVipRenewAView.response(entity,1);
                        } else if (code.equals("102")) {                //系统繁忙
                            mIVipRenewAView.response("系统繁忙~",102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"--onError----->"+e);
                        // A failed request gets the same message and tag 102 as a server-reported
                        // busy reply, so the view cannot tell the two apart.
                        mIVipRenewAView.response("系统繁忙~",102);
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG,"--onComplete----->");
                    }
                });
    }

    /**
     * --------------------------------确认并且续费--------------------------------
     */
    @Override
    public void createOrder(String orderSource, String flag , String feeId) {
        Log.e(TAG,"------->确认并且续费");
        // orderSource, flag and feeId are passed to the service in the order they are received; on
        // success the view gets only the order number.
        RetrofitHelper.getInstance().getRetrofitService().createOrder(orderSource,flag,feeId)
                .subscribeOn(Schedulers.io())     //指定在子线程中执行代码
                .observeOn(AndroidSchedulers.mainThread())   //指定在主线程中执行回调
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG,"--onNext---41-->确认并且续费:"+s);
                        String code = JSONObject.parseObject(s).getString("code");     //code编码
                        if (code.equals("101")) {        //code==101;
                            // Only "orderNo" is taken from a successful reply, and any other
                            // fields are dropped; tag 2 marks it for the view.
                            String orderNo = JSONObject.parseObject(s).getString ("orderNo");
                            mIVipRenewAView.response(orderNo,2);
                        } else if (code.equals("102")) {                //系统繁忙
                            mIVipRenewAView.response("系统繁忙~",102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // As in getUserMemberInfo, a network failure is reported as the busy
                        // message with tag 102.
                        Log.e(TAG,"--onError----->"+e);
                        mIVipRenewAView.response("系统繁忙~",102);
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG,"--onComplete----->");
                    }
                });
    }
}
