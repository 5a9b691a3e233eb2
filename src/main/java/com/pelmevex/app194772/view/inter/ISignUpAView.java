package com.pelmevex.app194772.view.inter;

/**
 * View of the activity sign-up form, implemented by ActivitySignUpActivity. SignUpAPresenterImpl
 * hands each server reply to response(data, tag), the tag saying what data is: 1 member info, 2
 * created activity order, 102 busy. request(requestCode) asks the screen for a value by code.
 */
public interface ISignUpAView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
