package com.alvovik.taskdaily.bean;

import java.util.List;

/**
 * Statistics detail. The delay fields are display text; list fills the count grid.
 */
public class CountListBean {
    private String delayText;
    private String delayCount;
    private String delayDesc;
    private List<CountItemBean> list;

    public String getDelayText() {
        return delayText;
    }

    public String getDelayCount() {
        return delayCount;
    }

    public String getDelayDesc() {
        return delayDesc;
    }

    public List<CountItemBean> getList() {
        return list;
    }
}
