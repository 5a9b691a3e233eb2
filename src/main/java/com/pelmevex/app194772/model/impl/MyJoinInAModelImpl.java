package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IMyJoinInAModel;

/**
 * Model of the my-join-ins list. IMyJoinInAModel declares nothing and MyJoinInAPresenterImpl makes
 * its requests itself, so this class has no members.
 */
public class MyJoinInAModelImpl implements IMyJoinInAModel {
}
