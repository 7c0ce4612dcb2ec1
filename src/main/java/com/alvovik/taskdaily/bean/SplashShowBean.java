package com.alvovik.taskdaily.bean;

/**
 * Welcome text shown on the splash screen. isOpen 1 shows it; isSet 1 means the user wrote it.
 */
public class SplashShowBean {
    private String content;
    private String userName;
    private int isOpen;
    private int isSet;

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getIsSet() {
        return isSet;
    }
}
