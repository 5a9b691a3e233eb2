package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IZjlmDistributionAModel;

/**
 * Model of the organisation map. IZjlmDistributionAModel declares nothing and
 * ZjlmDistributionAPresenterImpl makes its requests itself, so this class has no members.
 */
public class ZjlmDistributionAModelImpl implements IZjlmDistributionAModel {
}
