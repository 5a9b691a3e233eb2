package com.pelmevex.app194772.presenter.inter;

/**
 * Every method takes a string id; the collect methods also take a token.
 */
public interface IWebViewAPresenter {


    void selectActivityStatus(String id);

    void collect(String token, String id);


    void cancelCollect(String token, String id);


    void isCollected(String token, String id);


    void isSignUp(String activityId);
}
