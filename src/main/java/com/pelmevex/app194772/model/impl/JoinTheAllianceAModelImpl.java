package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IJoinTheAllianceAModel;

/**
 * Model of the join-the-alliance form. IJoinTheAllianceAModel declares nothing and
 * JoinTheAllianceAPresenterImpl makes its requests itself, so this class has no members.
 */
public class JoinTheAllianceAModelImpl implements IJoinTheAllianceAModel {
}
