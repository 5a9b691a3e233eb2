/*
 * Drives a phone-and-SMS-code login for its view through two server calls. Each call runs on the
 * IO pool and reports back on the Android main thread through the view's response method, with an
 * integer tag. getSmsCode asks the server to send a code to a phone number, and login sends the
 * phone, that code and a type string. Both read the reply as a JSON object and branch on its code
 * field, acting only on 101 and 102; failures are only logged.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.model.impl.LoginAModelImpl;
import com.pelmevex.app194772.model.inter.ILoginAModel;
import com.pelmevex.app194772.presenter.inter.ILoginAPresenter;
import com.pelmevex.app194772.view.inter.ILoginAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class LoginAPresenterImpl implements ILoginAPresenter {
    private String TAG = "LoginAPresenterImpl";
    private ILoginAView mILoginAView;
    private ILoginAModel mILoginAModel;

    /**
     * Keeps the view that receives every result from both requests.
     */
    public LoginAPresenterImpl(ILoginAView iLoginAView){
        mILoginAView = iLoginAView;
        mILoginAModel = new LoginAModelImpl();
    }
    @Override
    public void getSmsCode(String phone) {
        Log.e(TAG,"------->获取首页数据");
        // Subscribing starts the request at once. subscribeOn puts the network work on the IO pool
        // and observeOn moves every callback to the main thread, so response can update widgets
        // directly.
        RetrofitHelper.getInstance().getRetrofitService().getSmsCode(phone)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        Log.e(TAG,"--onNext---41-->获取总的数据:"+value);
                        String code = JSONObject.parseObject(value).getString("code");
                        // Code 101 sends a fixed success text with tag 1 and 102 sends the busy
                        // message with tag 102; any other code sends nothing.
                        if(code.equals("101")){
                           mILoginAView.response("发送验证码成功",1);
                        }else if(code.equals("102")){
                            mILoginAView.response("系统繁忙~",102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged, so the view gets no response call.
                        Log.e(TAG,"--onError----->"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"--onComplete----->");
                    }
                });
    }

    @Override
    public void login(String phone, String smsCode, String type) {
        Log.e(TAG,"getHomeAllData------->登录接口，返回用户对象信息");

        RetrofitHelper.getInstance().getRetrofitService().login(phone,smsCode,type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        Log.e(TAG,"login--onNext---41-->登录成功返回的用户数据:"+value);
                        String code = JSONObject.parseObject(value).getString("code");
                        if(code.equals("101")){

                            // The whole reply body is mapped onto UserEntity rather than a
                            // sub-field, so its fields are matched against the top-level keys,
                            // code included.
                            UserEntity userEntity = JSON.parseObject(value,UserEntity.class);
                            mILoginAView.response(userEntity,2);

                        }else if(code.equals("102")){

                            // Tag 3 carries a fixed text for code 102, not the busy message that
                            // getSmsCode sends for the same code.
                            mILoginAView.response("请输入正确的验证码",3);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"login--onError----->login"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"login--onComplete----->login");
                    }
                });
    }
}
