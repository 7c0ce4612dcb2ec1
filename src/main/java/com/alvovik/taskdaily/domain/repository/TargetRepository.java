/*
 * Reactive contract for targets: list square targets for a boolean flag, list the user's own
 * targets, or add one from a parameter map.
 */
package com.alvovik.taskdaily.domain.repository;

import com.alvovik.taskdaily.bean.TargetSquareListBean;

import io.reactivex.Observable;

import java.util.Map;

public interface TargetRepository {
    Observable<TargetSquareListBean> squareList(boolean isOffice);

    Observable<TargetSquareListBean> mineList();

    Observable<Object> addTarget(Map<String, Object> params);
}
