/*
 * Callbacks the audio manager presenter uses to show the sura list, reciter name and delete
 * result.
 */
package com.chad.sample.Feature.audiomanager;

import com.chad.sample.Base.BaseView;
import com.chad.sample.Model.SurahList;

import java.util.List;

public interface AudioManagerView extends BaseView {

    void showSuccessDelete(boolean result);
    void showData(List<SurahList> list, String murrotalName);

}
