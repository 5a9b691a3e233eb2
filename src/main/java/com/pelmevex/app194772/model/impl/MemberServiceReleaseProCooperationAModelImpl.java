package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IMemberServiceReleaseProCooperationAModel;

/**
 * Model of the cooperation and exchange publishing forms.
 * IMemberServiceReleaseProCooperationAModel declares nothing and
 * MemberServiceReleaseProCooperationAPresenterImpl makes its requests itself, so this class has no
 * members.
 */
public class MemberServiceReleaseProCooperationAModelImpl implements IMemberServiceReleaseProCooperationAModel {
}
