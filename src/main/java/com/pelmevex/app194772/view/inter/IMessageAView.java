package com.pelmevex.app194772.view.inter;

/**
 * View of the message list, implemented by MessageActivity. MessageAPresenterImpl hands each
 * server reply to response(data, tag), the tag saying what data is: 1 first page, 2 further page,
 * 3 deleted, 4 marked read, 102 busy. request(requestCode) asks the screen for a value by code.
 */
public interface IMessageAView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
