/*
 * Handles the message list: loading a page, loading a further page, deleting messages in bulk and
 * changing one message's status. Each task has its own call on the shared Retrofit service. Every
 * method runs its request on the IO scheduler, delivers to the main thread, then reads the reply's
 * code. Code 101 sends a result to the view with a tag for the operation: 1 and 2 carry list pages
 * parsed into MessageEntity objects, while 3 and 4 carry fixed text for delete and status change.
 * Code 102 sends a busy message with tag 102. Request errors are only logged, so the view gets no
 * call for them.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.MessageEntity;
import com.pelmevex.app194772.model.impl.MessageAModelImpl;
import com.pelmevex.app194772.model.inter.IMessageAModel;
import com.pelmevex.app194772.presenter.inter.IMessageAPresenter;
import com.pelmevex.app194772.view.inter.IMessageAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MessageAPresenterImpl implements IMessageAPresenter {

    private String TAG = "MessageAPresenterImpl";
    private IMessageAView mIMessageAView;
    private IMessageAModel mIMessageAModel;

    public MessageAPresenterImpl(IMessageAView iMessageAView) {
        this.mIMessageAView = iMessageAView;
        this.mIMessageAModel = new MessageAModelImpl();
    }

    /**
     * Loads one page with the given size and number. The view gets a MessageEntity rather than the
     * raw text, so the body is parsed twice: once for the code and once into the entity.
     */
    @Override
    public void selectPushList(int pageSize, int pageNum) {
        Log.e(TAG, "------->获取消息列表");
        RetrofitHelper.getInstance().getRetrofitService()
                .selectPushList(pageSize,pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "--onNext---41-->获取消息列表:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // This parse runs on the main thread because observeOn moved the
                            // callback there, so a large page is converted on the UI thread.
                            MessageEntity messageEntity = JSON.parseObject(s, MessageEntity.class);
                            mIMessageAView.response(messageEntity, 1);
                        } else if (code.equals("102")) {
                            mIMessageAView.response("系统繁忙~", 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request, timeout included, is only logged, so the view receives
                        // nothing for it.
                        Log.e(TAG, "--onError----->getHomeAllData" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->getHomeAllData");
                    }
                });
    }

    /**
     * Same request as selectPushList. A 101 reply reaches the view tagged 2 instead of 1, which is
     * the only thing that tells a further page apart from the first.
     */
    @Override
    public void loadDataList(int pageSize, int pageNum) {
        Log.e(TAG, "------->上拉加载获取消息列表更多数据");
        RetrofitHelper.getInstance().getRetrofitService()
                .selectPushList(pageSize,pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "--onNext---41-->上拉加载获取消息列表更多数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            MessageEntity messageEntity = JSON.parseObject(s, MessageEntity.class);
                            mIMessageAView.response(messageEntity, 2);
                        } else if (code.equals("102")) {
                            mIMessageAView.response("系统繁忙~", 102);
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
     * ids is sent to delPush as one string. Nothing here splits or checks it, so the caller must
     * build it in the form delPush expects.
     */
    @Override
    public void delMessage(String ids) {
        Log.e(TAG, "------->批量删除数据");
        RetrofitHelper.getInstance().getRetrofitService()
                .delPush(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "--onNext---41-->批量删除数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // On 101 the view gets a fixed confirmation text with tag 3. The
                            // server body itself is only logged, not passed on.
                            mIMessageAView.response("删除消息成功", 3);
                        } else if (code.equals("102")) {
                            mIMessageAView.response("系统繁忙~", 102);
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
     * Changes the status of the message with this id through updatePushStatus. The new status is
     * not a parameter here.
     */
    @Override
    public void updatePushStatus(String id) {
        Log.e(TAG, "------->修改消息状态");
        RetrofitHelper.getInstance().getRetrofitService()
                .updatePushStatus(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "--onNext---41-->修改消息状态:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            // The view call carries no id, so the replies to two updates in flight
                            // look the same to the view.
                            mIMessageAView.response("修改消息状态成功", 4);
                        } else if (code.equals("102")) {
                            mIMessageAView.response("系统繁忙~", 102);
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
}
