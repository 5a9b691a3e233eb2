package com.pelmevex.app194772.presenter.inter;

/**
 * A single query, keyed by a businessId string.
 */
public interface IBranchAPresenter {

    void selectCommitteeList(String businessId);
}
