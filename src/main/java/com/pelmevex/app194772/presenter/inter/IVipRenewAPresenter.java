package com.pelmevex.app194772.presenter.inter;

/**
 * getUserMemberInfo needs a flag; createOrder takes orderSource, flag and feeId.
 */
public interface IVipRenewAPresenter {



    void getUserMemberInfo(String flag);

    void createOrder(String orderSource, String flag, String feeId);
}
