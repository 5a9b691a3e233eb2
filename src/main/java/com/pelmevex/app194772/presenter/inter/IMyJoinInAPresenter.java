package com.pelmevex.app194772.presenter.inter;

/**
 * loadDataList and selectCollectList take the same paging pair.
 */
public interface IMyJoinInAPresenter {
    void loadDataList(int pageNum, int pageSize);

    void selectCollectList(int pageNum, int pageSize);
}
