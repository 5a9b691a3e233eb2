package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IMemberServiceQzFModel;

/**
 * Model of the publish-services tab. IMemberServiceQzFModel declares nothing and
 * MemberServiceQzFPresenterImpl makes its requests itself, so this class has no members.
 */
public class MemberServiceQzFModelImpl implements IMemberServiceQzFModel {
}
