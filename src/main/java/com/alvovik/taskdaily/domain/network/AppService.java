/*
 * Retrofit interface declaring one GET call on app/notice that emits the notice wrapped in a
 * ResponseBody.
 */
package com.alvovik.taskdaily.domain.network;

import com.alvovik.taskdaily.bean.NoticeBean;
import com.alvovik.taskdaily.bean.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * @ClassName: AppService
 */
public interface AppService {

    @GET("app/notice")
    Observable<ResponseBody<NoticeBean>> getNotice();
}
