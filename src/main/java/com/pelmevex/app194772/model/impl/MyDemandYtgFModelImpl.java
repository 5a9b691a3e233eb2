package com.pelmevex.app194772.model.impl;

import com.pelmevex.app194772.model.inter.IMyDemandYtgFModel;

/**
 * Model of the three my-demand tabs. IMyDemandYtgFModel declares nothing and
 * MyDemandYtgFPresenterImpl makes its requests itself, so this class has no members.
 */
public class MyDemandYtgFModelImpl implements IMyDemandYtgFModel {
}
