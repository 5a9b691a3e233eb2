package com.pelmevex.app194772.presenter.inter;

/**
 * getUserMemberInfo needs a userId; createOrder takes three contact strings.
 */
public interface IVipRenewAPresenter {



    void getUserMemberInfo(String userId);

    void createOrder(String companyName, String contactPerson, String contactPhone);
}
