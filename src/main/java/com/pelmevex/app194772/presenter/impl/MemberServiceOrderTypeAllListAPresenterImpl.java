/*
 * Fetches one page of service demand listings from the server and turns the JSON reply into calls
 * on the view. Both public methods send the same paged request through the shared Retrofit
 * service. The request runs on an IO thread, and results arrive on the Android main thread, so the
 * view can update its widgets directly. The two methods differ only in the tag sent with a
 * successful reply: 1 for findDemandInfoPage and 2 for loadFindDemandInfoPage, which lets the view
 * tell the two calls apart. Server code 102 and a socket timeout each map to a fixed message with
 * code 102 or 1022.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.impl.MemberServiceOrderTypeAllListAModelImpl;
import com.pelmevex.app194772.model.inter.IMemberServiceOrderTypeAllListAModel;
import com.pelmevex.app194772.presenter.inter.IMemberServiceOrderTypeAllListAPresenter;
import com.pelmevex.app194772.view.inter.IMemberServiceOrderTypeAllListAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MemberServiceOrderTypeAllListAPresenterImpl implements IMemberServiceOrderTypeAllListAPresenter {
    /**
     * Receives every result through response(message, code); it is set once in the constructor and
     * never replaced.
     */
    private IMemberServiceOrderTypeAllListAView mIMemberServiceOrderTypeAllListAView;
    private IMemberServiceOrderTypeAllListAModel mIMemberServiceOrderTypeAllListAModel;
    private String TAG = MemberServiceOrderTypeAllListAPresenterImpl.class.getSimpleName();

    /**
     * User-facing messages, each sent to the view together with a numeric code: ERROR_MSG goes
     * with 102 and ERROR_TIMEOUT with 1022.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    public MemberServiceOrderTypeAllListAPresenterImpl(IMemberServiceOrderTypeAllListAView mIMemberServiceOrderTypeAllListAView) {
        this.mIMemberServiceOrderTypeAllListAView = mIMemberServiceOrderTypeAllListAView;
        mIMemberServiceOrderTypeAllListAModel = new MemberServiceOrderTypeAllListAModelImpl();
    }

    @Override
    public void findDemandInfoPage(int pageSize,int pageNum,String demandType) {
        Log.e(TAG,"------->获取用户服务列表----type:"+demandType);
        RetrofitHelper.getInstance()
                .getRetrofitService().findDemandInfoPage(pageSize,pageNum,demandType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String str) {
                        Log.e(TAG,"------->获取用户服务列表----str:"+str);
                        // Only the "code" field of the parsed reply decides the branch, and on 101
                        // the whole raw string goes to the view for its own parsing. Example:
                        // {"code":"101",...} gives response(str, 1), {"code":"102",...} gives
                        // response(ERROR_MSG, 102), and a code such as "103" sends nothing.
                        JSONObject json = JSONObject.parseObject(str);
                        String code = json.getString("code");
                        if (code.equals("101")){
                            mIMemberServiceOrderTypeAllListAView.response(str,1);
                        }else if (code.equals("102")){
                            mIMemberServiceOrderTypeAllListAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "equalsCityName--onError----->" + throwable);
                        // Compares the full toString text, so it matches only a
                        // SocketTimeoutException whose message is exactly "timeout"; every other
                        // error is logged and not passed on.
                        if (throwable.toString().equals("java.net.SocketTimeoutException: timeout")){
                            mIMemberServiceOrderTypeAllListAView.response(ERROR_TIMEOUT,1022);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; all view updates come from onNext or onError.
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }

    /**
     * Same request, parsing and error mapping as findDemandInfoPage, but a successful reply is
     * tagged 2 instead of 1.
     */
    @Override
    public void loadFindDemandInfoPage(int pageSize, int pageNum, String demandType) {
        Log.e(TAG,"------->获取用户服务列表----type:"+demandType);
        RetrofitHelper.getInstance()
                .getRetrofitService().findDemandInfoPage(pageSize,pageNum,demandType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String str) {
                        JSONObject json = JSONObject.parseObject(str);
                        String code = json.getString("code");
                        if (code.equals("101")){
                            // Tag 2 is what separates this reply from the one findDemandInfoPage
                            // delivers with tag 1.
                            mIMemberServiceOrderTypeAllListAView.response(str,2);
                        }else if (code.equals("102")){
                            mIMemberServiceOrderTypeAllListAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "equalsCityName--onError----->" + throwable);
                        // Same exact-text timeout match as above; other failures are only logged.
                        if (throwable.toString().equals("java.net.SocketTimeoutException: timeout")){
                            mIMemberServiceOrderTypeAllListAView.response(ERROR_TIMEOUT,1022);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "--onComplete----->");
                    }
                });
    }
}
