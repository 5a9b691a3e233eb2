/*
 * Declares two paged demand-list requests that take page size and number.
 */
package com.pelmevex.app194772.presenter.inter;

public interface IMemberDemandListAPresenter {


    void loadDataList(int pageSize, int pageNum);

    void selectDemandInfoList(int pageSize, int pageNum);
}
