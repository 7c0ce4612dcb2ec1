/*
 * Drives the note group screen: each public request checks the inherited isLoading flag, sets it,
 * shows the loading view and hands a new observer to NoteGroupData for the list, add, update or
 * remove call. The observer clears the flag, hides the loading view and passes either the result
 * or the error message to NoteGroupView. All four requests share one flag, so only one can be
 * pending at a time, and a call made meanwhile returns without effect. setNoteGroupView must run
 * before any request, because both the start of a request and every callback use the view.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.bean.NoteGroupListBean;
import com.alvovik.taskdaily.domain.data.NoteGroupData;
import com.alvovik.taskdaily.interactor.NoteGroupView;

import javax.inject.Inject;

public class NoteGroupPresent extends BasePresent {

    private NoteGroupData noteGroupData;
    private NoteGroupView noteGroupView;

    /**
     * Only the data source is injected. The view is attached later through setNoteGroupView.
     */
    @Inject
    public NoteGroupPresent(NoteGroupData noteGroupData) {
        this.noteGroupData = noteGroupData;
    }

    public void setNoteGroupView(NoteGroupView noteGroupView) {
        this.noteGroupView = noteGroupView;
    }

    public void getGroupList(){
        // Drops the call while any group request is still pending, not only a list load.
        if(isLoading) return;
        isLoading = true;
        noteGroupView.showLoading();
        noteGroupData.getGroupList(new GroupListObserver());
    }

    public void addGroup(String name){
        if(isLoading) return;
        isLoading = true;
        noteGroupView.showLoading();
        noteGroupData.addNoteGroup(new AddGroupObserver(), name);
    }

    public void updateGroup(int groupId, String name){
        if(isLoading) return;
        isLoading = true;
        noteGroupView.showLoading();
        noteGroupData.updateNoteGroup(new UpdateGroupObserver(), groupId, name);
    }

    public void removeGroup(int groupId){
        if(isLoading) return;
        isLoading = true;
        noteGroupView.showLoading();
        noteGroupData.delNoteGroup(new RemoveGroupObserver(), groupId);
    }

    @Override
    public void dispose() {
        // Forwards disposal to NoteGroupData. The null check covers a presenter that was built
        // without one.
        if(noteGroupData != null){
            noteGroupData.dispose();
        }
    }

    /**
     * Hands the loaded list to the view. On error the view shows msg, and code is ignored.
     */
    class GroupListObserver extends BaseObserver<NoteGroupListBean>{
        @Override
        public void onSuccess(NoteGroupListBean noteGroupListBean) {
            // The flag is cleared before the view is called, so a view that reacts to the result
            // by starting another request is not blocked by it.
            isLoading = false;
            noteGroupView.hideLoading();
            noteGroupView.setGroupList(noteGroupListBean);
        }

        @Override
        void onError(int code, String msg) {
            isLoading = false;
            noteGroupView.hideLoading();
            noteGroupView.showToast(msg);
        }
    }

    /**
     * The add, update and remove observers differ only in their success callback. Their payload is
     * ignored, and the view is only told that the step succeeded.
     */
    class AddGroupObserver extends BaseObserver<Object>{
        @Override
        public void onSuccess(Object o) {
            isLoading = false;
            noteGroupView.hideLoading();
            noteGroupView.addGroupSuc();
        }

        @Override
        void onError(int code, String msg) {
            isLoading = false;
            noteGroupView.hideLoading();
            noteGroupView.showToast(msg);
        }
    }

    class UpdateGroupObserver extends BaseObserver<Object>{
        @Override
        public void onSuccess(Object o) {
            isLoading = false;
            noteGroupView.hideLoading();
            noteGroupView.updateGroupSuc();
        }

        @Override
        void onError(int code, String msg) {
            isLoading = false;
            noteGroupView.hideLoading();
            noteGroupView.showToast(msg);
        }
    }

    class RemoveGroupObserver extends BaseObserver<Object>{
        @Override
        public void onSuccess(Object o) {
            isLoading = false;
            noteGroupView.hideLoading();
            noteGroupView.removeGroupSuc();
        }

        @Override
        void onError(int code, String msg) {
            isLoading = false;
            noteGroupView.hideLoading();
            noteGroupView.showToast(msg);
        }
    }

}
