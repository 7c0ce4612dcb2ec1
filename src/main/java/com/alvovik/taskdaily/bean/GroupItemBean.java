package com.alvovik.taskdaily.bean;

import java.io.Serializable;

/**
 * A task group. Serializable because it is returned as an Intent extra by the group picker.
 */
public class GroupItemBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String groupName;

    public int getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }
}
