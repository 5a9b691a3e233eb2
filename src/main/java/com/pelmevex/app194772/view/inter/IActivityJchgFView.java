package com.pelmevex.app194772.view.inter;

/**
 * View of the past-activities tab, implemented by ActivityJchgFragment and ActivityHdbmFragment.
 * ActivityJchgFPresenterImpl hands each server reply to response(data, tag), the tag saying what
 * data is: 1 first page, 2 further page (raw JSON), 102 busy. request(requestCode) asks the screen
 * for a value by code.
 */
public interface IActivityJchgFView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
