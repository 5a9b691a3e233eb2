/*
 * Declares the void selectOrganizations call that ZjlmDistributionRpFPresenterImpl implements.
 */
package com.pelmevex.app194772.presenter.inter;

public interface IZjlmDistributionRpFPresenter {
    void selectOrganizations();
}
