package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.ITextFModel;

/**
 * Model of a text tab that no screen hosts. ITextFModel declares nothing and TextFPresenterImpl
 * makes its requests itself, so this class has no members.
 */
public class TextFModelImpl implements ITextFModel {
}
