package com.pelmevex.app194772.view.inter;

/**
 * View of the home tab, implemented by HomeFragment and WebViewActivity. HomeFPresenterImpl hands each server reply to
 * response(data, tag), the tag saying what data is: 1 home data, 3/333/999 member info for the three membership checks, 102 busy.
 * request(code) asks the screen for a value by code.
 */
public interface IHomeFView {

    <T> T request(int requestCode);

    <T> void response(T data, int responseCode);
}
