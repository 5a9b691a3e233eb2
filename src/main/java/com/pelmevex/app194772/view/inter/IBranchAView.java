package com.pelmevex.app194772.view.inter;

/**
 * View of the committee list of an organisation, implemented by BranchActivity.
 * BranchAPresenterImpl hands each server reply to response(data, tag), the tag saying what data
 * is: 1 committee list, 102 busy. request(requestCode) asks the screen for a value by code.
 */
public interface IBranchAView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
