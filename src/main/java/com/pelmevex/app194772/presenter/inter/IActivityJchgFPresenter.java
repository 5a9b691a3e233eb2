package com.pelmevex.app194772.presenter.inter;

/**
 * Same shape as the Hdbm presenter, but with no refresh method.
 */
public interface IActivityJchgFPresenter {
    void loadDataList(int pageNum, int pageSize, String type);

    void selectActivityList(int pageNum, int pageSize, String classify);
}
