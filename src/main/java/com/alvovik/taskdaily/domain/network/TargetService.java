package com.alvovik.taskdaily.domain.network;

import com.alvovik.taskdaily.bean.ResponseBody;
import com.alvovik.taskdaily.bean.TargetItemBean;
import com.alvovik.taskdaily.bean.TargetSquareListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * @packageName: com.alvovik.taskdaily.domain.network
 * @ClassName: TargetService
 */
public interface TargetService {

    //获取广场列表
    @GET("target/squareList")
    Observable<ResponseBody<TargetSquareListBean>> squareList(@Query("other") boolean other);

    //推荐
    @GET("target/recommendList")
    Observable<ResponseBody<TargetSquareListBean>> recommonList();

    //获取我的列表
    @GET("target/indexList")
    Observable<ResponseBody<TargetSquareListBean>> mineList();

    //新建一个目标
    @GET("target/addTarget")
    Observable<ResponseBody<TargetSquareListBean>> addTarget(@QueryMap Map<String, Object> params);

    //编辑目标
    @GET("target/editTarget")
    Observable<ResponseBody<TargetSquareListBean>> editTarget(@QueryMap Map<String,Object> params);

    //删除目标
    @GET("target/delTarget")
    Observable<ResponseBody<TargetSquareListBean>> delTarget(@Query("id") int id);

    //完成目标
    @GET("target/finish")
    Observable<ResponseBody<TargetItemBean>> targetOver(@Query("id") int itemId, @Query("time") long millis);
}
