package com.alvovik.taskdaily.bean;

import java.util.List;

/**
 * A list of targets, as returned by every target list, add, edit and delete call.
 */
public class TargetSquareListBean {
    private List<TargetItemBean> list;

    public List<TargetItemBean> getList() {
        return list;
    }
}
