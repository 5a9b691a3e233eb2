package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IMemberEquityAModel;

/**
 * Model of the member equity screen. IMemberEquityAModel declares nothing and
 * MemberEquityAPresenterImpl makes its requests itself, so this class has no members.
 */
public class MemberEquityAModelImpl implements IMemberEquityAModel {
}
