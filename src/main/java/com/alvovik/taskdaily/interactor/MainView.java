/*
 * Receives notice info when the notice request succeeds.
 */
package com.alvovik.taskdaily.interactor;

import com.alvovik.taskdaily.bean.NoticeBean;

public interface MainView extends LoadDataView{
    void setNoticeInfo(NoticeBean bean);
}
