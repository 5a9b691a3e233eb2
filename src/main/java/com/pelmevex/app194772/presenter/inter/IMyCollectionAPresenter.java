package com.pelmevex.app194772.presenter.inter;

/**
 * cancelCollect takes an explicit token; the paging methods do not.
 */
public interface IMyCollectionAPresenter {


    void selectCollectList(int pageNum, int pageSize);

    void loadDataList(int pageNum, int pageSize);

    void cancelCollect(String token, String id);
}
