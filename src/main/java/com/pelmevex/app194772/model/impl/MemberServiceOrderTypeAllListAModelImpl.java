package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IMemberServiceOrderTypeAllListAModel;

/**
 * Model of the member service lists. IMemberServiceOrderTypeAllListAModel declares nothing and
 * MemberServiceOrderTypeAllListAPresenterImpl makes its requests itself, so this class has no
 * members.
 */
public class MemberServiceOrderTypeAllListAModelImpl implements IMemberServiceOrderTypeAllListAModel {
}
