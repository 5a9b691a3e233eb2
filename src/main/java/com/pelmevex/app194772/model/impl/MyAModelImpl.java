package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IMyAModel;

/**
 * Model of the my-activities list. IMyAModel declares nothing and MyAPresenterImpl makes its
 * requests itself, so this class has no members.
 */
public class MyAModelImpl implements IMyAModel {
}
