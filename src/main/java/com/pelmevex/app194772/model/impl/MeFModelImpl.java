package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IMeFModel;

/**
 * Model of the Me tab and the membership screen. IMeFModel declares nothing and MeFPresenterImpl
 * makes its requests itself, so this class has no members.
 */
public class MeFModelImpl implements IMeFModel {
}
