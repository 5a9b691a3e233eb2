package com.pelmevex.app194772.presenter.inter;

/**
 * cancelCollect takes the collection's id and type; the paging methods do not.
 */
public interface IMyCollectionAPresenter {


    void selectCollectList(int pageSize, int pageNum);

    void loadDataList(int pageSize, int pageNum);

    void cancelCollect(String collectId, String collectType);
}
