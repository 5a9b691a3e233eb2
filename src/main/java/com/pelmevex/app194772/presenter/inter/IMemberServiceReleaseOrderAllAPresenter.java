package com.pelmevex.app194772.presenter.inter;

/**
 * The five-argument overload sends email where the six-argument one sends company and position.
 */
public interface IMemberServiceReleaseOrderAllAPresenter {

    void saveDemandInfo(String demandType, String contactName, String contactPhone, String email, String description);

    void saveDemandInfo(String demandType, String contactName, String contactPhone, String company, String position, String description);
}
