/*
 * Declares an empty presenter interface with no methods for implementers to provide.
 */
package com.pelmevex.app194772.presenter.inter;

public interface ITextFPresenter {
}
