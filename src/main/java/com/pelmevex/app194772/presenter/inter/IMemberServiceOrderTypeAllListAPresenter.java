package com.pelmevex.app194772.presenter.inter;

/**
 * Both methods take page number, page size and a classify string.
 */
public interface IMemberServiceOrderTypeAllListAPresenter {

    void loadFindDemandInfoPage(int pageNum, int pageSize, String classify);

    void findDemandInfoPage(int pageNum, int pageSize, String classify);
}
