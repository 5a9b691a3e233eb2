package com.pelmevex.app194772.presenter.inter;

/**
 * commitInfo takes six strings, with type between content and linkAddress.
 */
public interface IReleaseXmAndZjAPresenter {

    void getMemberInfo();

    void commitInfo(String title, String linkPhone, String content, String type,String linkAddress, String needPrice);
}
