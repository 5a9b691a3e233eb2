package com.pelmevex.app194772.presenter.inter;

/**
 * Every method takes a string id; the collect methods also take the collect type.
 */
public interface IWebViewAPresenter {


    void selectActivityStatus(String activityId);

    void collect(String collectType, String collectId);


    void cancelCollect(String collectType, String collectId);


    void isCollected(String collectType, String collectId);


    void isSignUp(String activityId);
}
