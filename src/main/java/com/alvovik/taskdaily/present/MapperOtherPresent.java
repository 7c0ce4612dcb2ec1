/*
 * Fetches collect info through the injected MapperData for a MapperOtherView passed on each call;
 * the presenter stores no view of its own. On failure the message is always shown as a toast, and
 * for error code 5000 the view first receives null.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.bean.CollectEntity;
import com.alvovik.taskdaily.domain.data.MapperData;
import com.alvovik.taskdaily.interactor.MapperOtherView;

import javax.inject.Inject;

public class MapperOtherPresent extends BasePresent{
    private MapperData data;

    @Inject
    public MapperOtherPresent(MapperData mapperData) {
        this.data = mapperData;
    }

    /**
     * There is no isLoading guard, so overlapping calls each deliver to the view they were given.
     */
    public void getCollectInfo(final MapperOtherView view){
        data.getCollectInfo(new BaseObserver<CollectEntity>() {
            @Override
            public void onSuccess(CollectEntity collectInfo) {
                view.setCollectInfo(collectInfo);
            }

            @Override
            void onError(int code, String message) {
                // For code 5000 the view is cleared with null before the toast; any other error
                // code only shows the message.
                if(code == 5000) {
                    view.setCollectInfo(null);
                }
                view.showToast(message);
            }
        });
    }

    /**
     * Disposal goes to MapperData, which issued the request.
     */
    @Override
    public void dispose() {
        if(data != null)
            data.dispose();
    }
}
