package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IAllianceNoticeAModel;

/**
 * Model of the notice and news lists. IAllianceNoticeAModel declares nothing and
 * AllianceNoticeAPresenterImpl makes its requests itself, so this class has no members.
 */
public class AllianceNoticeAModelImpl implements IAllianceNoticeAModel {
}
