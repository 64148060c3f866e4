package com.chad.sample.Feature.main;

import com.chad.sample.Base.BaseView;

/**
 * finishTask tells the screen that the murottal list has played to its end.
 */
public interface MainView extends BaseView {
    void updateMurottal(int sura);
}
