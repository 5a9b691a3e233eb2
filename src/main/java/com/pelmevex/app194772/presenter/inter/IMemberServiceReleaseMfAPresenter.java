package com.pelmevex.app194772.presenter.inter;

/**
 * saveDemandInfo takes nine strings, from demandType to buyPhone, in fixed order.
 */
public interface IMemberServiceReleaseMfAPresenter {


    void saveDemandInfo(String demandType, String contactName, String contactPhone, String email,
                        String company, String position, String description, String buyUser, String buyPhone);
}
