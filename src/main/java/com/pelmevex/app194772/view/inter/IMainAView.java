package com.pelmevex.app194772.view.inter;

/**
 * View of the main tab screen, implemented by MainActivity. MainAPresenterImpl hands each server
 * reply to response(data, tag), the tag saying what data is: 2 member info, 202 upgrade info, 102
 * busy. request(requestCode) asks the screen for a value by code.
 */
public interface IMainAView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
