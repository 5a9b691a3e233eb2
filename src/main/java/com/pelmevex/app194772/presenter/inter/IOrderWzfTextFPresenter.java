/*
 * Declares one argument-free selectOrganizations request with no return value at all.
 */
package com.pelmevex.app194772.presenter.inter;

public interface IOrderWzfTextFPresenter {
    void selectOrganizations();
}
