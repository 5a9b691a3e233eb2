package com.pelmevex.app194772.presenter.inter;

/**
 * Both methods take page number, page size and a classify string.
 */
public interface IMyDemandYtgFPresenter {

    void loadDataList(int pageNum, int pageSize, String classify);

    void selectOrderList(int pageNum, int pageSize, String classify);
}
