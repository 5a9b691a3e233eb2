package com.pelmevex.app194772.presenter.inter;

/**
 * Both methods take page size, page number and a demandType string.
 */
public interface IMemberServiceOrderTypeAllListAPresenter {

    void loadFindDemandInfoPage(int pageSize, int pageNum, String demandType);

    void findDemandInfoPage(int pageSize, int pageNum, String demandType);
}
