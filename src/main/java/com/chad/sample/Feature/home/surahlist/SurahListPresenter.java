/*
 * Presenter for the surah list page. onAttach keeps the context and takes the application's
 * DaoSession and a new PreferenceHelper, onCreateView has the view build itself and its listeners,
 * and getData loads every SurahList row off the main thread and hands it to showData. onAttach
 * must run before getData or saveStatusDownload, which use the fields it sets.
 */
package com.chad.sample.Feature.home.surahlist;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.chad.sample.Base.BaseFragmentPresenter;
import com.chad.sample.Dao.DaoSession;
import com.chad.sample.MainApplication;
import com.chad.sample.Model.SurahList;
import com.chad.sample.helper.DataStorage;
import com.chad.sample.helper.PreferenceHelper;

import java.util.List;

public class SurahListPresenter implements BaseFragmentPresenter {
    private SurahListView mView;
    private DaoSession daoSession;
    private PreferenceHelper preferences;
    private Context context;

    public SurahListPresenter(SurahListView mView) {
        this.mView = mView;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        daoSession = ((MainApplication) context.getApplicationContext()).getDaoSession();
        preferences = new PreferenceHelper(context);
    }

    @Override
    public void onCreateView(View view) {
        mView.initView(view);
        mView.initListener();
    }

    /**
     * No work is done at this or the following lifecycle stages; the interface requires the
     * methods.
     */
    @Override
    public void onViewCreated(View view) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Records that every aya of this sura is on disk for the chosen qori.
     */
    public void saveStatusDownload(String sura) {
        // With qori 3 and sura "114" the key is murottal_3_114, so each pair of qori and sura has
        // its own flag.
        preferences.putBoolean("murottal_" + DataStorage.getQoriMurrotal() + "_" + sura, true);
    }

    public void getData() {
        // Each call creates a new task, since an AsyncTask instance can be executed only once.
        new getSurahList().execute();
    }

    public class getSurahList extends AsyncTask<String, Void, List<SurahList>> {
        @Override
        protected List<SurahList> doInBackground(String... params) {
            // Runs on a background thread so the database read stays off the UI thread; loadAll
            // returns every row of the table.
            return daoSession.getSurahListDao().loadAll();
        }

        @Override
        protected void onPostExecute(List<SurahList> result) {
            // onPostExecute runs on the main thread, where the view may touch its widgets.
            mView.showData(result);
        }
    }
}
