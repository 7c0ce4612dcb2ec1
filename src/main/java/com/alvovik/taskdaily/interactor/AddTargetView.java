/*
 * Receives the target list returned by a successful add and by a successful edit, each through its
 * own callback.
 */
package com.alvovik.taskdaily.interactor;

import com.alvovik.taskdaily.bean.TargetSquareListBean;

public interface AddTargetView extends LoadDataView{
    void setAddSuccess(TargetSquareListBean targetList);
    void setEditSuccess(TargetSquareListBean targetList);
}
