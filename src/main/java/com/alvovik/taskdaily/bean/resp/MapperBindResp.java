package com.alvovik.taskdaily.bean.resp;

import com.alvovik.taskdaily.bean.UserBean;

/**
 * Bind info: the bound user, null when nobody is bound, and the sharing switch (1 on).
 */
public class MapperBindResp {
    private UserBean userBean;
    private int isOpen;

    public UserBean getUserBean() {
        return userBean;
    }

    public int getIsOpen() {
        return isOpen;
    }
}
