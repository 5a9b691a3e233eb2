package com.pelmevex.app194772.presenter.inter;

/**
 * commitInfo passes email as a string, after contactPhone.
 */
public interface IReleaseGzAPresenter {

    void getMemberInfo();

    void commitInfo(String type, String contactName, String contactPhone,String email);
}
