/*
 * Shows the stored sura list with the current reciter's name, and deletes downloaded murottal
 * audio for the suras the user marks. onCreate must run first: it keeps the context, takes the DAO
 * session from the application and builds the preference helper that the other methods use, then
 * asks the view to set up its widgets and listeners. Loading and deleting each run as an
 * AsyncTask. Its background step reads the database or removes files, and its onPostExecute
 * reports back to the view on the UI thread. Deleting also clears each sura's downloaded flag in
 * preferences.
 */
package com.chad.sample.Feature.audiomanager;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.chad.sample.Base.BasePresenter;
import com.chad.sample.Dao.DaoSession;
import com.chad.sample.MainApplication;
import com.chad.sample.Model.Constant;
import com.chad.sample.Model.SurahList;
import com.chad.sample.helper.ApplicationHelper;
import com.chad.sample.helper.DataStorage;
import com.chad.sample.helper.PreferenceHelper;

import java.io.File;
import java.util.List;

public class AudioManagerPresenter implements BasePresenter {

    private Context context;
    /**
     * Set only in onCreate; getData, delete and saveStatusDownload hit a null field if called
     * before it.
     */
    private DaoSession daoSession;
    private PreferenceHelper preferenceHelper;
    private AudioManagerView mView;

    public AudioManagerPresenter(AudioManagerView view) {
        this.mView = view;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onCreate(Context context) {
        this.context = context;
        daoSession = ((MainApplication) context.getApplicationContext()).getDaoSession();
        preferenceHelper = new PreferenceHelper(context);

        mView.initView();
        mView.initlistener();
    }

    public void delete(List<Integer> suras) {
        new deleteFile(suras).execute();
    }

    /**
     * The key joins the current reciter index and the sura text, e.g. reciter 2 and sura "5" give
     * murottal_2_5, so each reciter keeps its own flag per sura.
     */
    public void saveStatusDownload(String sura, boolean status) {
        preferenceHelper.putBoolean("murottal_" + DataStorage.getQoriMurrotal() + "_" + sura, status);
    }

    public void getData() {
        new getSurahList().execute();
    }

    /**
     * Reads every SurahList row off the UI thread; the view receives them with the name found at
     * the current reciter index.
     */
    public class getSurahList extends AsyncTask<String, Void, List<SurahList>> {

        @Override
        protected List<SurahList> doInBackground(String... strings) {
            return daoSession.getSurahListDao().loadAll();
        }

        @Override
        protected void onPostExecute(List<SurahList> surahList) {
            mView.showData(surahList, Constant.qoryName[DataStorage.getQoriMurrotal()]);
        }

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

    /**
     * Position i of suras stands for sura i + 1, and only entries equal to 1 are deleted, e.g. [0,
     * 1] removes the files of sura 2 only.
     */
    public class deleteFile extends AsyncTask<String, Void, Boolean> {

        private List<Integer> suras;

        public deleteFile(List<Integer> suras) {
            this.suras = suras;
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                for (int i = 0; i < suras.size(); i++) {
                    if (suras.get(i) == 1) {
                        // Pads the sura number to three digits: 5 becomes 005, 42 becomes 042, 114
                        // stays 114.
                        String surahStr = "" + (i + 1);

                        if (surahStr.length() == 1) {
                            surahStr = "00" + (i + 1);
                        } else if (surahStr.length() == 2) {
                            surahStr = "0" + (i + 1);
                        }

                        int sura = Integer.parseInt("" + (i + 1));

                        // As the download does: the first sura starts at aya 1, the others at 0.
                        for (int j = sura <= 1 ? 1 : 0; j <= Constant.ayaCount[Constant.ayaCount.length - sura]; j++) {

                            // The upper bound is read at index length minus sura, so sura 1 uses
                            // the last entry, and the loop includes it; ayas are padded like
                            // suras, so sura 5 aya 0 maps to 005000.mp3.
                            String ayaStr = "" + j;
                            if (j >= 100) {
                                ayaStr = "" + j;
                            } else if (j >= 10) {
                                ayaStr = "0" + "" + j;
                            } else {
                                ayaStr = "00" + "" + j;
                            }
                            File file = new File(Environment.getExternalStorageDirectory() + "/data/" + ApplicationHelper.getPackageName() + "/murottal/" + Constant.qoryPathName[DataStorage.getQoriMurrotal()]);
                            File to = new File(file, surahStr + ayaStr + ".mp3");
                            // The delete result is ignored, so a file that was never downloaded is
                            // passed over without error.
                            to.delete();
                        }

                        // The flag is cleared once per marked sura, after all its files.
                        saveStatusDownload("" + sura, false);
                    }
                }
            } catch (Exception e) {
                // Any exception stops the whole loop and reports false; files removed before it
                // stay removed.
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            mView.showSuccessDelete(result);
        }

    }

}
