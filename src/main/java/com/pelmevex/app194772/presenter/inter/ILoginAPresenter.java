package com.pelmevex.app194772.presenter.inter;

/**
 * login takes phone, pwd and code; getSmsCode takes only the phone.
 */
public interface ILoginAPresenter {

    void login(String phone, String pwd, String code);
    void getSmsCode(String phone);
}
