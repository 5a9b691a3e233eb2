/*
 * Declares a single argument-free status request, getUesrStatus, for implementers to provide.
 */
package com.pelmevex.app194772.presenter.inter;

public interface IMemberEquityAPresenter {
    void getUesrStatus();
}
