package com.pelmevex.app194772.presenter.inter;

/**
 * Both methods take the same page size and page number pair.
 */
public interface IMemberStyleAPresenter {

    void loadFindFengCaiList(int pageSize, int pageNum);

    void findFengCaiList(int pageSize, int pageNum);
}
