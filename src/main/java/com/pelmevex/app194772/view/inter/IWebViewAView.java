package com.pelmevex.app194772.view.inter;

/**
 * View of the activity page screen, implemented by WebViewActivity. WebViewAPresenterImpl hands
 * each server reply to response(data, tag), the tag saying what data is: 1 collected state, 2
 * collected, 3 collect cancelled, 4 sign-up flag, 5 activity status, 102 busy, 201 not logged in.
 * request(requestCode) asks the screen for a value by code.
 */
public interface IWebViewAView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
