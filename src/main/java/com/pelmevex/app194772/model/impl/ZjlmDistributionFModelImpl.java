package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IZjlmDistributionFModel;

/**
 * Model of the unhosted organisation map tabs. IZjlmDistributionFModel declares nothing and
 * ZjlmDistributionFPresenterImpl makes its requests itself, so this class has no members.
 */
public class ZjlmDistributionFModelImpl implements IZjlmDistributionFModel {
}
