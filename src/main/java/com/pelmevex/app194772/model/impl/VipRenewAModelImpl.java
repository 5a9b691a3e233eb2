package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IVipRenewAModel;

/**
 * Model of the VIP renewal screen. IVipRenewAModel declares nothing and VipRenewAPresenterImpl
 * makes its requests itself, so this class has no members.
 */
public class VipRenewAModelImpl implements IVipRenewAModel {
}
