/*
 * Wraps the mapper repository's requests (bind info, phone binding, unbinding, collect info and
 * power switch) so callers only supply a DisposableObserver and any argument. Every method builds
 * a new repository stream and passes it with the observer to the inherited execute, which uses the
 * executors given to the superclass constructor.
 */
package com.alvovik.taskdaily.domain.data;

import com.alvovik.taskdaily.bean.CollectEntity;
import com.alvovik.taskdaily.bean.resp.MapperBindResp;
import com.alvovik.taskdaily.domain.dagger.executor.PostExecutionThread;
import com.alvovik.taskdaily.domain.dagger.executor.ThreadExecutor;
import com.alvovik.taskdaily.domain.network.MultiUseCase;
import com.alvovik.taskdaily.domain.repository.MapperRepository;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

/**
 * @ClassName: MapperData
 */
public class MapperData extends MultiUseCase {

    private MapperRepository repository;

    @Inject
    public MapperData(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MapperRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void getBindInfo(DisposableObserver<MapperBindResp> observer) {
        execute(observer, repository.getBindInfo());
    }

    /**
     * The phone string goes to the repository's bindPhone as given; no format check is made here.
     */
    public void bindUserPhone(DisposableObserver<Object> observer, String userPhone) {
        execute(observer, repository.bindPhone(userPhone));
    }

    public void unBind(DisposableObserver<Object> observer) {
        execute(observer, repository.unBind());
    }

    public void getCollectInfo(DisposableObserver<CollectEntity> observer) {
        execute(observer, repository.getCollectInfo());
    }

    /**
     * The int is forwarded unchanged; this class puts no range on it.
     */
    public void powerSwitch(DisposableObserver<Object> observer, int power) {
        execute(observer, repository.powerSwitch(power));
    }
}
