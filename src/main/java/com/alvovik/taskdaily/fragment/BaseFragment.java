/*
 * Base for fragments hosted by a BaseActivity. onAttach keeps a typed reference to the host.
 * getComponent uses that reference to fetch the activity's Dagger component, and showToast uses it
 * to delegate messages. The LoadDataView loading callbacks do nothing unless a subclass overrides
 * them.
 */
package com.alvovik.taskdaily.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alvovik.taskdaily.activity.BaseActivity;
import com.alvovik.taskdaily.domain.dagger.HasComponent;
import com.alvovik.taskdaily.interactor.LoadDataView;

public abstract class BaseFragment extends Fragment implements LoadDataView {

    protected BaseActivity baseActivity;
    protected Bundle savedInstanceState;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getActivity() instanceof BaseActivity) {
            baseActivity = (BaseActivity) getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Whatever a subclass stored in savedInstanceState is merged into outState before the
        // framework adds its own entries; a null field leaves outState as it was.
        if (savedInstanceState != null) {
            outState.putAll(savedInstanceState);
        }
       super.onSaveInstanceState(outState);
    }

    /**
     * Requires the host to be a BaseActivity that implements HasComponent. The cast to
     * HasComponent is unchecked, while Class.cast throws ClassCastException if the component is
     * not of the requested type.
     */
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent<C>) baseActivity).getComponent());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {
        baseActivity.showToast(msg);
    }
}
