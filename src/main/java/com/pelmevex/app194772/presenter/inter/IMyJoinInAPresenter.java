package com.pelmevex.app194772.presenter.inter;

/**
 * loadDataList and selectMemberJoinList take the same paging pair.
 */
public interface IMyJoinInAPresenter {
    void loadDataList(int pageSize, int pageNum);

    void selectMemberJoinList(int pageSize, int pageNum);
}
