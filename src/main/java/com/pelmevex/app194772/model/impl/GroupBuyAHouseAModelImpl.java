package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IGroupBuyAHouseAModel;

/**
 * Model of the group house-buying form. IGroupBuyAHouseAModel declares nothing and
 * GroupBuyAHouseAPresenterImpl makes its requests itself, so this class has no members.
 */
public class GroupBuyAHouseAModelImpl implements IGroupBuyAHouseAModel {
}
