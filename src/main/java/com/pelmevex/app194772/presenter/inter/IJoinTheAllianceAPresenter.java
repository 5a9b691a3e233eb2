package com.pelmevex.app194772.presenter.inter;

/**
 * selectOrderFee and createOrder both take type and category as strings.
 */
public interface IJoinTheAllianceAPresenter {



    void selectType();


    void getMemberInfo();

    void selectOrderFee(String type, String category);


    void createOrder(String name, String company, String position,
                     String branchIds, String type, String category, String feeId, String orderSource);
}
