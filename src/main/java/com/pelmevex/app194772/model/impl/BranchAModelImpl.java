package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IBranchAModel;

/**
 * Model of the committee list of an organisation. IBranchAModel declares nothing and
 * BranchAPresenterImpl makes its requests itself, so this class has no members.
 */
public class BranchAModelImpl implements IBranchAModel {
}
