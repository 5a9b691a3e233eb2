package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IOrderWzfFModel;

/**
 * Model of the order tabs. IOrderWzfFModel declares nothing and OrderWzfFPresenterImpl makes its
 * requests itself, so this class has no members.
 */
public class OrderWzfFModelImpl implements IOrderWzfFModel {
}
