package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IOrderWzfTextFModel;

/**
 * Model of the unhosted organisation test tab. IOrderWzfTextFModel declares nothing and
 * OrderWzfTextFPresenterImpl makes its requests itself, so this class has no members.
 */
public class OrderWzfTextFModelImpl implements IOrderWzfTextFModel {
}
