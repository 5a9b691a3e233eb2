package com.pelmevex.app194772.view.inter;

/**
 * View of the complete-profile screen, implemented by PerfectInformationActivity.
 * PerfectInformationAPresenterImpl hands each server reply to response(data, tag), the tag saying
 * what data is: 1 profile saved, 102 busy. request(requestCode) asks the screen for a value by
 * code.
 */
public interface IPerfectInformationAView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
