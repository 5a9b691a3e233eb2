package com.pelmevex.app194772.presenter.inter;

/**
 * The paging calls take page arguments; update takes an id and delete takes ids.
 */
public interface IMessageAPresenter {


    void selectPushList(int pageSize, int pageNum);

    void loadDataList(int pageSize, int pageNum);

    void updatePushStatus(String id);

    void delMessage(String ids);
}
