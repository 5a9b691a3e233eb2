package com.pelmevex.app194772.presenter.inter;

/**
 * Both methods take the same page size, page number and type arguments.
 */
public interface IAllianceNoticeAPresenter {
    void getAllianceNoticeData(int pageSize, int pageNum, String type);

    void loadDataList(int pageSize, int pageNum, String type);
}
