package com.alvovik.taskdaily;

import com.alibaba.android.arouter.exception.InitException;
import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvovik.taskdaily.fragment.MineFragment;
import com.alvovik.taskdaily.fragment.NoteFragment;
import com.alvovik.taskdaily.fragment.TargetFragment;
import com.alvovik.taskdaily.fragment.TaskFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * TaskApp for tests. On a device each start is a new process; here static state outlives each
 * test's Application, so ARouter, the tab fragment singletons, FileProvider's cached roots and
 * ButterKnife's click switch are reset before TaskApp.onCreate.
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
        try {
            for (Class<?> tab : new Class<?>[]{TaskFragment.class, TargetFragment.class, NoteFragment.class, MineFragment.class}) {
                for (Field field : tab.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && field.getType() == tab) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
