package com.pelmevex.app194772.presenter.callback;

/**
 * Reports a request outcome: parsed data of type T on success, or the Throwable on failure.
 */
public interface CallBack<T> {
    /**
     * 成功获取到数据
     * @param t data
     */
    void onSuccess(T t);
    /**
     * 请求数据失败
     */
    void onError(Throwable e);
}
