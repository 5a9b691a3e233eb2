package com.pelmevex.app194772.presenter.inter;

/**
 * loadDataList and selectCollectList take the same paging pair.
 */
public interface IMyJoinInAPresenter {
    void loadDataList(int pageSize, int pageNum);

    void selectCollectList(int pageSize, int pageNum);
}
