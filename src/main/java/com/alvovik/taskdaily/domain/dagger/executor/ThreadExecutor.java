package com.alvovik.taskdaily.domain.dagger.executor;

import java.util.concurrent.Executor;

/**
 * The background executor that use cases subscribe on. AppModule binds it as a singleton.
 */
public interface ThreadExecutor extends Executor {
}
