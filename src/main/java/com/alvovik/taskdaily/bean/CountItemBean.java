package com.alvovik.taskdaily.bean;

/**
 * One cell of the statistics grid: a title and its count.
 */
public class CountItemBean {
    private String title;
    private int count;

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }
}
