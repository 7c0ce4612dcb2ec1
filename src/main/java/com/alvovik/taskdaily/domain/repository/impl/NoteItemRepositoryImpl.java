/*
 * Implements NoteItemRepository over NetService. List and single-note reads are unwrapped to their
 * beans. Add, update and remove emit the envelope on status 1001; other codes end the Observable
 * with an ApiException.
 */
package com.alvovik.taskdaily.domain.repository.impl;

import com.alvovik.taskdaily.bean.NoteItemBean;
import com.alvovik.taskdaily.bean.NoteListBean;
import com.alvovik.taskdaily.domain.network.NetService;
import com.alvovik.taskdaily.domain.network.handler.NetworkResultHandler;
import com.alvovik.taskdaily.domain.repository.NoteItemRepository;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class NoteItemRepositoryImpl implements NoteItemRepository {

    private Retrofit retrofit;

    @Inject
    public NoteItemRepositoryImpl(Retrofit retrofit) {
        this.retrofit = retrofit;
    }


    @Override
    public Observable<NoteListBean> noteList(int startRow, int noteGroupId) {
        // The service call receives noteGroupId before startRow, the reverse of this method's
        // parameter order; keep both in step when editing either signature.
        return getService().noteList(noteGroupId,startRow).map(NetworkResultHandler.handlerResult());
    }

    @Override
    public Observable<NoteItemBean> noteItem(int id) {
        return getService().noteItem(id).map(NetworkResultHandler.handlerResult());
    }

    @Override
    public Observable<Object> addNote(Map<String, Object> data) {
        // The map is forwarded as-is, so its keys and values are exactly what the caller put in.
        return getService().addNote(data).map(NetworkResultHandler.handlerEmptyResult());
    }

    @Override
    public Observable<Object> updateNote(Map<String, Object> data) {
        return getService().updateNote(data).map(NetworkResultHandler.handlerEmptyResult());
    }

    @Override
    public Observable<Object> removeNote(int id) {
        return getService().removeNote(id).map(NetworkResultHandler.handlerEmptyResult());
    }



    private NetService getService() {
        return retrofit.create(NetService.class);
    }

}
