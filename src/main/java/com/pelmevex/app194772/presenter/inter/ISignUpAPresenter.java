package com.pelmevex.app194772.presenter.inter;

/**
 * createActivityOrder takes six strings, ending with sponsorId.
 */
public interface ISignUpAPresenter {

    void getMemberInfo();

    void createActivityOrder(String linkAddress, String linkPerson, String linkPhone, String orderState,
                                 String remark, String sponsorId);
}
