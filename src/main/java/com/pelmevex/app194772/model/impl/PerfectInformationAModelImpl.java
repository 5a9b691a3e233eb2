package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IPerfectInformationAModel;

/**
 * Model of the complete-profile screen. IPerfectInformationAModel declares nothing and
 * PerfectInformationAPresenterImpl makes its requests itself, so this class has no members.
 */
public class PerfectInformationAModelImpl implements IPerfectInformationAModel {
}
