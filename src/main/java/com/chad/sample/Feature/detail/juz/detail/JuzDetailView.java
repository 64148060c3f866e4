/*
 * Callbacks for a BaseFragmentView: success messages for adding a bookmark or saving last read,
 * plus a Surah list to display.
 */
package com.chad.sample.Feature.detail.juz.detail;

import com.chad.sample.Base.BaseFragmentView;
import com.chad.sample.Model.Surah;

import java.util.List;

public interface JuzDetailView extends BaseFragmentView{
    void successAddBookmark(String message);
    void successSaveLastRead(String message);

    void showData(List<Surah> surahList);
}
