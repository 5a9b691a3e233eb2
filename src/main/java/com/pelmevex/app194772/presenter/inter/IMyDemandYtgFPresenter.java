package com.pelmevex.app194772.presenter.inter;

/**
 * Both methods take page size, page number and a status string.
 */
public interface IMyDemandYtgFPresenter {

    void loadDataList(int pageSize, int pageNum, String status);

    void selectDemandInfoList(int pageSize, int pageNum, String status);
}
