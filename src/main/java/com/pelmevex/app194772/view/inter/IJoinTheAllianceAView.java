package com.pelmevex.app194772.view.inter;

/**
 * View of the join-the-alliance form, implemented by JoinTheAllianceActivity.
 * JoinTheAllianceAPresenterImpl hands each server reply to response(data, tag), the tag saying
 * what data is: 1 member info, 2 dropdown options, 3 fee, 4 order number, 102 busy.
 * request(requestCode) asks the screen for a value by code.
 */
public interface IJoinTheAllianceAView {

    <T> T request(int requestCode);

    <T> void response(T data, int tag);
}
