package com.alvovik.taskdaily.domain.repository;

import com.alvovik.taskdaily.bean.CollectEntity;
import com.alvovik.taskdaily.bean.resp.MapperBindResp;

import io.reactivex.Observable;

/**
 * Bind info, binding by phone, unbinding, collect info and a status switch.
 */
public interface MapperRepository {

    Observable<MapperBindResp> getBindInfo();

    Observable<Object> bindPhone(String userPhone);

    Observable<Object> unBind();

    Observable<CollectEntity> getCollectInfo();

    Observable<Object> powerSwitch(int status);
}
