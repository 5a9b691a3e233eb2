package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IWebViewAModel;

/**
 * Model of the activity page screen. IWebViewAModel declares nothing and WebViewAPresenterImpl
 * makes its requests itself, so this class has no members.
 */
public class WebViewAModelImpl implements IWebViewAModel {
}
