package com.alvovik.taskdaily.bean;

/**
 * Result of an avatar upload: the url of the new avatar.
 */
public class BaseRespBean {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
