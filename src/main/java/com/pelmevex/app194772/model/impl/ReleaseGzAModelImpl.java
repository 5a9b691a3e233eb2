package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IReleaseGzAModel;

/**
 * Model of the job-seeking publishing form. IReleaseGzAModel declares nothing and
 * ReleaseGzAPresenterImpl makes its requests itself, so this class has no members.
 */
public class ReleaseGzAModelImpl implements IReleaseGzAModel {
}
