/*
 * Declares a single request that looks up demand details by id.
 */
package com.pelmevex.app194772.presenter.inter;

public interface IDemandInfoAPresenter {
    void findDemandInfoById(String demandId);
}
