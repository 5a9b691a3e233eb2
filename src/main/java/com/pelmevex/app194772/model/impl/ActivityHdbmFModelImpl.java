package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IActivityHdbmFModel;

/**
 * Model of the sign-up activities tab. IActivityHdbmFModel declares nothing and
 * ActivityHdbmFPresenterImpl makes its requests itself, so this class has no members.
 */
public class ActivityHdbmFModelImpl implements IActivityHdbmFModel {
}
