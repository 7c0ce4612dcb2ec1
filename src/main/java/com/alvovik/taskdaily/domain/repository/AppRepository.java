/*
 * Reactive contract for app-wide data. Each method returns an Observable of the unwrapped
 * response; insertSuggest carries no payload, so it emits a plain Object.
 */
package com.alvovik.taskdaily.domain.repository;

import com.alvovik.taskdaily.bean.AdHsBean;
import com.alvovik.taskdaily.bean.CollectEntity;
import com.alvovik.taskdaily.bean.CountListBean;
import com.alvovik.taskdaily.bean.NoticeBean;

import io.reactivex.Observable;

public interface AppRepository {

    Observable<AdHsBean> getExtend();

    Observable<Object> insertSuggest(String contact, String content);

    Observable<CountListBean> countDetail();

    Observable<CollectEntity> countTip();

    Observable<NoticeBean> getNotice();
}
