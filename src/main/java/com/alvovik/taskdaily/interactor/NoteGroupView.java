package com.alvovik.taskdaily.interactor;

import com.alvovik.taskdaily.bean.NoteGroupListBean;

/**
 * View for notebooks, told of each successful add, update and remove.
 */
public interface NoteGroupView extends LoadDataView{
    void setGroupList(NoteGroupListBean groupList);
    void addGroupSuc();
    void updateGroupSuc();
    void removeGroupSuc();
}
