package com.chad.sample.Base;

import android.content.Context;

/**
 * Presenter of an activity. onCreate receives the activity and asks the view to set itself up.
 */
public interface BasePresenter {
    Context getContext();

    void onCreate(Context context);

    void onResume();

    void onPause();

    void onDestroy();
}
