package com.pelmevex.app194772.view.inter;

/**
 * View of the publish-services tab, implemented by MemberServiceQzFragment.
 * MemberServiceQzFPresenterImpl hands each server reply to response(data, tag), the tag saying
 * what data is: 1 raw member info, 102 busy, 1022 time-out. request(requestCode) asks the screen
 * for a value by code.
 */
public interface IMemberServiceQzFView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
