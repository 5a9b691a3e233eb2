/*
 * Pairs a text view with a newly created TextFModelImpl at construction; the presenter keeps both
 * references and declares no further behaviour of its own.
 */
package com.pelmevex.app194772.presenter.impl;

import com.pelmevex.app194772.model.impl.TextFModelImpl;
import com.pelmevex.app194772.model.inter.ITextFModel;
import com.pelmevex.app194772.presenter.inter.ITextFPresenter;
import com.pelmevex.app194772.view.inter.ITextFView;

/**
 * 文字Presenter实现
 */

public class TextFPresenterImpl implements ITextFPresenter {
    private ITextFView mITextFView;
    private ITextFModel mITextFModel;

    public TextFPresenterImpl(ITextFView mITextFView) {
        this.mITextFView = mITextFView;
        mITextFModel = new TextFModelImpl();
    }
}
