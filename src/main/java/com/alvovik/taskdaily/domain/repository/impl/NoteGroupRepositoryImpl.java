/*
 * Implements NoteGroupRepository over NetService. The list call unwraps to a NoteGroupListBean.
 * Remove, update and add emit the envelope when the status code is 1001; any other code becomes an
 * ApiException error on the returned Observable.
 */
package com.alvovik.taskdaily.domain.repository.impl;

import com.alvovik.taskdaily.bean.NoteGroupListBean;
import com.alvovik.taskdaily.domain.network.NetService;
import com.alvovik.taskdaily.domain.network.handler.NetworkResultHandler;
import com.alvovik.taskdaily.domain.repository.NoteGroupRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class NoteGroupRepositoryImpl implements NoteGroupRepository {

    /**
     * Supplied by Dagger through the injected constructor; each call makes a new NetService proxy
     * from it.
     */
    private Retrofit retrofit;

    @Inject
    public NoteGroupRepositoryImpl(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public Observable<NoteGroupListBean> noteGroupList() {
        return getService().noteGroupList().map(NetworkResultHandler.handlerResult());
    }

    @Override
    public Observable<Object> removeNoteGroup(int id) {
        // No local check is made on the id; any failure comes back as a non-1001 status.
        return getService().removeNoteGroup(id).map(NetworkResultHandler.handlerEmptyResult());
    }

    @Override
    public Observable<Object> updateNoteGroup(int id, String name) {
        return getService().updateNoteGroup(id, name).map(NetworkResultHandler.handlerEmptyResult());
    }

    @Override
    public Observable<Object> addNoteGroup(String name) {
        return getService().addNoteGroup(name).map(NetworkResultHandler.handlerEmptyResult());
    }

    private NetService getService() {
        return retrofit.create(NetService.class);
    }
}
