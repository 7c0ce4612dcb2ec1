/*
 * Exposes app-level requests (extension data, count detail, count tip, feedback submission and
 * notice) to callers that pass in a DisposableObserver. Each method asks the repository for a
 * fresh stream and hands it, with the observer, to the execute method inherited from MultiUseCase.
 * That base class receives the thread executor and post-execution thread through the superclass
 * constructor.
 */
package com.alvovik.taskdaily.domain.data;

import com.alvovik.taskdaily.bean.AdHsBean;
import com.alvovik.taskdaily.bean.CollectEntity;
import com.alvovik.taskdaily.bean.CountListBean;
import com.alvovik.taskdaily.bean.NoticeBean;
import com.alvovik.taskdaily.domain.dagger.executor.PostExecutionThread;
import com.alvovik.taskdaily.domain.dagger.executor.ThreadExecutor;
import com.alvovik.taskdaily.domain.network.MultiUseCase;
import com.alvovik.taskdaily.domain.repository.AppRepository;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

/**
 * @ClassName: AppData
 */
public class AppData extends MultiUseCase {

    /**
     * Set once in the constructor; every request method reads it.
     */
    private AppRepository repositoty;

    @Inject
    public AppData(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AppRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repositoty = repository;
    }

    public void getExtend(DisposableObserver<AdHsBean> observer) {
        execute(observer, repositoty.getExtend());
    }

    public void getCountDetail(DisposableObserver<CountListBean> observer) {
        execute(observer ,repositoty.countDetail());
    }

    public void getCountTip(DisposableObserver<CollectEntity> observer) {
        execute(observer, repositoty.countTip());
    }

    /**
     * Contact and content go to the repository unchanged; no check is made here.
     */
    public void insertSuggest(DisposableObserver<Object> observer, String contact, String content) {
        execute(observer, repositoty.insertSuggest(contact, content));
    }

    public void getNotice(DisposableObserver<NoticeBean> observer) {
        execute(observer, repositoty.getNotice());
    }
}
