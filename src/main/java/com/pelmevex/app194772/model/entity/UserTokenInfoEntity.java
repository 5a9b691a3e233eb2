package com.pelmevex.app194772.model.entity;

import java.io.Serializable;

/**
 * The logged-in user as the app keeps it (Tool.saveUser/getUser): the token every request sends
 * in its "token" header, and the phone the user logged in with.
 */
public class UserTokenInfoEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String token;
    private String phone;

    public UserTokenInfoEntity() {
    }

    public UserTokenInfoEntity(String token, String phone) {
        this.token = token;
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
