package com.pelmevex.app194772.view.inter;

/**
 * View of the member equity screen, implemented by MemberEquityActivity.
 * MemberEquityAPresenterImpl hands each server reply to response(data, tag), the tag saying what
 * data is: 1 member info, 102 busy. request(requestCode) asks the screen for a value by code.
 */
public interface IMemberEquityAView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
