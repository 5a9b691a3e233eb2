/*
 * Declares two argument-free requests, one for member fee, one for info.
 */
package com.pelmevex.app194772.presenter.inter;

public interface IMeFPresenter {



    void getMemberFee();

    void getMemberInfo();

}
