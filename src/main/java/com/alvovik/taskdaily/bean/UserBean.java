package com.alvovik.taskdaily.bean;

/**
 * A user as sent by login, user info and the mapper bind info. token is only filled on login.
 */
public class UserBean {
    private String token;
    private int userId;
    private String userName;
    private String phone;
    private String avatar;

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }
}
