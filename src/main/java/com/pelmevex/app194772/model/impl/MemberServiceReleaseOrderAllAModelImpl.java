package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IMemberServiceReleaseOrderAllAModel;

/**
 * Model of the order-type service publishing form. IMemberServiceReleaseOrderAllAModel declares
 * nothing and MemberServiceReleaseOrderAllAPresenterImpl makes its requests itself, so this class
 * has no members.
 */
public class MemberServiceReleaseOrderAllAModelImpl implements IMemberServiceReleaseOrderAllAModel {
}
