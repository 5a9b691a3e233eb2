package com.pelmevex.app194772.presenter.inter;

/**
 * The paging calls take page arguments; update and delete take an id.
 */
public interface IMessageAPresenter {


    void selectPushList(int pageNum, int pageSize);

    void loadDataList(int pageNum, int pageSize);

    void updatePushStatus(String id);

    void delMessage(String id);
}
