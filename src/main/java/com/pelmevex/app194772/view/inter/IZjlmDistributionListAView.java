package com.pelmevex.app194772.view.inter;

/**
 * View of the organisation list, implemented by ZjlmDistributionListActivity.
 * ZjlmDistributionListAPresenterImpl hands each server reply to response(data, tag), the tag
 * saying what data is: 1 organisation entity, 102 busy. request(requestCode) asks the screen for a
 * value by code.
 */
public interface IZjlmDistributionListAView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
