/*
 * Groups the view, presenter and model contracts for deleting a target and marking a target as
 * over. Model operations return RxJava Observables of the same beans the View callbacks take: the
 * target list after a delete, and the single target item after marking it over.
 */
package com.alvovik.taskdaily.interactor;

import com.alvovik.taskdaily.bean.TargetItemBean;
import com.alvovik.taskdaily.bean.TargetSquareListBean;

import io.reactivex.Observable;

public interface TargetResultContract {
    interface View extends LoadDataView {
        void delTargetSuc(TargetSquareListBean listBean);
        void targetOverCallback(TargetItemBean targetItem);
    }

    interface Present{
        void delTarget(int targetId);
        void setTargetOver(int belongTarget, long resultTime);
    }


    interface Model{
        Observable<TargetSquareListBean> delTarget(int targetId);
        Observable<TargetItemBean> setTargetOver(int targetId, long time);
    }
}
