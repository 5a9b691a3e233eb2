package com.pelmevex.app194772.presenter.inter;

/**
 * Both methods share the same page number and size arguments.
 */
public interface IInviteFriendsAPresenter {

    void getRecommendList(int pageNum, int pageSize);

    void loadRecommendList(int pageNum, int pageSize);
}
