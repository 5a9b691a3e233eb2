package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IMemberStyleAModel;

/**
 * Model of the member style grid. IMemberStyleAModel declares nothing and
 * MemberStyleAPresenterImpl makes its requests itself, so this class has no members.
 */
public class MemberStyleAModelImpl implements IMemberStyleAModel {
}
