/*
 * View contract for the juz list: receives loaded records for display.
 */
package com.chad.sample.Feature.home.juzlist;

import com.chad.sample.Base.BaseFragmentView;
import com.chad.sample.Model.JuzList;

import java.util.List;

public interface JuzListView extends BaseFragmentView {
    void showData(List<JuzList> data);
}
