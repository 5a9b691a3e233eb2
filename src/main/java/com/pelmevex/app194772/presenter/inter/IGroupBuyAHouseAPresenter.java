package com.pelmevex.app194772.presenter.inter;

/**
 * buyHouse passes payAmount and orderState as strings, in fixed order.
 */
public interface IGroupBuyAHouseAPresenter {

    void getMemberInfo();
    void buyHouse(String payNo, String createDate, String username, String phone, String remark,
                            String payAmount,String orderState);
}
