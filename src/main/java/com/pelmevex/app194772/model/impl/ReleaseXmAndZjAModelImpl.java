package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IReleaseXmAndZjAModel;

/**
 * Model of the project and funding publishing form. IReleaseXmAndZjAModel declares nothing and
 * ReleaseXmAndZjAPresenterImpl makes its requests itself, so this class has no members.
 */
public class ReleaseXmAndZjAModelImpl implements IReleaseXmAndZjAModel {
}
