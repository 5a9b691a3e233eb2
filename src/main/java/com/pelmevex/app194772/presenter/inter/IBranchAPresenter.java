package com.pelmevex.app194772.presenter.inter;

/**
 * A single query, keyed by an organizationId string.
 */
public interface IBranchAPresenter {

    void selectCommitteeList(String organizationId);
}
