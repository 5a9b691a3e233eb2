/*
 * Loads the selectType options, the member's profile and a fee price, then submits an order, and
 * reports each result to the view. Each method sends one request through RetrofitHelper on the IO
 * scheduler and calls the view on the main thread with a tag: 1 for member info, 2 for the
 * options, 3 for the price and 4 for the new order number. Code "101" yields the parsed result and
 * "102" yields a fixed message tagged 102. Unlike the other two presenters, a failed request here
 * also reports that message with tag 102, so the view sees the same outcome for a server-side 102
 * and a network error. The shown code enforces no call order: the caller supplies every
 * createOrder argument, such as feeId and branchIds.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.OrderPriceEntity;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.model.entity.XiaLaEntity;
import com.pelmevex.app194772.model.impl.JoinTheAllianceAModelImpl;
import com.pelmevex.app194772.model.inter.IJoinTheAllianceAModel;
import com.pelmevex.app194772.presenter.inter.IJoinTheAllianceAPresenter;
import com.pelmevex.app194772.view.inter.IJoinTheAllianceAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class JoinTheAllianceAPresenterImpl implements IJoinTheAllianceAPresenter {
    /**
     * Target of every callback below; the tag passed with each result is the view's only way to
     * tell which request answered.
     */
    private IJoinTheAllianceAView JoinTheAllianceAView;
    private IJoinTheAllianceAModel JoinTheAllianceAModel;
    private String TAG = "JoinTheAllianceAPresenterImpl";

    public JoinTheAllianceAPresenterImpl(IJoinTheAllianceAView JoinTheAllianceAView) {
        this.JoinTheAllianceAView = JoinTheAllianceAView;
        this.JoinTheAllianceAModel = new JoinTheAllianceAModelImpl();
    }

    @Override
    public void selectType() {
        Log.e(TAG, "------->加入星河会，分支机构获取下拉值");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .selectType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "--onNext---41-->申请理事，分支机构获取下拉值:" + data);
                        //解析json
                        String code = JSONObject.parseObject(data).getString("code");//返回结果
                        // Only codes "101" and "102" reach the view. Other codes are dropped; a
                        // failed request reaches onError, which sends the busy message as 102.
                        if (code.equals("101")) {
                            // The whole body maps to XiaLaEntity and goes to the view with tag 2.
                            XiaLaEntity entity = JSON.parseObject(data,XiaLaEntity.class);
                            JoinTheAllianceAView.response(entity, 2);
                        } else if (code.equals("102")) {
                            JoinTheAllianceAView.response("系统繁忙~", 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->" + e);
                        // Sending the same message and tag as a "102" reply means the view handles
                        // a failed request exactly like a server-side 102.
                        JoinTheAllianceAView.response("系统繁忙~", 102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

    @Override
    public void getMemberInfo() {
        Log.e(TAG, "------->加入星河会获取用户基本信息");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getMemberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "--onNext---41-->加入星河会获取用户基本信息:" + data);
                        //解析json
                        String code = JSONObject.parseObject(data).getString("code");//返回结果
                        if (code.equals("101")) {
                            // Only the nested "memberInfo" object is bound, so the body is parsed
                            // twice: once for "code" and once to extract that field.
                            UserEntity.MemberInfoBean user= JSON.parseObject(JSONObject.parseObject(data).getString("memberInfo"), UserEntity.MemberInfoBean.class);
                            JoinTheAllianceAView.response(user, 1);
                        } else if (code.equals("102")) {
                            JoinTheAllianceAView.response("系统繁忙~", 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->" + e);
                        // Same fallback as in selectType: any request failure reaches the view as
                        // tag 102.
                        JoinTheAllianceAView.response("系统繁忙~", 102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

    @Override
    public void selectOrderFee(String type, String category) {
        Log.e(TAG, "------->加入星河会，获取会费价格");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .selectOrderFee(type, category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "--onNext---41-->加入星河会，获取会费价格:" + data);
                        //解析json
                        String code = JSONObject.parseObject(data).getString("code");//返回结果
                        if (code.equals("101")) {
                            // The whole body maps to OrderPriceEntity and goes to the view with
                            // tag 3.
                            OrderPriceEntity entity = JSON.parseObject(data,OrderPriceEntity.class);
                            JoinTheAllianceAView.response(entity, 3);
                        } else if (code.equals("102")) {
                            JoinTheAllianceAView.response("系统繁忙~", 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->" + e);
                        JoinTheAllianceAView.response("系统繁忙~", 102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

    @Override
    public void createOrder(String name, String company, String position, String branchIds, String type, String category, String feeId, String orderSource) {
        Log.e(TAG, "------->加入星河会，提交申请参数打印："+category);
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .createOrderJrlm(name, company, position, branchIds, type, category, feeId, orderSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        Log.e(TAG, "--onNext---41-->加入星河会，提交申请:" + data);
                        //解析json
                        String code = JSONObject.parseObject(data).getString("code");//返回结果
                        if (code.equals("101")) {
                            // Only the "orderNo" string is taken from the reply, and it is sent to
                            // the view with tag 4; if the field is absent, getString yields null,
                            // and null is what the view receives.
                            String orderNo = JSONObject.parseObject(data).getString("orderNo");
                            JoinTheAllianceAView.response(orderNo, 4);
                        } else if (code.equals("102")) {
                            JoinTheAllianceAView.response("系统繁忙~", 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "--onError----->" + e);
                        // A failed submit reaches the view as tag 102, the same as the other
                        // requests in this class, so the view cannot tell whether the order was
                        // created.
                        JoinTheAllianceAView.response("系统繁忙~", 102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }
}
