package com.pelmevex.app194772.presenter.inter;

/**
 * Both methods take the same page number and page size pair.
 */
public interface IMemberStyleAPresenter {

    void loadFindFengCaiList(int pageNum, int pageSize);

    void findFengCaiList(int pageNum, int pageSize);
}
