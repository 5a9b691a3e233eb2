package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IGoPayAModel;

/**
 * Model of the payment screen. IGoPayAModel declares nothing and GoPayAPresenterImpl makes its
 * requests itself, so this class has no members.
 */
public class GoPayAModelImpl implements IGoPayAModel {
}
