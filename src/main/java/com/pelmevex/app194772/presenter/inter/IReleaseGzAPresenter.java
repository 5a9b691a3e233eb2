package com.pelmevex.app194772.presenter.inter;

/**
 * commitInfo passes needPrice as a string, after content.
 */
public interface IReleaseGzAPresenter {

    void getMemberInfo();

    void commitInfo(String title, String linkPhone, String content,String needPrice);
}
