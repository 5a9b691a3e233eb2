package com.pelmevex.app194772.view.inter;

/**
 * View of the organisations tab, implemented by ZjlmDistrFragment.
 * ZjlmDistributionRpFPresenterImpl hands each server reply to response(data, tag), the tag saying
 * what data is: 1 organisation list, 102 busy. request(requestCode) asks the screen for a value by
 * code.
 */
public interface IZjlmDistributionRpFView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
