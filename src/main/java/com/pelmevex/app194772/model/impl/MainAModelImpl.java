package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IMainAModel;

/**
 * Model of the main tab screen. IMainAModel declares nothing and MainAPresenterImpl makes its
 * requests itself, so this class has no members.
 */
public class MainAModelImpl implements IMainAModel {
}
