package com.pelmevex.app194772.view.inter;

/**
 * View of the unhosted organisation map tabs, implemented by ZjlmDistributionFragment and
 * ZjlmDistributionFragmentbf. ZjlmDistributionFPresenterImpl hands each server reply to
 * response(data, tag), the tag saying what data is: 1 map entity, 102 busy. request(requestCode)
 * asks the screen for a value by code.
 */
public interface IZjlmDistributionFView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
