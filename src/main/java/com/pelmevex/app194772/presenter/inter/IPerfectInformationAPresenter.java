package com.pelmevex.app194772.presenter.inter;

/**
 * The parameter is spelled uesrName; all six arguments are strings in fixed order.
 */
public interface IPerfectInformationAPresenter {
    void perfectMemberInfo(String img, String uesrName, String address, String company, String industry, String note);
}
