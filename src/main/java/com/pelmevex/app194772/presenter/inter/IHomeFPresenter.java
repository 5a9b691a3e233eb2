/*
 * Declares four argument-free requests for home page and member data.
 */
package com.pelmevex.app194772.presenter.inter;

public interface IHomeFPresenter {

    void isVip();

    void getUserLevel();
    void getHomeAllData();
    void getMemberInfo();
}
