package com.pelmevex.app194772.presenter.inter;

/**
 * getUpgradeVersionInfo takes its appType as a plain string.
 */
public interface IMainAPresenter {

    void getUpgradeVersionInfo(String appType);

    void getMemberInfo();

}
