package com.pelmevex.app194772.view.inter;

/**
 * View of the member style grid, implemented by MemberStyleActivity. MemberStyleAPresenterImpl
 * hands each server reply to response(data, tag), the tag saying what data is: 1 first page, 2
 * further page, 102 refused, 202 token refused, 1022 time-out. request(requestCode) asks the
 * screen for a value by code.
 */
public interface IMemberStyleAView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
