package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IActivityJchgFModel;

/**
 * Model of the past-activities tab. IActivityJchgFModel declares nothing and
 * ActivityJchgFPresenterImpl makes its requests itself, so this class has no members.
 */
public class ActivityJchgFModelImpl implements IActivityJchgFModel {
}
