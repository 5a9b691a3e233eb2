package com.pelmevex.app194772.presenter.inter;

/**
 * commitInfo takes six strings, with type first.
 */
public interface IReleaseXmAndZjAPresenter {

    void getMemberInfo();

    void commitInfo(String type, String contactName, String contactPhone, String company,String position, String description);
}
