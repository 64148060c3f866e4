package com.chad.sample.Feature.home.surahlist;

import com.chad.sample.Base.BaseFragmentView;
import com.chad.sample.Model.SurahList;

import java.util.List;

public interface SurahListView extends BaseFragmentView {
    /**
     * Receives the complete list to display, which replaces what is shown.
     */
    void showData(List<SurahList> data);

    /**
     * Marks the row at this adapter position as the one whose murottal is playing.
     */
    void updateView(int pos);
}
