/*
 * Runs the config requests behind SplashData: loading launch data, and updating or inserting
 * config from a parameter map. Each method gets a new stream from the repository and gives it,
 * with the observer, to the inherited execute.
 */
package com.alvovik.taskdaily.domain.data;

import com.alvovik.taskdaily.bean.ConfigBean;
import com.alvovik.taskdaily.domain.dagger.executor.PostExecutionThread;
import com.alvovik.taskdaily.domain.dagger.executor.ThreadExecutor;
import com.alvovik.taskdaily.domain.network.MultiUseCase;
import com.alvovik.taskdaily.domain.repository.SplashRepository;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import javax.inject.Inject;

/**
 * @ClassName: SplashData
 */
public class SplashData extends MultiUseCase {

    /**
     * Assigned once in the constructor and read by all three request methods.
     */
    private SplashRepository repository;

    @Inject
    public SplashData(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SplashRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void getLaunchData(DisposableObserver<ConfigBean> observer) {
        execute(observer, repository.launchData());
    }

    /**
     * The map is passed on without being read or copied here; the same holds for insertConfig.
     */
    public void updateConfig(DisposableObserver<Object> observer, Map<String, Object> params) {
        execute(observer, repository.updateConfig(params));
    }

    public void insertConfig(DisposableObserver<Object> observer, Map<String, Object> params) {
        execute(observer, repository.insertConfig(params));
    }

}
