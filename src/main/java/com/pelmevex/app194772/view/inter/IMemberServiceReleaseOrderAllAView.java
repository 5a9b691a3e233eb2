package com.pelmevex.app194772.view.inter;

/**
 * View of the order-type service publishing form, implemented by
 * MemberServiceReleaseOrderAllActivity. MemberServiceReleaseOrderAllAPresenterImpl hands each
 * server reply to response(data, tag), the tag saying what data is: 1 saved, 102 refused, 1022
 * time-out. request(requestCode) asks the screen for a value by code.
 */
public interface IMemberServiceReleaseOrderAllAView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
