package com.pelmevex.app194772.presenter.inter;

/**
 * createOrder passes price and createDate as strings, not numeric types.
 */
public interface IApplyDirectorAPresenter {

    void selectType();

    void getUserMemberInfo(String userId);

    void createOrder(String remark, String price, String payNo, String createDate);
}
