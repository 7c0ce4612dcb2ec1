/*
 * Receives a collect entity for display.
 */
package com.alvovik.taskdaily.interactor;

import com.alvovik.taskdaily.bean.CollectEntity;

public interface TaskFragmentView extends LoadDataView{
    void setCollectEntity(CollectEntity collectEntity);
}
