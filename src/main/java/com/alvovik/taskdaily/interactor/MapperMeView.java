/*
 * Receives the fetched bind info and a success signal for bind, unbind and switch.
 */
package com.alvovik.taskdaily.interactor;

import com.alvovik.taskdaily.bean.resp.MapperBindResp;

public interface MapperMeView extends LoadDataView{
    void setBindUser(MapperBindResp resp);
    void setBindSuccess();
    void setUnBindSuccess();
    void setSwitchSuccess();
}
