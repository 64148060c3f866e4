package com.chad.sample.Base;

/**
 * Screen contract shared by the activities: the presenter calls initView and initlistener from
 * onCreate.
 */
public interface BaseView {
    void initView();

    void initlistener();

    void finishTask();
}
