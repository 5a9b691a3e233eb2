package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IDemandInfoAModel;

/**
 * Model of the demand detail screen. IDemandInfoAModel declares nothing and
 * DemandInfoAPresenterImpl makes its requests itself, so this class has no members.
 */
public class DemandInfoAModelImpl implements IDemandInfoAModel {
}
