package com.pelmevex.app194772.presenter.inter;

/**
 * cancelCollect takes an explicit token; the paging methods do not.
 */
public interface IMyCollectionAPresenter {


    void selectCollectList(int pageSize, int pageNum);

    void loadDataList(int pageSize, int pageNum);

    void cancelCollect(String token, String id);
}
