/*
 * Stores the context from onCreate and has the splash view build its views before wiring its
 * listeners; getContext returns null until then, and the other lifecycle hooks do nothing.
 */
package com.chad.sample.Feature.splash;

import android.content.Context;

import com.chad.sample.Base.BasePresenter;

public class SplashPresenter implements BasePresenter {
    private SplashView mView;
    private Context context;

    public SplashPresenter(SplashView mView) {
        this.mView = mView;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onCreate(Context context) {
        this.context = context;
        mView.initView();
        mView.initlistener();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
