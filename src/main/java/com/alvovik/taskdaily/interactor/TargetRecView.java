/*
 * Receives the target list once the request has completed.
 */
package com.alvovik.taskdaily.interactor;

import com.alvovik.taskdaily.bean.TargetSquareListBean;

public interface TargetRecView extends LoadDataView{
    void setTargetList(TargetSquareListBean targetList);
}
