/*
 * Read-only holder of one user's name, avatar and task totals; with no setters or constructor
 * taking values, callers can only read what was stored in its private fields.
 */
package com.alvovik.taskdaily.bean;

/**
 * Task counts of one user. delayTime is preformatted text and may be empty.
 */
public class CollectEntity {
    private String userName;
    private String avatar;
    private int notFinish;
    private int delayTotal;
    /**
     * Unlike the int counts around it, this is a String, so it can also be null when never set;
     * guard against both null and empty before showing it.
     */
    private String delayTime;
    private int todayTotal;
    private int total;
    private int finished;
    private int futureTotal;

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getNotFinish() {
        return notFinish;
    }

    public int getDelayTotal() {
        return delayTotal;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public int getTodayTotal() {
        return todayTotal;
    }

    public int getTotal() {
        return total;
    }

    public int getFinished() {
        return finished;
    }

    public int getFutureTotal() {
        return futureTotal;
    }
}
