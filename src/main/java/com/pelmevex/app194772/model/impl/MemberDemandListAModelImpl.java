package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IMemberDemandListAModel;

/**
 * Model of the member demand list. IMemberDemandListAModel declares nothing and
 * MemberDemandListAPresenterImpl makes its requests itself, so this class has no members.
 */
public class MemberDemandListAModelImpl implements IMemberDemandListAModel {
}
