package com.chad.sample.Base;

import android.content.Context;
import android.view.View;

/**
 * Presenter of a fragment, following the fragment's lifecycle.
 */
public interface BaseFragmentPresenter {
    Context getContext();

    void onAttach(Context context);

    void onCreateView(View view);

    void onViewCreated(View view);

    void onPause();

    void onResume();

    void onDetach();

    void onDestroy();
}
