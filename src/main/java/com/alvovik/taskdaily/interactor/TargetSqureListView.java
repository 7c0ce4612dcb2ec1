/*
 * Receives the square list of targets once it has loaded.
 */
package com.alvovik.taskdaily.interactor;

import com.alvovik.taskdaily.bean.TargetSquareListBean;

public interface TargetSqureListView extends LoadDataView{
    void setDataView(TargetSquareListBean squareListBean);
}
