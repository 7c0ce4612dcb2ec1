/*
 * Reactive contract for launch-time configuration: fetch it, or send a parameter map to update or
 * insert it.
 */
package com.alvovik.taskdaily.domain.repository;

import com.alvovik.taskdaily.bean.ConfigBean;

import io.reactivex.Observable;

import java.util.Map;

public interface SplashRepository {

  Observable<ConfigBean> launchData();

  Observable<Object> updateConfig(Map<String, Object> params);

  Observable<Object> insertConfig(Map<String, Object> params);
}
