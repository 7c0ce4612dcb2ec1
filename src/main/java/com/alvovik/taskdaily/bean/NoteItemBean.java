/*
 * Serializable note record whose id, groupId and time can only be read, while title and content
 * have setters so an edited note can be changed on the same object.
 */
package com.alvovik.taskdaily.bean;

import java.io.Serializable;

/**
 * One note of a notebook. time is the last change in epoch seconds.
 */
public class NoteItemBean implements Serializable {
    /**
     * Kept fixed so serialized notes stay readable after compatible class changes; changing it
     * makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private int groupId;
    private String title;
    private String content;
    private long time;

    public int getId() {
        return id;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }
}
