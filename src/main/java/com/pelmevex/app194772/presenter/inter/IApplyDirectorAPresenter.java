package com.pelmevex.app194772.presenter.inter;

/**
 * createOrder passes feeId and branchIds as strings, not numeric types.
 */
public interface IApplyDirectorAPresenter {

    void selectType();

    void getUserMemberInfo(String flag);

    void createOrder(String feeId, String branchIds, String flag, String orderSource);
}
