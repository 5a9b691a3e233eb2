package com.pelmevex.app194772.view.inter;

/**
 * View of a text tab that no screen hosts. Its presenter TextFPresenterImpl calls nothing on it
 * and no class implements it, so it declares no methods.
 */
public interface ITextFView {
}
