package com.pelmevex.app194772.view.inter;

/**
 * View of the login screen, implemented by LoginActivity. LoginAPresenterImpl hands each server
 * reply to response(data, tag), the tag saying what data is: 1 code sent, 2 logged-in user, 3
 * wrong code, 102 busy. request(requestCode) asks the screen for a value by code.
 */
public interface ILoginAView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
