package com.pelmevex.app194772.view.inter;

/**
 * View of the user info screen, implemented by UserInfoActivity. UserInfoAPresenterImpl hands each
 * server reply to response(data, tag), the tag saying what data is: 1 member info, 2 profile
 * saved, 102 busy. request(requestCode) asks the screen for a value by code.
 */
public interface IUserInfoAView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
