/*
 * Declares the view-level Dagger component that injects activities and fragments by combining
 * ApiModule's repository bindings with the objects AppComponent exposes. Its builder must be given
 * an AppComponent instance, since that is declared as a dependency. Each inject overload performs
 * members injection on the exact class named in its parameter, so a screen gets its @Inject fields
 * filled only if it has an overload here and calls it. It carries @ViewScope rather than
 * @Singleton because Dagger rejects a scoped component that shares the scope of a component it
 * depends on.
 */
package com.alvovik.taskdaily.domain.dagger.component;

import com.alvovik.taskdaily.MainActivity;
import com.alvovik.taskdaily.activity.AdHsActivity;
import com.alvovik.taskdaily.activity.AddTaskActivity;
import com.alvovik.taskdaily.activity.ChangePhoneActivity;
import com.alvovik.taskdaily.activity.ChangePwdActivity;
import com.alvovik.taskdaily.activity.LoginActivity;
import com.alvovik.taskdaily.activity.MapperActivity;
import com.alvovik.taskdaily.activity.MapperMeActivity;
import com.alvovik.taskdaily.activity.MapperOtherActivity;
import com.alvovik.taskdaily.activity.NoteDetailActivity;
import com.alvovik.taskdaily.activity.NoteListActivity;
import com.alvovik.taskdaily.activity.RegisterActivity;
import com.alvovik.taskdaily.activity.SelectGroupActivity;
import com.alvovik.taskdaily.activity.SplashActivity;
import com.alvovik.taskdaily.activity.StatisticsActivity;
import com.alvovik.taskdaily.activity.SuggestActivity;
import com.alvovik.taskdaily.activity.TaskDetailActivity;
import com.alvovik.taskdaily.activity.UserInfoSettingActivity;
import com.alvovik.taskdaily.activity.WelcomeSetActivity;
import com.alvovik.taskdaily.domain.dagger.ViewScope;
import com.alvovik.taskdaily.domain.dagger.module.ApiModule;
import com.alvovik.taskdaily.fragment.MineFragment;
import com.alvovik.taskdaily.fragment.NoteFragment;
import com.alvovik.taskdaily.fragment.TargetFragment;
import com.alvovik.taskdaily.fragment.TargetSquareFragment;
import com.alvovik.taskdaily.fragment.TaskFragment;
import com.alvovik.taskdaily.fragment.TaskItemFragment;

import dagger.Component;

/**
 * 提供Activity、Fragment的中间桥梁
 */
@ViewScope
@Component(dependencies = AppComponent.class, modules = ApiModule.class)
public interface ViewComponent {
    /** Activity **/
    void inject(RegisterActivity activity); //注册
    /**
     * The overload is chosen by the argument's compile-time type, so each screen must pass a
     * reference of its own concrete type. A reference typed as a base class such as Activity
     * matches none of these methods and will not compile.
     */
    void inject(LoginActivity activity); //登陆
    void inject(SplashActivity activity); //启动欢迎页
    void inject(StatisticsActivity activity); //统计
    void inject(AddTaskActivity activity); //添加每天任务
    void inject(MainActivity activity); //主要
    void inject(NoteListActivity activity); //笔记列表页
    void inject(NoteDetailActivity activity); //笔记详情页
    void inject(SelectGroupActivity activity); //选择分组
    void inject(AdHsActivity activity); //广告页
    void inject(SuggestActivity activity); //意见反馈
    void inject(UserInfoSettingActivity activity); //个人信息设置
    void inject(WelcomeSetActivity activity); //欢迎页
    void inject(ChangePwdActivity activity); //修改密码
    void inject(ChangePhoneActivity activity); //绑定手机号
    void inject(TaskDetailActivity activity); //任务详情页
    void inject(MapperActivity activity); //映射关系管理
    void inject(MapperMeActivity activity); //映射关系管理之自己的映射关系
    void inject(MapperOtherActivity activity); //映射关系管理之查看对方的映射关系

    /** Fragment **/
    void inject(TaskFragment fragment); //每天任务
    void inject(TargetFragment fragment); //目标
    void inject(TaskItemFragment fragment); //每天任务项
    void inject(MineFragment fragment); //我
    void inject(NoteFragment fragment); //笔记Fragment
    void inject(TargetSquareFragment fragment); //目标广场

}
