package com.pelmevex.app194772.view.inter;

/**
 * View of the member service lists, implemented by MemberServiceOrderTypeAllListActivity and
 * MemberServiceJyListActivity. MemberServiceOrderTypeAllListAPresenterImpl hands each server reply
 * to response(data, tag), the tag saying what data is: 1 first page, 2 further page (raw JSON),
 * 102 refused, 1022 time-out. request(requestCode) asks the screen for a value by code.
 */
public interface IMemberServiceOrderTypeAllListAView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
