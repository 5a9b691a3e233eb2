package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IZjlmDistributionListAModel;

/**
 * Model of the organisation list. IZjlmDistributionListAModel declares nothing and
 * ZjlmDistributionListAPresenterImpl makes its requests itself, so this class has no members.
 */
public class ZjlmDistributionListAModelImpl implements IZjlmDistributionListAModel {
}
