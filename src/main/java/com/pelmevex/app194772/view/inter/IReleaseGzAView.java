package com.pelmevex.app194772.view.inter;

/**
 * View of the job-seeking publishing form, implemented by ReleaseGzActivity.
 * ReleaseGzAPresenterImpl hands each server reply to response(data, tag), the tag saying what data
 * is: 1 member info, 2 published, 102 busy. request(requestCode) asks the screen for a value by
 * code.
 */
public interface IReleaseGzAView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
