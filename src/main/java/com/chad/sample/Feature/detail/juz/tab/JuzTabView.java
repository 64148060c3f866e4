package com.chad.sample.Feature.detail.juz.tab;

import com.chad.sample.Base.BaseView;
import com.chad.sample.Model.Bookmark;
import com.chad.sample.Model.JuzList;

import java.util.List;

public interface JuzTabView extends BaseView {
    void showData(List<JuzList> data);
    void successGetBookmark(Bookmark bookmark);
    void showDownloadDialog(int surah);
    /**
     * isStop is true when the sura is not marked downloaded or playback setup failed.
     */
    void initViewMurottal(int surah, int aya, boolean isStop);
}
