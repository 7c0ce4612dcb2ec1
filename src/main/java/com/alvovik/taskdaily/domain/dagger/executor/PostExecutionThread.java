package com.alvovik.taskdaily.domain.dagger.executor;

import io.reactivex.Scheduler;

/**
 * The thread that use case results are delivered on, normally the UI thread.
 */
public interface PostExecutionThread {

    Scheduler getScheduler();
}
