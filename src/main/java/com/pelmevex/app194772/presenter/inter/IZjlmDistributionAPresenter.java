/*
 * Declares a single void selectOrganizations request that takes no arguments.
 */
package com.pelmevex.app194772.presenter.inter;

public interface IZjlmDistributionAPresenter {
    void selectOrganizations();
}
