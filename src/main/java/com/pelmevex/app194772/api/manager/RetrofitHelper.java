/*
 * Every caller shares one lazily built client, and the token is fixed for that client's lifetime.
 * The token is copied into a final local that the interceptor captures, so a helper keeps sending
 * the value it started with until clearRetrofitHelper drops it. getInstance and
 * clearRetrofitHelper lock the same class monitor, so a clear cannot run while a build is still in
 * progress. A RetrofitService obtained before a clear keeps using the old client and token.
 */
package com.pelmevex.app194772.api.manager;

import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.model.entity.UserTokenInfoEntity;
import com.pelmevex.app194772.util.Tool;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds and holds the one Retrofit client of the app, aimed at Constants.BASE_TEST. Replies are
 * handed over as raw JSON strings (scalars converter) wrapped in RxJava 2 Observables. The saved
 * user's token is read once, when the helper is built, and sent in the "token" header of every
 * request; after a login or logout the screens call clearRetrofitHelper so the next getInstance
 * builds a helper with the new token (or none).
 */
public class RetrofitHelper {

    private static RetrofitHelper instance;

    private final RetrofitService retrofitService;

    private RetrofitHelper() {
        // Read once here; the lambda below captures this value, not the later saved state.
        final String token = savedToken();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // With no token the request goes out without the header, and calls that need a
                    // login are then refused by the server.
                    if (token != null) {
                        // header() replaces any existing "token" header instead of adding a second
                        // one.
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_TEST)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Retrofit generates the implementation of the interface here; each call returns an
        // Observable that sends its request when subscribed.
        retrofitService = retrofit.create(RetrofitService.class);
    }

    /**
     * The current helper, built on first use (reading the saved token at that moment).
     */
    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            // The saved token is read at this moment, so the first call after a login picks it up.
            instance = new RetrofitHelper();
        }
        return instance;
    }

    /**
     * Drops the current helper, so the next getInstance builds a new one with the token saved
     * then.
     */
    public static synchronized void clearRetrofitHelper() {
        instance = null;
    }

    public RetrofitService getRetrofitService() {
        return retrofitService;
    }

    /**
     * The saved user's token, or null when nobody is logged in.
     */
    private static String savedToken() {
        // A null user, meaning nobody is logged in, gives a null token, which leaves requests
        // without the header.
        UserTokenInfoEntity user = Tool.getUser(BaseApplication.getContext());
        return user == null ? null : user.getToken();
    }
}
