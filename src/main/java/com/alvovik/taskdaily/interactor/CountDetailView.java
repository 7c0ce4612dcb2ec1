/*
 * Receives the count detail list once it has loaded.
 */
package com.alvovik.taskdaily.interactor;

import com.alvovik.taskdaily.bean.CountListBean;

public interface CountDetailView extends LoadDataView{
    void setCountData(CountListBean countListBean);
}
