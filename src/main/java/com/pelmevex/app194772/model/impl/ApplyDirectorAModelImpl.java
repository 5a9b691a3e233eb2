package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IApplyDirectorAModel;

/**
 * Model of the director application and renewal screens. IApplyDirectorAModel declares nothing and
 * ApplyDirectorAPresenterImpl makes its requests itself, so this class has no members.
 */
public class ApplyDirectorAModelImpl implements IApplyDirectorAModel {
}
