/*
 * Declares the application-wide Dagger component built from AppModule. Its provision methods are
 * the only bindings that a dependent component such as ViewComponent can draw from it, so an
 * app-level object that screens need must be exposed here.
 */
package com.alvovik.taskdaily.domain.dagger.component;

import android.content.Context;

import com.alvovik.taskdaily.TaskApp;
import com.alvovik.taskdaily.domain.dagger.executor.PostExecutionThread;
import com.alvovik.taskdaily.domain.dagger.executor.ThreadExecutor;
import com.alvovik.taskdaily.domain.dagger.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
  //获取线程
  ThreadExecutor threadExecutor();

  PostExecutionThread postExecutionThread();

  //获取上下文,调用方式:Context context
  Context context();

  //获取TaskApp
  TaskApp app();

  //获取RetrofitBuilder,调用方式:Retrofit.Builder builder
  Retrofit.Builder retrofitBuilder();

  //获取Retrofit实例
  Retrofit sqbRetrofit();
}
