package com.pelmevex.app194772.view.inter;

/**
 * View of the Me tab and the membership screen, implemented by MeFragment and MyMemberActivity.
 * MeFPresenterImpl hands each server reply to response(data, tag), the tag saying what data is: 1
 * member info, 2 raw fee reply, 102 busy. request(requestCode) asks the screen for a value by
 * code.
 */
public interface IMeFView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
