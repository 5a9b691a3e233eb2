/*
 * Keeps the token and phone as final values with no setters, so a new token means building a new
 * instance. Either value is null if passed as null.
 */
package com.pelmevex.app194772.model.entity;

/**
 * The logged-in user as the app keeps it (Tool.saveUser/getUser): the token every request sends
 * in its "token" header, and the phone the user logged in with.
 */
public class UserTokenInfoEntity {

    private final String token;
    private final String phone;

    public UserTokenInfoEntity(String token, String phone) {
        this.token = token;
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }
}
