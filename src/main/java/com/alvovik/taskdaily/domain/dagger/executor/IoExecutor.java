package com.alvovik.taskdaily.domain.dagger.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs commands on one background pool shared by every instance, so creating an IoExecutor per
 * request (as LoadPresent does) starts no new threads. Idle threads end after 30 seconds.
 */
public class IoExecutor implements Executor {

    private static final ThreadPoolExecutor POOL;

    static {
        AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = runnable -> {
            Thread thread = new Thread(runnable, "io_executor_" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        POOL = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), factory);
        POOL.allowCoreThreadTimeOut(true);
    }

    public IoExecutor() {
    }

    @Override
    public void execute(Runnable command) {
        if (command == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }
        POOL.execute(command);
    }
}
