/*
 * Callbacks the surah detail presenter uses to deliver a sura's rows and confirmation texts after
 * bookmark saves.
 */
package com.chad.sample.Feature.detail.surah.detail;

import com.chad.sample.Base.BaseFragmentView;
import com.chad.sample.Model.Surah;

import java.util.List;

public interface SurahDetailView extends BaseFragmentView {
    void showData(List<Surah> data);
    void successAddBookmark(String message);
    void successSaveLastRead(String message);
}
