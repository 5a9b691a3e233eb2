package com.pelmevex.app194772.presenter.inter;

/**
 * createActivityOrder takes six strings, ending with remarks.
 */
public interface ISignUpAPresenter {

    void getMemberInfo();

    void createActivityOrder(String name, String company, String position, String orderSource,
                                 String activityId, String remarks);
}
