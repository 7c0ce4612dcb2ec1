package com.alvovik.taskdaily.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fragment built from one layout: onCreateView inflates getLayoutResId() into rootView, then
 * calls init(), where subclasses look up their views.
 */
public abstract class BaseViewFragment extends BaseFragment {

    protected View rootView;

    abstract int getLayoutResId();

    abstract void init();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so BaseFragment.onSaveInstanceState carries the restored state into the next save.
        this.savedInstanceState = savedInstanceState;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The fragment manager attaches the view, so the container is only used for layout params.
        rootView = inflater.inflate(getLayoutResId(), container, false);
        init();
        return rootView;
    }
}
