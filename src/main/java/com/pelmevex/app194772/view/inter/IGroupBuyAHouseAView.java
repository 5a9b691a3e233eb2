package com.pelmevex.app194772.view.inter;

/**
 * View of the group house-buying form, implemented by GroupBuyAHouseActivity.
 * GroupBuyAHouseAPresenterImpl hands each server reply to response(data, tag), the tag saying what
 * data is: 1 saved, 2 member info, 102 busy. request(requestCode) asks the screen for a value by
 * code.
 */
public interface IGroupBuyAHouseAView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
