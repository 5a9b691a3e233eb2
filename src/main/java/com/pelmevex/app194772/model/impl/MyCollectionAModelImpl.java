package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IMyCollectionAModel;

/**
 * Model of the my-collection list. IMyCollectionAModel declares nothing and
 * MyCollectionAPresenterImpl makes its requests itself, so this class has no members.
 */
public class MyCollectionAModelImpl implements IMyCollectionAModel {
}
