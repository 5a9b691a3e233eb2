package com.pelmevex.app194772.view.inter;

/**
 * View of the payment screen, implemented by GoPayActivity. GoPayAPresenterImpl hands each server
 * reply to response(data, tag), the tag saying what data is: 1 order amount, 2 offline pay done,
 * 31 WeChat pay data, 41 Alipay pay data, 102 busy. request(requestCode) asks the screen for a
 * value by code.
 */
public interface IGoPayAView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
