package com.pelmevex.app194772.view.inter;

/**
 * View of the demand detail screen, implemented by DemandInfoActivity. DemandInfoAPresenterImpl
 * hands each server reply to response(data, tag), the tag saying what data is: 1 raw detail JSON,
 * 102 refused, 1022 time-out. request(requestCode) asks the screen for a value by code.
 */
public interface IDemandInfoAView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
