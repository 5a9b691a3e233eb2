/*
 * Declares a single argument-free request, isUserVip, that returns no value.
 */
package com.pelmevex.app194772.presenter.inter;

public interface IMemberServiceQzFPresenter {
    void isUserVip();
}
