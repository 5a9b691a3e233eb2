package com.pelmevex.app194772.presenter.inter;

/**
 * Both methods take a status string alongside the paging arguments.
 */
public interface IOrderWzfFPresenter {

    void loadDataList(int pageSize, int pageNum, String status);

    void selectOrderList(int pageSize, int pageNum, String status);
}
