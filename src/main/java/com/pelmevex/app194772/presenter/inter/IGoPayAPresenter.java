/*
 * Declares four order calls, each keyed only by an order number string.
 */
package com.pelmevex.app194772.presenter.inter;

public interface IGoPayAPresenter {

    void getOrderPrice(String orderNo);


    void getAppWxChatPayByOrderNo(String orderNo);


    void getAppZfbChatPayByOrderNo(String orderNo);

    void createOfflinePay(String orderNo);
}
