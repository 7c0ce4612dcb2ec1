package com.alvovik.taskdaily.bean;

import java.util.List;

/**
 * Promotion data: an invitation code, a download link and the image urls of the pager.
 */
public class AdHsBean {
    private String code;
    private String link;
    private List<String> urls;

    public String getCode() {
        return code;
    }

    public String getLink() {
        return link;
    }

    public List<String> getUrls() {
        return urls;
    }
}
