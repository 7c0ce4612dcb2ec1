/*
 * Reactive contract for signing in with an account and password, or registering with them.
 */
package com.alvovik.taskdaily.domain.repository;

import com.alvovik.taskdaily.bean.UserBean;

import io.reactivex.Observable;

public interface UserRepository {

    Observable<UserBean> login(String account, String pwd);

    Observable<Object> register(String account, String pwd);
}
