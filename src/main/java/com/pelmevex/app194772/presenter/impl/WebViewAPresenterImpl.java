/*
 * Backs a web page screen with five independent requests: whether an item is collected, collecting
 * it, uncollecting it, whether the user may sign up for an activity, and whether that activity has
 * ended. Each request runs on an IO thread, reads the "code" field of the JSON reply on the main
 * thread and calls the view's response with a payload or message and a tag. Tags 1 to 5 mark the
 * five successes in that order, 102 marks the busy message and 201 marks "not logged in". The
 * activity-status check has no 201 branch. A failed request is only logged, so the view gets no
 * response call when the network call errors.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.impl.WebViewAModelImpl;
import com.pelmevex.app194772.model.inter.IWebViewAModel;
import com.pelmevex.app194772.presenter.inter.IWebViewAPresenter;
import com.pelmevex.app194772.view.inter.IWebViewAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class WebViewAPresenterImpl implements IWebViewAPresenter {
    private String TAG = "WebViewAPresenterImpl";
    /**
     * All five requests report here and may be in flight at the same time, so the tag is the only
     * thing that ties a reply to its request.
     */
    private IWebViewAView mIWebViewAView;        //webViewA页面视图P
    private IWebViewAModel mIWebViewAModel;      //另一层数据M

    public WebViewAPresenterImpl(IWebViewAView mIWebViewAView) {
        this.mIWebViewAView = mIWebViewAView;
        mIWebViewAModel = new WebViewAModelImpl();
    }

    /**
     * --------------------------------根据类型判断是否收藏过--------------------------------
     */
    @Override
    public void isCollected(String collectType,String collectId) {
        Log.e(TAG,"------->根据类型判断是否收藏过");
        // The arguments pass through in the same order as this method's parameters.
        RetrofitHelper.getInstance().getRetrofitService().isCollected(collectType,collectId)
                .subscribeOn(Schedulers.io())     //指定在子线程中执行代码
                .observeOn(AndroidSchedulers.mainThread())   //指定在主线程中执行回调
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG,"--onNext---41-->根据类型判断是否收藏过:"+s);
                        String code = JSONObject.parseObject(s).getString("code");              //code编码
                        // This field is read before the code is checked but is used only when the
                        // code is 101. It is passed on as the raw string, so the view decides
                        // which values mean "collected".
                        String isCollected = JSONObject.parseObject(s).getString ("isCollected");    //是否收藏过
                        if (code.equals("101")) {        //code==101;
                            // Tag 1 carries the isCollected string.
                            mIWebViewAView.response(isCollected,1);
                        } else if (code.equals("102")) {                //系统繁忙
                            mIWebViewAView.response("系统繁忙~",102);
                        } else if (code.equals("201")) {    //未登录
                            mIWebViewAView.response("未登录",201);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Only logged; the view gets no response call for a failed request.
                        Log.e(TAG,"--onError----->"+e);
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG,"--onComplete----->");
                    }
                });
    }
    /**
     * --------------------------------收藏操作--------------------------------
     */
    @Override
    public void collect(String collectType, String collectId) {
        Log.e(TAG,"------->收藏操作");
        RetrofitHelper.getInstance().getRetrofitService().collect(collectType,collectId)
                .subscribeOn(Schedulers.io())     //指定在子线程中执行代码
                .observeOn(AndroidSchedulers.mainThread())   //指定在主线程中执行回调
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG,"--onNext---41-->收藏操作:"+s);
                        String code = JSONObject.parseObject(s).getString("code");              //code编码
                        if (code.equals("101")) {        //code==101;
                            // A successful collect sends a fixed message instead of server data,
                            // under tag 2.
                            mIWebViewAView.response("收藏成功",2);
                        } else if (code.equals("102")) {                //系统繁忙
                            mIWebViewAView.response("系统繁忙~",102);
                        } else if (code.equals("201")) {    //未登录
                            mIWebViewAView.response("未登录",201);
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
    /**
     * --------------------------------取消收藏操作--------------------------------
     */
    @Override
    public void cancelCollect(String collectType, String collectId) {
        Log.e(TAG,"------->取消收藏操作");
        // collectId goes in first and collectType second, the reverse of this method's parameters.
        // Keep that order in step with the service method.
        RetrofitHelper.getInstance().getRetrofitService().cancelCollect(collectId,collectType)
                .subscribeOn(Schedulers.io())     //指定在子线程中执行代码
                .observeOn(AndroidSchedulers.mainThread())   //指定在主线程中执行回调
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG,"--onNext---41-->取消收藏操作:"+s);
                        String code = JSONObject.parseObject(s).getString("code");              //code编码
                        if (code.equals("101")) {        //code==101;
                            // Tag 3 separates a successful cancel from a successful collect (tag
                            // 2); both carry only a fixed message.
                            mIWebViewAView.response("取消成功",3);
                        } else if (code.equals("102")) {                //系统繁忙
                            mIWebViewAView.response("系统繁忙~",102);
                        } else if (code.equals("201")) {    //未登录
                            mIWebViewAView.response("未登录",201);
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
    /**
     * --------------------------------判断当前用户是否可以报名--------------------------------
     */
    @Override
    public void isSignUp(String activityId) {
        Log.e(TAG,"------->判断当前用户是否可以报名");
        // activityId is the only input; on code 101 the reply's "flag" field goes to the view as a
        // string under tag 4, and the view decides what it means.
        RetrofitHelper.getInstance().getRetrofitService().isSignUp(activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG,"--onNext---41-->判断当前用户是否可以报名:"+s);
                        String code = JSONObject.parseObject(s).getString("code");     //code编码
                        if (code.equals("101")) {        //code==101;
                            String flag= JSONObject.parseObject(s).getString ("flag");
                            mIWebViewAView.response(flag,4);
                        } else if (code.equals("102")) {                //系统繁忙
                            mIWebViewAView.response("系统繁忙~",102);
                        } else if (code.equals("201")) {    //未登录
                            mIWebViewAView.response("未登录",201);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Only logged, as in the collect requests, so the view gets no reply when
                        // the request fails.
                        Log.e(TAG,"--onError----->"+e);
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG,"--onComplete----->");
                    }
                });
    }
    /**
     * --------------------------------判断当前活动是否结束--------------------------------
     */
    @Override
    public void selectActivityStatus(String activityId) {
        Log.e(TAG,"------->判断当前活动是否结束");
        // This follows the same pattern as isSignUp but has no 201 branch, so a reply with that
        // code produces only the log line.
        RetrofitHelper.getInstance().getRetrofitService().selectActivityStatus(activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG,"--onNext---41-->判断当前活动是否结束:"+s);
                        String code = JSONObject.parseObject(s).getString("code");     //code编码
                        if (code.equals("101")) {        //code==101;
                            // "activityStatus" goes to the view as a raw string under tag 5.
                            String activityStatus= JSONObject.parseObject(s).getString ("activityStatus");
                            mIWebViewAView.response(activityStatus,5);
                        } else if (code.equals("102")) {                //系统繁忙
                            mIWebViewAView.response("系统繁忙~",102);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Failure here is only logged, as in the other four requests.
                        Log.e(TAG,"--onError----->"+e);
                    }
                    @Override
                    public void onComplete() {
                        Log.e(TAG,"--onComplete----->");
                    }
                });
    }
}
