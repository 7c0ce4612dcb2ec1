package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.bean.NoteListBean;
import com.alvovik.taskdaily.domain.data.NoteItemData;
import com.alvovik.taskdaily.interactor.NoteListView;

import javax.inject.Inject;

public class NoteListPresent extends BasePresent {

    private NoteItemData data;
    private NoteListView view;


    @Inject
    public NoteListPresent(NoteItemData data) {
        this.data = data;
    }

    /**
     * Set the view before either load; the observers use it without a null check.
     */
    public void setView(NoteListView view) {
        this.view = view;
    }

    public void getNoteList(int noteId){
        if(isLoading) return;
        isLoading = true;
        view.showLoading();
        // A lastId of 0 requests the first page, and NoteListObserver replaces the whole list.
        data.getNoteList(new NoteListObserver(), noteId, 0);
    }

    /**
     * Loads the page after lastId, e.g. the id of the last note shown, and appends it through
     * setMoreNoteList. It shares isLoading with getNoteList, so a load-more during a refresh is
     * dropped.
     */
    public void getMoreNoteList(int noteId, int lastId){
        if(isLoading) return;
        isLoading = true;
        view.showLoading();
        data.getNoteList(new NoteMoreListObserver(), noteId, lastId);
    }

    @Override
    public void dispose() {
        if(data != null){
            data.dispose();
        }
    }

    class NoteListObserver extends BaseObserver<NoteListBean>{
        @Override
        public void onSuccess(NoteListBean noteListBean) {
            isLoading = false;
            view.hideLoading();
            view.setNoteList(noteListBean);
        }

        @Override
        void onError(int code, String msg) {
            isLoading = false;
            view.hideLoading();
            view.showToast(msg);
        }
    }

    class NoteMoreListObserver extends BaseObserver<NoteListBean>{
        @Override
        public void onSuccess(NoteListBean noteListBean) {
            isLoading = false;
            view.hideLoading();
            view.setMoreNoteList(noteListBean);
        }

        @Override
        void onError(int code, String msg) {
            isLoading = false;
            view.hideLoading();
            view.showToast(msg);
        }
    }
}
