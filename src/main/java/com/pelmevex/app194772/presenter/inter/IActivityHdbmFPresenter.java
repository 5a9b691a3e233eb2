package com.pelmevex.app194772.presenter.inter;

/**
 * All three methods take the same page size, page number and type arguments.
 */
public interface IActivityHdbmFPresenter {

    void loadDataList(int pageSize, int pageNum, String type);

    void selectActivityList(int pageSize, int pageNum, String type);

    void refreshActivityList(int pageSize, int pageNum, String type);
}
