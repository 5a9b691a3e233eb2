package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IUserInfoAModel;

/**
 * Model of the user info screen. IUserInfoAModel declares nothing and UserInfoAPresenterImpl makes
 * its requests itself, so this class has no members.
 */
public class UserInfoAModelImpl implements IUserInfoAModel {
}
