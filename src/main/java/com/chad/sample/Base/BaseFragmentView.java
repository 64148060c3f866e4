package com.chad.sample.Base;

import android.view.View;

/**
 * Screen contract shared by the fragments: the presenter calls initView and initListener from
 * onCreateView.
 */
public interface BaseFragmentView {
    void initView(View view);

    void initListener();

    void info(String message);

    void startTask();

    void failureTask(String message);

    void finishedTask();
}
