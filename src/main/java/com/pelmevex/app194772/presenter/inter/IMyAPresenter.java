package com.pelmevex.app194772.presenter.inter;

/**
 * loadDataList and selectActivityAuditList take the same paging pair.
 */
public interface IMyAPresenter {

    void loadDataList(int pageSize, int pageNum);

    void selectActivityAuditList(int pageSize, int pageNum);
}
