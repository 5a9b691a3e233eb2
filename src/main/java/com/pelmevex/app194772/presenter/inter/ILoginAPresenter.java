package com.pelmevex.app194772.presenter.inter;

/**
 * login takes phone, smsCode and type; getSmsCode takes only the phone.
 */
public interface ILoginAPresenter {

    void login(String phone, String smsCode, String type);
    void getSmsCode(String phone);
}
