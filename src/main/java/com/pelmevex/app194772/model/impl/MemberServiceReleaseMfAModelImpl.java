package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IMemberServiceReleaseMfAModel;

/**
 * Model of the free-service publishing form. IMemberServiceReleaseMfAModel declares nothing and
 * MemberServiceReleaseMfAPresenterImpl makes its requests itself, so this class has no members.
 */
public class MemberServiceReleaseMfAModelImpl implements IMemberServiceReleaseMfAModel {
}
