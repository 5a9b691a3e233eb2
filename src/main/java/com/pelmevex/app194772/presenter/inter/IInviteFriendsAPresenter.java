package com.pelmevex.app194772.presenter.inter;

/**
 * Both methods share the same page size and page number arguments.
 */
public interface IInviteFriendsAPresenter {

    void getRecommendList(int pageSize, int pageNum);

    void loadRecommendList(int pageSize, int pageNum);
}
