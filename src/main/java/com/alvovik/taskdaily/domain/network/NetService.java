/*
 * Retrofit interface for the app's server calls: config, extension pool, tasks, task groups,
 * users, statistics, note groups, notes and feedback. Each method maps to a relative path and
 * returns an RxJava Observable that makes the call when subscribed and emits the decoded reply.
 * Calls that return data use ResponseBody with the payload type, while calls that only change
 * state use ResponseEmptyBody<Object>. Retrofit builds the implementation from these annotations
 * at runtime, so a path or parameter name here must match the server exactly.
 */
package com.alvovik.taskdaily.domain.network;

import com.alvovik.taskdaily.bean.AdHsBean;
import com.alvovik.taskdaily.bean.BaseRespBean;
import com.alvovik.taskdaily.bean.CollectEntity;
import com.alvovik.taskdaily.bean.ConfigBean;
import com.alvovik.taskdaily.bean.CountListBean;
import com.alvovik.taskdaily.bean.GroupItemBean;
import com.alvovik.taskdaily.bean.GroupListBean;
import com.alvovik.taskdaily.bean.NoteGroupListBean;
import com.alvovik.taskdaily.bean.NoteItemBean;
import com.alvovik.taskdaily.bean.NoteListBean;
import com.alvovik.taskdaily.bean.ResponseBody;
import com.alvovik.taskdaily.bean.ResponseEmptyBody;
import com.alvovik.taskdaily.bean.TaskItemBean;
import com.alvovik.taskdaily.bean.TaskListBean;
import com.alvovik.taskdaily.bean.UserBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every method except uploadAvatar is a GET whose arguments travel in the query string. Each Query
 * argument becomes one name=value pair, and each QueryMap entry becomes one pair, with ints and
 * booleans turned to text. Retrofit skips a Query argument that is null but rejects a null key or
 * value inside a QueryMap. uploadAvatar alone is a multipart POST carrying one file part. Task
 * groups live under group/ and note groups under note/group/, with matching add, update and remove
 * calls. noteList pages by startRow within one groupId.
 */
public interface NetService {

    //闪屏初始化数据
    @GET("app/getConfig")
    Observable<ResponseBody<ConfigBean>> launchData();

    //更新配置
    @GET("app/updateConfig")
    Observable<ResponseEmptyBody<Object>> updateConfig(@QueryMap Map<String, Object> params);

    //插入配置
    @GET("app/insertConfig")
    Observable<ResponseEmptyBody<Object>> insertConfig(@QueryMap Map<String, Object> params);

    //拓展池
    @GET("app/adhs")
    Observable<ResponseBody<AdHsBean>> adhs();

    //首页分组列表
    @GET("index/groupItem")
    Observable<ResponseBody<GroupItemBean>> getItem(@Query("id") int groupId);

    //任务详情
    @GET("task/itemDetail")
    Observable<ResponseBody<TaskItemBean>> taskItem(@Query("id") int taskId);

    //获取任务列表
    @GET("task/index")
    Observable<ResponseBody<TaskListBean>> taskList(@QueryMap Map<String, Object> params);

    //添加任务
    @GET("task/add")
    Observable<ResponseEmptyBody<Object>> addtask(@QueryMap Map<String, Object> params);

    //更新任务
    @GET("task/update")
    Observable<ResponseEmptyBody<Object>> updatetask(@QueryMap Map<String, Object> params);

    //删除一个任务
    @GET("task/remove")
    Observable<ResponseEmptyBody<Object>> removetask(@Query("id") int taskId);

    //获取用户信息
    @GET("user/getUserInfo")
    Observable<ResponseBody<UserBean>> getUserInfo();

    //检查账号密码
    @GET("user/login")
    Observable<ResponseBody<UserBean>> login(@Query("phone") String phone, @Query("password") String pwd);

    //注册接口
    @GET("user/register")
    Observable<ResponseEmptyBody<Object>> register(@Query("phone") String phone, @Query("password") String pwd);

    //上传头像接口
    @Multipart
    @POST("user/upload")
    Observable<ResponseBody<BaseRespBean>> uploadAvatar(@Part MultipartBody.Part file);

    //修改用户名称
    @GET("user/updateUserName")
    Observable<ResponseEmptyBody<Object>> updateUserName(@Query("userName") String name);

    //修改用户登录密码
    @GET("user/updatePwd")
    Observable<ResponseEmptyBody<Object>> updatePwd(@Query("newPwd") String newPwd, @Query("oldPwd") String oldPwd);

    //绑定手机号
    @GET("user/updatePhone")
    Observable<ResponseEmptyBody<Object>> updatePhone(@Query("newPhone") String newPhone, @Query("oldPhone") String oldPhone);

    //获取统计明细
    @GET("collect/countDetail")
    Observable<ResponseBody<CountListBean>> countDetail();

    //获取统计分布
    @GET("collect/countTip")
    Observable<ResponseBody<CollectEntity>> countTip();

    //获取分组列表
    @GET("group/index")
    Observable<ResponseBody<GroupListBean>> groupList();

    //新增分组
    @GET("group/add")
    Observable<ResponseEmptyBody<Object>> addGroup(@Query("groupName") String groupName);

    //编辑分组
    @GET("group/update")
    Observable<ResponseEmptyBody<Object>> updateGroup(@Query("id") int id, @Query("groupName") String groupName);

    //删除分组
    @GET("group/remove")
    Observable<ResponseEmptyBody<Object>> removeGroup(@Query("id") int groupId);

    //获取分组列表
    @GET("note/group/index")
    Observable<ResponseBody<NoteGroupListBean>> noteGroupList();

    //新增分组
    @GET("note/group/add")
    Observable<ResponseEmptyBody<Object>> addNoteGroup(@Query("groupName") String groupName);

    //编辑分组
    @GET("note/group/update")
    Observable<ResponseEmptyBody<Object>> updateNoteGroup(@Query("id") int id, @Query("groupName") String groupName);

    //删除分组
    @GET("note/group/remove")
    Observable<ResponseEmptyBody<Object>> removeNoteGroup(@Query("id") int groupId);

    //笔记列表
    @GET("note/index")
    Observable<ResponseBody<NoteListBean>> noteList(@Query("groupId") int groupId, @Query("startRow") int startRow);

    //笔记详情
    @GET("note/itemDetail")
    Observable<ResponseBody<NoteItemBean>> noteItem(@Query("id") int id);

    //新增笔记
    @GET("note/addNote")
    Observable<ResponseEmptyBody<Object>> addNote(@QueryMap Map<String, Object> params);

    //更新笔记
    @GET("note/updateNote")
    Observable<ResponseEmptyBody<Object>> updateNote(@QueryMap Map<String, Object> params);

    //删除笔记
    @GET("note/delNote")
    Observable<ResponseEmptyBody<Object>> removeNote(@Query("id") int id);

    //提交意见反馈
    @GET("suggest/insert")
    Observable<ResponseEmptyBody<Object>> insertSuggest(@Query("contact") String contact, @Query("content") String content);
}
