/*
 * Receives collect info, or null for one specific error code.
 */
package com.alvovik.taskdaily.interactor;

import com.alvovik.taskdaily.bean.CollectEntity;

public interface MapperOtherView extends LoadDataView{
    void setCollectInfo(CollectEntity entity);
}
