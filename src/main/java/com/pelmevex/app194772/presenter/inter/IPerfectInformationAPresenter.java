package com.pelmevex.app194772.presenter.inter;

/**
 * All six arguments are strings in fixed order.
 */
public interface IPerfectInformationAPresenter {
    void perfectMemberInfo(String iconPath, String name, String sex, String birthday, String company, String position);
}
