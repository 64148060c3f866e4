package com.chad.sample.Feature.detail.surah.tab;

import com.chad.sample.Base.BaseView;
import com.chad.sample.Model.Bookmark;
import com.chad.sample.Model.SurahList;

import java.util.List;

public interface SurahTabView extends BaseView {

    /**
     * isStop is true when the file is not downloaded or playback setup failed.
     */
    void initViewMurottal(int suraId, int ayaId, boolean isStop);

    void showDownloadDialog(int suraId);

    void successGetBookmark(Bookmark model);

    void showData(List<SurahList> surahList);
}
