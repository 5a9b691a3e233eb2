package com.pelmevex.app194772.presenter.inter;

/**
 * saveDemandInfo takes nine strings, including token and userId, in fixed order.
 */
public interface IMemberServiceReleaseMfAPresenter {


    void saveDemandInfo(String token, String userId, String title, String linkPhone,
                        String linkAddress, String remark, String needPrice, String content, String userType);
}
