package com.pelmevex.app194772.presenter.inter;

/**
 * Both methods take identical parameters, so only their names tell them apart.
 */
public interface IMemberServiceReleaseProCooperationAPresenter {


    void saveDemandInfo(String token, String userId, String title, String linkPhone,
                        String linkAddress, String remark, String needPrice);

    void saveDemandInfo2(String token, String userId, String title, String linkPhone,
                         String linkAddress, String remark, String needPrice);
}
