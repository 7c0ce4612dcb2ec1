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

    public void getNoteList(int groupId){
        if(isLoading) return;
        isLoading = true;
        view.showLoading();
        // A startRow of 0 requests the first page, and NoteListObserver replaces the whole list.
        data.getNoteList(new NoteListObserver(), groupId, 0);
    }

    /**
     * Loads the page from startRow, the offset the previous page returned, and appends it through
     * setMoreNoteList. It shares isLoading with getNoteList, so a load-more during a refresh is
     * dropped.
     */
    public void getMoreNoteList(int groupId, int startRow){
        if(isLoading) return;
        isLoading = true;
        view.showLoading();
        data.getNoteList(new NoteMoreListObserver(), groupId, startRow);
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
