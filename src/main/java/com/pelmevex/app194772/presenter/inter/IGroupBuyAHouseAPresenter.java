package com.pelmevex.app194772.presenter.inter;

/**
 * buyHouse passes its seven values as strings, in fixed order.
 */
public interface IGroupBuyAHouseAPresenter {

    void getMemberInfo();
    void buyHouse(String company, String position, String email, String buyUser, String buyPhone,
                            String contactName,String contactPhone);
}
