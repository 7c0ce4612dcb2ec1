package com.alvovik.taskdaily.bean;

import java.util.List;

/**
 * All task groups of the user.
 */
public class GroupListBean {
    private List<GroupItemBean> list;

    public List<GroupItemBean> getList() {
        return list;
    }
}
