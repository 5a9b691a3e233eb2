/*
 * Declares two paged activity-list requests, each taking size, number and type.
 */
package com.pelmevex.app194772.presenter.inter;

public interface IActivityJchgFPresenter {
    void loadDataList(int pageSize, int pageNum, String type);

    void selectActivityList(int pageSize, int pageNum, String type);
}
