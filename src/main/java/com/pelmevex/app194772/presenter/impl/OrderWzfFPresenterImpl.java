/*
 * Loads unpaid orders for an IOrderWzfFView by calling selectOrderList with a page size, a page
 * number and a status string. A 101 reply is parsed with fastjson into an OrderEntity and passed
 * with tag 1 from selectOrderList, or with tag 2 from loadDataList. A 102 reply sends the busy
 * text with 102. Other codes and request failures only reach the log. Requests run on the io
 * scheduler, and their callbacks run on the Android main thread.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.OrderEntity;
import com.pelmevex.app194772.model.impl.OrderWzfFModelImpl;
import com.pelmevex.app194772.model.inter.IOrderWzfFModel;
import com.pelmevex.app194772.presenter.inter.IOrderWzfFPresenter;
import com.pelmevex.app194772.view.inter.IOrderWzfFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Describe: 未支付订单
 */

public class OrderWzfFPresenterImpl implements IOrderWzfFPresenter {

    private String TAG = "OrderWzfFPresenterImpl";
    private IOrderWzfFView mIOrderWzfFView;
    private IOrderWzfFModel mIOrderWzfFModel;

    /**
     * The given view receives the OrderEntity or busy-text response from both load methods.
     */
    public OrderWzfFPresenterImpl(IOrderWzfFView mIOrderWzfFView) {
        this.mIOrderWzfFView = mIOrderWzfFView;
        this.mIOrderWzfFModel = new OrderWzfFModelImpl();
    }

    /**
     * pageSize, pageNum and status are passed to the selectOrderList request unchanged.
     */
    @Override
    public void selectOrderList(int pageSize, int pageNum, String status) {
        Log.e(TAG, "------->获取未支付订单");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .selectOrderList(pageSize, pageNum, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // Here the code is read before logging, so the log line shows it next to
                        // the full reply.
                        String resCode = JSONObject.parseObject(s).getString("code");
                        Log.e(TAG, "--onNext---41-->" + "获取未支付订单:code:" + resCode + "---------------" + s);
                        if (resCode.equals("101")) {
                            OrderEntity orderEntity = JSON.parseObject(s, OrderEntity.class);
                            // The whole reply string is mapped into OrderEntity, and the view gets
                            // it with tag 1.
                            mIOrderWzfFView.response(orderEntity, 1);
                        } else if (resCode.equals("102")) {
                            mIOrderWzfFView.response("系统繁忙~", 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is logged only; no response call is made.
                        Log.e(TAG, "--onError----->" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

    /**
     * 上拉加载
     */
    @Override
    public void loadDataList(int pageSize, int pageNum, String status) {
        Log.e(TAG, "------->获取未支付订单更多数据");
        // This sends the same request as selectOrderList with the same three arguments. Only the
        // success tag, 2, differs.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .selectOrderList(pageSize, pageNum, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "--onNext---41-->" + "获取总的数据:" + s);

                        String resCode = JSONObject.parseObject(s).getString("code");
                        if (resCode.equals("101")) {

                            // This parses the reply into OrderEntity the same way as the
                            // first-page handler does.
                            OrderEntity orderEntity = JSON.parseObject(s, OrderEntity.class);
                            mIOrderWzfFView.response(orderEntity, 2);

                        } else if (resCode.equals("102")) {
                            mIOrderWzfFView.response("系统繁忙~", 102);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the first page, a failure here only reaches the log.
                        Log.e(TAG, "--onError----->" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

}
