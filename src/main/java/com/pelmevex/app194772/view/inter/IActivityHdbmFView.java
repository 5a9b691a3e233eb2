package com.pelmevex.app194772.view.inter;

/**
 * View of the sign-up activities tab, implemented by ActivityHdbmFragment.
 * ActivityHdbmFPresenterImpl hands each server reply to response(data, tag), the tag saying what
 * data is: 1 first page, 2 further page, 3 refreshed list (raw JSON), 102 busy.
 * request(requestCode) asks the screen for a value by code.
 */
public interface IActivityHdbmFView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
