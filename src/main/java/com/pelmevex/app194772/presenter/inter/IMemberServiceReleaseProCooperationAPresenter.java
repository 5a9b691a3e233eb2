package com.pelmevex.app194772.presenter.inter;

/**
 * Both methods take seven strings, so only their names tell them apart.
 */
public interface IMemberServiceReleaseProCooperationAPresenter {


    void saveDemandInfo(String demandType, String contactName, String contactPhone, String company,
                        String position, String imgs, String description);

    void saveDemandInfo2(String demandType, String contactName, String contactPhone, String position,
                         String imgs, String description, String sex);
}
