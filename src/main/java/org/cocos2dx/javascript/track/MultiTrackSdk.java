/*
 * Composite tracker that forwards every call to each added tracker, in the order they were added,
 * so the host can treat several analytics backends as one. With no trackers added, each call does
 * nothing.
 */
package org.cocos2dx.javascript.track;

import android.app.Activity;

import java.util.ArrayList;

public class MultiTrackSdk extends AbstractTrackSdk {
    private ArrayList<AbstractTrackSdk>sdkList = new ArrayList<>();
    public int size(){
        return sdkList.size();
    }
    /**
     * Add trackers before calling applicationOnC and activityOnC on this object, since those calls
     * reach only the trackers present at that moment. Adding the same tracker twice makes it
     * receive every call twice.
     */
    public void addSdk(AbstractTrackSdk sdk){
        sdkList.add(sdk);
    }

    @Override
    public void trackEvent(String[] args) {
        for(int i=0;i<sdkList.size();++i){
            sdkList.get(i).trackEvent(args);
        }
    }

    @Override
    public void accountLogin(String[] args) {
        for(int i=0;i<sdkList.size();++i){
            sdkList.get(i).accountLogin(args);
        }
    }

    /**
     * Calls each child's applicationOnC with the Application this object stored, so each child
     * sets its own field before its own hook runs.
     */
    @Override
    protected void applicationOnCreate() {
        for(int i=0;i<sdkList.size();++i){
            sdkList.get(i).applicationOnC(application);
        }
    }

    /**
     * Passes the stored activity the same way, so each child's activity field is set before its
     * activityOnCreate hook runs.
     */
    @Override
    protected void activityOnCreate() {
        for(int i=0;i<sdkList.size();++i){
            sdkList.get(i).activityOnC(activity);
        }
    }

    @Override
    public void onAllActivityPause(Activity activity) {
        for(int i=0;i<sdkList.size();++i){
            sdkList.get(i).onAllActivityPause(activity);
        }
    }

    @Override
    public void onAllActivityResume(Activity activity) {
        for(int i=0;i<sdkList.size();++i){
            sdkList.get(i).onAllActivityResume(activity);
        }
    }

    @Override
    public void onAllActivityOnCreate(Activity activity) {
        for(int i=0;i<sdkList.size();++i){
            sdkList.get(i).onAllActivityOnCreate(activity);
        }
    }

    @Override
    public void onResume(Activity act) {
        for(int i=0;i<sdkList.size();++i){
            sdkList.get(i).onResume(act);
        }
    }

    @Override
    public void onPause(Activity act) {
        for(int i=0;i<sdkList.size();++i){
            sdkList.get(i).onPause(act);
        }
    }

}
