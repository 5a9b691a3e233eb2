package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IHomeFModel;

/**
 * Model of the home tab. IHomeFModel declares nothing and HomeFPresenterImpl makes its requests
 * itself, so this class has no members.
 */
public class HomeFModelImpl implements IHomeFModel {
}
