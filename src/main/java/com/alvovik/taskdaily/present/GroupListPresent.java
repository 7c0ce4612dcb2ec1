/*
 * Lists, adds, renames and removes groups through the injected GroupData, reporting to a
 * GroupListView stored with setView. All four operations share the isLoading guard, so only one
 * can be pending; calls made meanwhile return without effect. The three edits share EditObserver,
 * which signals editSuccess without any data, so an updated list has to come from a separate
 * getGroupList call.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.bean.GroupListBean;
import com.alvovik.taskdaily.domain.data.GroupData;
import com.alvovik.taskdaily.interactor.GroupListView;

import javax.inject.Inject;

public class GroupListPresent extends BasePresent{
    private GroupData groupData;
    private GroupListView view;

    @Inject
    public GroupListPresent(GroupData groupData) {
        this.groupData = groupData;
    }

    public void setView(GroupListView view) {
        this.view = view;
    }

    /**
     * The flag is set before the request and cleared only by the observer, so a request that never
     * completes leaves every method blocked.
     */
    public void getGroupList(){
        if(isLoading) return;
        isLoading = true;

        groupData.getGroupList(new GetListObserver());
    }

    public void add(String groupName){
        if(isLoading) return;
        isLoading = true;

        // The observer is passed before the group name, which is the argument order GroupData
        // takes.
        groupData.addGroup(new EditObserver(), groupName);
    }

    public void update(int groupId, String groupName){
        if(isLoading) return;
        isLoading = true;

        // The same guard applies here: a rename requested while the list is loading is dropped,
        // not queued.
        groupData.updateGroup(new EditObserver(), groupId, groupName);
    }

    public void remove(int groupId){
        if(isLoading) return;
        isLoading = true;

        groupData.removeGroup(new EditObserver(), groupId);
    }

    /**
     * An inner, non-static class, so it can clear the outer isLoading flag and reach the view. A
     * new instance is created for each request.
     */
    class EditObserver extends BaseObserver<Object>{

        @Override
        public void onSuccess(Object o) {
            isLoading = false;
            view.editSuccess();
        }

        @Override
        void onError(int code, String message) {
            isLoading = false;
            view.showToast(message);
        }
    }

    /**
     * Delivers the fetched list. It clears isLoading on both paths so that a failed load does not
     * block later calls.
     */
    class GetListObserver extends BaseObserver<GroupListBean>{

        @Override
        public void onSuccess(GroupListBean groupList) {
            isLoading = false;
            view.setGroupList(groupList);
        }

        @Override
        void onError(int code, String message) {
            isLoading = false;
            view.showToast(message);
        }
    }

    /**
     * Disposal goes to GroupData, which ran all four operations.
     */
    @Override
    public void dispose() {
        if(groupData != null)
            groupData.dispose();
    }
}
