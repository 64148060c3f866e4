/*
 * Loads and deletes bookmarks for the bookmark list screen through the app's shared DAO session.
 * onAttach must run before any data call, since it sets the context, session and preference
 * helper. onCreateView then makes the view build itself and register its listeners. Bookmarks of
 * type 0 fill the list, and the type 1 bookmark, read with unique(), goes to showLastRead.
 */
package com.chad.sample.Feature.home.bookmarklist;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.chad.sample.Base.BaseFragmentPresenter;
import com.chad.sample.Dao.BookmarkDao;
import com.chad.sample.Dao.DaoSession;
import com.chad.sample.MainApplication;
import com.chad.sample.Model.Bookmark;
import com.chad.sample.helper.PreferenceHelper;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class BookmarkListPresenter implements BaseFragmentPresenter {

    private BookmarkListView mView;
    private Context context;
    private DaoSession daoSession;
    private PreferenceHelper preferenceHelper;

    public BookmarkListPresenter(BookmarkListView mView) {
        this.mView = mView;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        this.daoSession = ((MainApplication) context.getApplicationContext()).getDaoSession();
        this.preferenceHelper = new PreferenceHelper(context);
    }

    /**
     * Runs on the calling thread. When no type 1 bookmark exists, a default at Al-Fatihah 1:1, juz
     * 1, id 1, with the current date is inserted first, so showLastRead never gets null.
     */
    public void getLastRead() {
        BookmarkDao bookmarkDao = daoSession.getBookmarkDao();
        Bookmark model = bookmarkDao.queryBuilder().where(BookmarkDao.Properties.type.eq(1)).build().unique();
        if (model == null) {
            model = new Bookmark();
            model.setId(Long.parseLong("1"));
            model.setSuraname("Al-Fatihah");
            model.setSura(Long.parseLong("1"));
            model.setAya(Long.parseLong("1"));
            model.setJuz(Long.parseLong("1"));
            model.setType(Long.parseLong("1"));
            model.setTanggal(new Date());
            bookmarkDao.insert(model);
        }
        mView.showLastRead(model);
    }

    public void getBookmark() {
        new getBookmark().execute();
    }

    public class getBookmark extends AsyncTask<String, Void, List<Bookmark>> {

        @Override
        protected List<Bookmark> doInBackground(String... strings) {
            // The query runs off the main thread. onPostExecute then reverses the result on the
            // main thread, so rows show in the opposite of the query's order.
            return daoSession.getBookmarkDao().queryBuilder().where(BookmarkDao.Properties.type.eq(0)).build().list();
        }

        @Override
        protected void onPostExecute(List<Bookmark> list) {
            Collections.reverse(list);
            mView.showBookmark(list);
        }
    }


    /**
     * Runs synchronously, then tells the view, which reloads the list.
     */
    public void deleteBookmark(long id) {
        daoSession.getBookmarkDao().deleteByKey(id);
        mView.successDelete();
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public void onCreateView(View view) {
        mView.initView(view);
        mView.initListener();
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }


}
