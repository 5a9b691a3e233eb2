package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.ILoginAModel;

/**
 * Model of the login screen. ILoginAModel declares nothing and LoginAPresenterImpl makes its
 * requests itself, so this class has no members.
 */
public class LoginAModelImpl implements ILoginAModel {
}
