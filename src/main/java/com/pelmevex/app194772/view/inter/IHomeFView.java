package com.pelmevex.app194772.view.inter;

/**
 * View of the home tab, implemented by HomeFragment and WebViewActivity. HomeFPresenterImpl hands
 * each server reply to response(data, tag), the tag saying what data is: 1 home data, then member
 * info as 3 for the level check, 333 for the plain fetch and 999 for the VIP check, 102 busy.
 * request(requestCode) asks the screen for a value by code.
 */
public interface IHomeFView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
