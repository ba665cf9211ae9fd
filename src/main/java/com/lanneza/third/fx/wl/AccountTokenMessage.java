/*
 * Holds the user id, user name and access token from the second-verification response, with Gson
 * mapping the snake_case JSON keys onto the fields. Setters return this so calls can chain, and
 * MainActivity passes the three getters' values to the SDK's initUserInfo.
 */
package com.lanneza.third.fx.wl;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class AccountTokenMessage implements Serializable {

    @SerializedName(value = "user_id")
    private String userId;

    @SerializedName(value = "user_name")
    private String userName;

    @SerializedName(value = "access_token")
    private String accessToken;

    public String getUserId() {
        return userId;
    }

    public AccountTokenMessage setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public AccountTokenMessage setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public AccountTokenMessage setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
}
