package com.pelmevex.app194772.presenter.inter;

/**
 * The two overloads differ only by the trailing userType argument.
 */
public interface IMemberServiceReleaseOrderAllAPresenter {

    void saveDemandInfo(String token, String userId, String title, String linkPhone, String content);

    void saveDemandInfo(String token, String userId, String title, String linkPhone, String content, String userType);
}
