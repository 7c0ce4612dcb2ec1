package com.alvovik.taskdaily.bean;

/**
 * App config; splashShowBean is null when the user has no welcome text.
 */
public class ConfigBean {
    private SplashShowBean splashShowBean;

    public SplashShowBean getSplashShowBean() {
        return splashShowBean;
    }
}
