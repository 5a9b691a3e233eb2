package com.pelmevex.app194772.presenter.inter;

/**
 * Both methods take the same page, size and token arguments.
 */
public interface IAllianceNoticeAPresenter {
    void getAllianceNoticeData(int pageNum, int pageSize, String token);

    void loadDataList(int pageNum, int pageSize, String token);
}
