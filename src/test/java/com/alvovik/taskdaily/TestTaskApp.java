package com.alvovik.taskdaily;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * TaskApp for tests: ARouter's state is static and outlives each test's Application, so it is reset
 * here before TaskApp.onCreate initialises it with this Application.
 */
public class TestTaskApp extends TaskApp {
    @Override
    public void onCreate() {
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException firstAppOfThisJvm) {
            // nothing to reset yet
        }
        super.onCreate();
    }
}
