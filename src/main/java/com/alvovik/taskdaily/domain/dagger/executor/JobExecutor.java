package com.alvovik.taskdaily.domain.dagger.executor;

/**
 * The ThreadExecutor bound by AppModule; it runs on the same background pool as IoExecutor.
 */
public class JobExecutor extends IoExecutor implements ThreadExecutor {
}
