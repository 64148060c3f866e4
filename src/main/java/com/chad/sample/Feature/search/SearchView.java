/*
 * Screen contract through which the presenter delivers the sura-keyed map of matching ayat.
 */
package com.chad.sample.Feature.search;

import com.chad.sample.Base.BaseView;
import com.chad.sample.Model.Surah;

import java.util.HashMap;
import java.util.List;

public interface SearchView extends BaseView {

    void showData(HashMap<String, List<Surah>> surahList);

}
