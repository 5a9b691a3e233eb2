package com.pelmevex.app194772.view.inter;

/**
 * View of the my-collection list, implemented by MyCollectionActivity. MyCollectionAPresenterImpl
 * hands each server reply to response(data, tag), the tag saying what data is: 1 first page, 2
 * further page, 3 collection cancelled, 102 busy. request(requestCode) asks the screen for a value
 * by code.
 */
public interface IMyCollectionAView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
