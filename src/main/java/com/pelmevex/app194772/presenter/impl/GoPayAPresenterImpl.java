/*
 * Backs the payment-method screen with four requests, each keyed by an order number. They fetch
 * the order amount, record an offline payment, and fetch the data needed to start a WeChat or an
 * Alipay payment. Each result reaches the view through response(Object, int): tag 1 carries the
 * amount, 2 the text "成功", 31 the raw WeChat reply, 41 the raw Alipay reply, and 102 the busy
 * text. In all four requests a failure is only logged, so the view gets no callback for it.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.impl.GoPayAModelImpl;
import com.pelmevex.app194772.model.inter.IGoPayAModel;
import com.pelmevex.app194772.presenter.inter.IGoPayAPresenter;
import com.pelmevex.app194772.view.inter.IGoPayAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 *  Presenter层--选择支付方式
 *
 */
public class GoPayAPresenterImpl implements IGoPayAPresenter {
    /**
     * Receives every result, told apart only by the int tag.
     */
    private IGoPayAView mIGoPayAView;
    private IGoPayAModel mIGoPayAModel;
    private String TAG = "GoPayAPresenterImpl";

    public GoPayAPresenterImpl(IGoPayAView mIGoPayAView) {
        this.mIGoPayAView = mIGoPayAView;
        this.mIGoPayAModel = new GoPayAModelImpl();
    }

    /**
     * 获取订单价格
     */
    public void getOrderPrice(String orderNo) {

        Log.e(TAG, "------->选择支付方式,获取订单价格");

        RetrofitHelper.getInstance()
                .getRetrofitService()
                .selectOrderAmout(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String str) {

                        Log.e(TAG, "--onNext---41-->选择支付方式,获取订单价格:" + str);
                        String code = JSONObject.parseObject(str).getString("code");
                        if(code.equals("101")){
                            // The amount is read with getString, so it reaches the view as text.
                            // For example, a numeric 12.5 arrives as "12.5" and is not converted
                            // here.
                            String orderAmount = JSONObject.parseObject(str).getString("orderAmount");
                            mIGoPayAView.response(orderAmount,1);
                        }else if(code.equals("102")){
                            mIGoPayAView.response("系统繁忙~",102);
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
     * 选择支付方式,线下支付
     */
    public void createOfflinePay(String orderNo) {

        Log.e(TAG, "------->选择支付方式,线下支付");

        RetrofitHelper.getInstance()
                .getRetrofitService()
                .createOfflinePay(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String str) {

                        Log.e(TAG, "--onNext---41-->选择支付方式,线下支付:" + str);
                        String code = JSONObject.parseObject(str).getString("code");
                        if(code.equals("101")){
                            // Success is reported as the fixed text "成功"; nothing in the body
                            // besides code is read.
                            mIGoPayAView.response("成功",2);
                        }else if(code.equals("102")){
                            mIGoPayAView.response("系统繁忙~",102);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logged: the view hears nothing if recording the offline payment
                        // fails.
                        Log.e(TAG, "--onError----->" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

    /**
     * 选择支付方式,微信所需支付信息
     */
    public void getAppWxChatPayByOrderNo(String orderNo) {

        Log.e(TAG, "-----40-->选择支付方式---》微信所需支付信息");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getAppWxChatPay(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String str) {

                        Log.e(TAG, "--onNext---41-->选择支付方式,微信所需支付信息:" + str);
                        String code = JSONObject.parseObject(str).getString("code");
                        if(code.equals("101")){
                            // The whole body goes to the view with tag 31, and the view must pull
                            // out the WeChat payment fields itself.
                            mIGoPayAView.response(str,31);
                        }else if(code.equals("102")){
                            mIGoPayAView.response("系统繁忙~",102);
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
     * 选择支付方式,支付宝所需支付信息
     */
    public void getAppZfbChatPayByOrderNo(String orderNo) {

        Log.e(TAG, "-----40-->选择支付方式---》支付宝所需支付信息");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getAppZfbChatPay(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String str) {

                        Log.e(TAG, "--onNext---41-->选择支付方式,支付宝所需支付信息:" + str);
                        String code = JSONObject.parseObject(str).getString("code");
                        if(code.equals("101")){
                            // This mirrors the WeChat request, but tag 41 lets the one callback
                            // tell the two payment channels apart.
                            mIGoPayAView.response(str,41);
                        }else if(code.equals("102")){
                            mIGoPayAView.response("系统繁忙~",102);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logged, the same as the other three requests in this class.
                        Log.e(TAG, "--onError----->" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

}
