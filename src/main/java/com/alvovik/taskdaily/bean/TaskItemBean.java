/*
 * Mutable Serializable task record in which every field except id has a setter, so a screen can
 * edit title, group, level, status and times on one object.
 */
package com.alvovik.taskdaily.bean;

import java.io.Serializable;

/**
 * One task. level: 1 normal, 2 high, 3 low; status: 1 not started, 2 in progress, 3 done.
 * startTime and endTime are epoch seconds.
 */
public class TaskItemBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String title;
    /**
     * groupId and groupName are stored separately with no link between them; set both together, or
     * the id and the name shown can point at different groups.
     */
    private int groupId;
    private String groupName;
    /**
     * The numbers do not follow priority order: 3 means low, which sorts above 1 normal, so
     * sorting by this int alone does not rank tasks by importance.
     */
    private int level;
    private int status;
    /**
     * Epoch seconds, not milliseconds: multiply by 1000 before passing to java.util.Date, so
     * 1700000000 becomes 1700000000000L.
     */
    private long startTime;
    private long endTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
