/*
 * Gets a single success signal once an insert has completed.
 */
package com.alvovik.taskdaily.interactor;

public interface SuggestView extends LoadDataView{
    void insertSuccess();
}
