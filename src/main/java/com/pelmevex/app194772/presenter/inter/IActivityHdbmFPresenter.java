package com.pelmevex.app194772.presenter.inter;

/**
 * loadDataList takes a type string; the two activity-list methods take classify.
 */
public interface IActivityHdbmFPresenter {

    void loadDataList(int pageNum, int pageSize, String type);

    void selectActivityList(int pageNum, int pageSize, String classify);

    void refreshActivityList(int pageNum, int pageSize, String classify);
}
