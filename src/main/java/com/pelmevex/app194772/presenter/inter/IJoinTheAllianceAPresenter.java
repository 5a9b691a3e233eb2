package com.pelmevex.app194772.presenter.inter;

/**
 * selectOrderFee and createOrder both take memberType as a string.
 */
public interface IJoinTheAllianceAPresenter {



    void selectType();


    void getMemberInfo();

    void selectOrderFee(String memberType, String companyType);


    void createOrder(String companyName, String address, String contactPerson,
                     String contactPhone, String userId, String remark, String memberType, String orderPrice);
}
