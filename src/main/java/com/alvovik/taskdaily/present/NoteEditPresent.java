/*
 * Loads, adds, updates and removes a single note through the injected NoteItemData, driving a
 * NoteItemEditView set with setView. Each request shows the view's loading indicator first, and
 * every observer hides it on both success and failure, so showLoading and hideLoading stay paired.
 * Add, update and remove share the isLoading flag and drop calls while one of them is pending.
 * getNoteItem bypasses the flag, so it can overlap with those edits and never blocks them.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.bean.NoteItemBean;
import com.alvovik.taskdaily.domain.data.NoteItemData;
import com.alvovik.taskdaily.interactor.NoteItemEditView;

import java.util.Map;

import javax.inject.Inject;

public class NoteEditPresent extends BasePresent{
    private NoteItemEditView view;
    private NoteItemData data;

    @Inject
    public NoteEditPresent(NoteItemData data) {
        this.data = data;
    }

    public void setView(NoteItemEditView view) {
        this.view = view;
    }

    /**
     * setView must come first, because showLoading is called on the view before the request is
     * made.
     */
    public void getNoteItem(int noteId){
        view.showLoading();
        data.getNoteItem(new NoteItemObserver(), noteId);
    }

    /**
     * The map goes to NoteItemData.addNote as given; no keys are checked here.
     */
    public void addNoteItem(Map<String,Object> map){
        if(isLoading) return;
        isLoading = true;

        // Loading is shown only after the guard passes, so a dropped call leaves the indicator as
        // it was.
        view.showLoading();
        data.addNote(new AddNoteObserver(), map);
    }

    public void updateNoteItem(Map<String,Object> map){
        if(isLoading) return;
        isLoading = true;

        view.showLoading();
        data.updateNote(new UpdateNoteObserver(), map);
    }

    public void removeNoteItem(int noteId){
        if(isLoading) return;
        isLoading = true;

        view.showLoading();
        // Only the note id is sent. On success the view gets removeNoteSuc with no note data.
        data.removeNote(new RemoveNoteObserver(), noteId);
    }

    /**
     * The only observer that does not reset isLoading, which matches getNoteItem never setting it.
     */
    class NoteItemObserver extends BaseObserver<NoteItemBean>{

        @Override
        public void onSuccess(NoteItemBean noteItemBean) {
            view.hideLoading();
            view.setNoteItem(noteItemBean);
        }

        @Override
        void onError(int code, String message) {
            view.hideLoading();
            view.showToast(message);
        }
    }

    /**
     * The flag is cleared before hideLoading and the view callback, so the view may start the next
     * edit from inside addNoteSuc.
     */
    class AddNoteObserver extends BaseObserver<Object>{

        @Override
        public void onSuccess(Object o) {
            isLoading = false;
            view.hideLoading();
            view.addNoteSuc();
        }

        @Override
        void onError(int code, String message) {
            isLoading = false;
            view.hideLoading();
            view.showToast(message);
        }
    }

    /**
     * Same shape as AddNoteObserver, but it reports through updateNoteSuc; it also clears the flag
     * on failure so later edits are not blocked.
     */
    class UpdateNoteObserver extends BaseObserver<Object>{

        @Override
        public void onSuccess(Object o) {
            isLoading = false;
            view.hideLoading();
            view.updateNoteSuc();
        }

        @Override
        void onError(int code, String message) {
            isLoading = false;
            view.hideLoading();
            view.showToast(message);
        }
    }

    /**
     * Same shape as the add and update observers; the view learns of the removal only through
     * removeNoteSuc.
     */
    class RemoveNoteObserver extends BaseObserver<Object>{

        @Override
        public void onSuccess(Object o) {
            isLoading = false;
            view.hideLoading();
            view.removeNoteSuc();
        }

        @Override
        void onError(int code, String message) {
            isLoading = false;
            view.hideLoading();
            view.showToast(message);
        }
    }

    /**
     * Disposal goes to NoteItemData, which issued every request in this presenter.
     */
    @Override
    public void dispose() {
        if(data != null)
            data.dispose();
    }
}
