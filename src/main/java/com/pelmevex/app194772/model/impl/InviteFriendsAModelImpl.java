package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IInviteFriendsAModel;

/**
 * Model of the invited-friends list. IInviteFriendsAModel declares nothing and
 * InviteFriendsAPresenterImpl makes its requests itself, so this class has no members.
 */
public class InviteFriendsAModelImpl implements IInviteFriendsAModel {
}
