package com.alvovik.taskdaily.domain.network;

import com.alvovik.taskdaily.bean.CollectEntity;
import com.alvovik.taskdaily.bean.ResponseBody;
import com.alvovik.taskdaily.bean.ResponseEmptyBody;
import com.alvovik.taskdaily.bean.resp.MapperBindResp;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @packageName: com.alvovik.taskdaily.domain.network
 * @ClassName: MapperService
 */
public interface MapperService {

    //获取绑定信息
    @GET("mapper/getBindInfo")
    Observable<ResponseBody<MapperBindResp>> getBindInfo();

    //绑定用户
    @GET("mapper/bindUser")
    Observable<ResponseEmptyBody<Object>> bindUser(@Query("phone") String userPhone);

    //解绑
    @GET("mapper/unbind")
    Observable<ResponseEmptyBody<Object>> unbind();

    //获取统计详情
    @GET("mapper/getRegUserInfo")
    Observable<ResponseBody<CollectEntity>> getRegUserInfo();

    //挂件开关
    @GET("mapper/power")
    Observable<ResponseEmptyBody<Object>> powerSwitch(@Query("power") int power);
}
