package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IZjlmDistributionRpFModel;

/**
 * Model of the organisations tab. IZjlmDistributionRpFModel declares nothing and
 * ZjlmDistributionRpFPresenterImpl makes its requests itself, so this class has no members.
 */
public class ZjlmDistributionRpFModelImpl implements IZjlmDistributionRpFModel {
}
