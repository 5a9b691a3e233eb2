package com.pelmevex.app194772.view.inter;

/**
 * View of the sign-up activities tab, implemented by ActivityHdbmFragment. ActivityHdbmFPresenterImpl hands each server reply to
 * response(data, tag), the tag saying what data is: 1 first page, 2 refresh, 3 further page (raw JSON), 102 busy.
 * request(code) asks the screen for a value by code.
 */
public interface IActivityHdbmFView {

    <T> T request(int requestCode);

    <T> void response(T data, int responseCode);
}
