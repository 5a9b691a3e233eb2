package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.ISignUpAModel;

/**
 * Model of the activity sign-up form. ISignUpAModel declares nothing and SignUpAPresenterImpl
 * makes its requests itself, so this class has no members.
 */
public class SignUpAModelImpl implements ISignUpAModel {
}
