package com.pelmevex.app194772.presenter.inter;

/**
 * Both methods take an orderState string alongside the paging arguments.
 */
public interface IOrderWzfFPresenter {

    void loadDataList(int pageNum, int pageSize, String orderState);

    void selectOrderList(int pageNum, int pageSize, String orderState);
}
