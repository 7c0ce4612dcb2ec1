/*
 * Login and registration requests: each method passes a UserRepository Observable to
 * MultiUseCase.execute. The repository is field-injected after construction, so the methods need
 * injection to have happened first.
 */
package com.alvovik.taskdaily.domain.data;

import com.alvovik.taskdaily.bean.UserBean;
import com.alvovik.taskdaily.domain.dagger.executor.PostExecutionThread;
import com.alvovik.taskdaily.domain.dagger.executor.ThreadExecutor;
import com.alvovik.taskdaily.domain.network.MultiUseCase;
import com.alvovik.taskdaily.domain.repository.UserRepository;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

/**
 * @ClassName: UserData
 */
public class UserData extends MultiUseCase {

    /**
     * Set by field injection after the constructor returns.
     */
    @Inject
    UserRepository repository;

    @Inject
    public UserData(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    /**
     * account and pwd go to the repository unchanged; the observer receives a UserBean.
     */
    public void login(DisposableObserver<UserBean> observer, String account, String pwd) {
        execute(observer, repository.login(account, pwd));
    }

    public void register(DisposableObserver<Object> observer, String account, String pwd) {
        execute(observer, repository.register(account, pwd));
    }
}
