/*
 * Callbacks the bookmark list presenter uses to hand loaded bookmarks, the last-read entry and
 * delete results to the screen.
 */
package com.chad.sample.Feature.home.bookmarklist;

import com.chad.sample.Base.BaseFragmentView;
import com.chad.sample.Model.Bookmark;

import java.util.List;

public interface BookmarkListView extends BaseFragmentView {

    void showBookmark(List<Bookmark> modelList);

    void successDelete();

    void showLastRead(Bookmark model);
}
