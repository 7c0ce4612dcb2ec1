/*
 * Receives extended data, or null when loading it fails.
 */
package com.alvovik.taskdaily.interactor;

import com.alvovik.taskdaily.bean.AdHsBean;

public interface AdHsView extends LoadDataView{
    void setExtendData(AdHsBean extendData);
}
