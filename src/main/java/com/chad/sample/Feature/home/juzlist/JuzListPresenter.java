/*
 * Loads every juz record from the DAO session off the main thread and passes the list to the view.
 * onAttach must run before getData, since it stores the context and fetches the DAO session from
 * the application object, while onCreateView hands view wiring back to the view.
 */
package com.chad.sample.Feature.home.juzlist;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.chad.sample.Base.BaseFragmentPresenter;
import com.chad.sample.Dao.DaoSession;
import com.chad.sample.MainApplication;
import com.chad.sample.Model.JuzList;

import java.util.List;

public class JuzListPresenter implements BaseFragmentPresenter {
    private JuzListView mView;
    private DaoSession daoSession;
    private Context context;

    public JuzListPresenter(JuzListView mView) {
        this.mView = mView;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        // Casting the application context requires the app's application class to be
        // MainApplication; any other type throws ClassCastException.
        daoSession = ((MainApplication) context.getApplicationContext()).getDaoSession();
    }

    @Override
    public void onCreateView(View view) {
        mView.initView(view);
        mView.initListener();
    }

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

    public void getData() {
        new getJuzList().execute();
    }

    /**
     * doInBackground runs the query on a worker thread; onPostExecute runs on the main thread,
     * where the view may update its adapter.
     */
    public class getJuzList extends AsyncTask<String,Void,List<JuzList>> {
        @Override
        protected List<JuzList> doInBackground(String... params) {
            return daoSession.getJuzListDao().loadAll();
        }

        @Override
        protected void onPostExecute(List<JuzList> result) {
            mView.showData(result);
        }
    }
}
