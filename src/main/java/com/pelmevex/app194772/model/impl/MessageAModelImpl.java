package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IMessageAModel;

/**
 * Model of the message list. IMessageAModel declares nothing and MessageAPresenterImpl makes its
 * requests itself, so this class has no members.
 */
public class MessageAModelImpl implements IMessageAModel {
}
