package com.pelmevex.app194772.presenter.inter;

/**
 * getUpgradeVersionInfo takes its version info as a plain string.
 */
public interface IMainAPresenter {

    void getUpgradeVersionInfo(String versionInfo);

    void getMemberInfo();

}
