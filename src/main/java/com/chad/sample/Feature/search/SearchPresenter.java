/*
 * Runs the keyword search against the local greenDAO database and maps ayah positions to juz
 * numbers for the search screen. onCreate must come first: it stores the context, takes the
 * DaoSession from MainApplication, and then tells the view to set up its views and listeners.
 * getSurahList starts an AsyncTask that queries each sura from 1 to 114 in the background. On the
 * main thread, that task passes the resulting sura-keyed map to showData. getSurahDetail runs a
 * single-sura query directly on the caller's thread, while getJuz is pure comparison on sura and
 * ayah numbers with no database access.
 */
package com.chad.sample.Feature.search;

import android.content.Context;
import android.os.AsyncTask;

import com.chad.sample.Base.BasePresenter;
import com.chad.sample.Dao.DaoSession;
import com.chad.sample.Dao.SurahDao;
import com.chad.sample.MainApplication;
import com.chad.sample.Model.Surah;
import com.chad.sample.helper.DataStorage;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class SearchPresenter implements BasePresenter {

    private SearchView mView;
    private Context context;
    /**
     * Set in onCreate and read by both tasks and by SearchActivity, so no query may start before
     * onCreate.
     */
    private DaoSession daoSession;

    public SearchPresenter(SearchView mView) {
        this.mView = mView;
    }

    @Override
    public Context getContext() {
        // Null until onCreate has run.
        return context;
    }

    @Override
    public void onCreate(Context context) {
        this.context = context;
        daoSession = ((MainApplication) context.getApplicationContext()).getDaoSession();
        // initView must come before initlistener, because the listeners attach to views that
        // initView looks up.
        mView.initView();
        mView.initlistener();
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

    // Maps a sura/aya position to its juz number (1..30)
    public int getJuz(Surah surah) {
        // Branches are tested top to bottom and the first match wins; each test uses <= on the
        // sura, so a later branch would also admit lower suras and depends on earlier branches
        // having claimed them. When no branch matches, the initial 1 is returned.
        int juz = 1;
        // Example: sura 2 ayah 200 fails the ayah ≤ 141 test here and matches the next branch,
        // giving 2.
        if (surah.getSura() <= 2 && surah.getAya() <= 141) {
            juz = 1;
        } else if (surah.getSura() <= 2 && surah.getAya() <= 252) {
            juz = 2;
        } else if (surah.getSura() <= 2 && surah.getAya() <= 286
                || surah.getSura() <= 3 && surah.getAya() <= 91) {
            // A branch can span a sura boundary: sura 3 ayah 50 fails the sura ≤ 2 half and
            // matches sura ≤ 3 with ayah ≤ 91, giving 3.
            juz = 3;
        } else if (surah.getSura() <= 3 && surah.getAya() <= 200
                || surah.getSura() <= 4 && surah.getAya() <= 23) {
            juz = 4;
        } else if (surah.getSura() <= 4 && surah.getAya() <= 147) {
            juz = 5;
        } else if (surah.getSura() <= 4 && surah.getAya() <= 176
                || surah.getSura() <= 5 && surah.getAya() <= 82) {
            juz = 6;
        } else if (surah.getSura() <= 5 && surah.getAya() <= 120
                || surah.getSura() <= 6 && surah.getAya() <= 110) {
            juz = 7;
        } else if (surah.getSura() <= 6 && surah.getAya() <= 165
                || surah.getSura() <= 7 && surah.getAya() <= 87) {
            juz = 8;
        } else if (surah.getSura() <= 7 && surah.getAya() <= 206
                || surah.getSura() <= 8 && surah.getAya() <= 40) {
            juz = 9;
        } else if (surah.getSura() <= 8 && surah.getAya() <= 75
                || surah.getSura() <= 9 && surah.getAya() <= 93) {
            juz = 10;
        } else if (surah.getSura() <= 9 && surah.getAya() <= 129
                || surah.getSura() <= 10 && surah.getAya() <= 109
                || surah.getSura() <= 11 && surah.getAya() <= 5) {
            juz = 11;
        } else if (surah.getSura() <= 11 && surah.getAya() <= 123
                || surah.getSura() <= 12 && surah.getAya() <= 52) {
            juz = 12;
        } else if (surah.getSura() <= 12 && surah.getAya() <= 111
                || surah.getSura() <= 13 && surah.getAya() <= 43
                || surah.getSura() <= 14 && surah.getAya() <= 52
                || surah.getSura() <= 15 && surah.getAya() <= 1) {
            juz = 13;
        } else if (surah.getSura() <= 15 && surah.getAya() <= 99
                || surah.getSura() <= 16 && surah.getAya() <= 128) {
            juz = 14;
        } else if (surah.getSura() <= 17 && surah.getAya() <= 111
                || surah.getSura() <= 18 && surah.getAya() <= 74) {
            // Example: sura 17 ayah 1 passes no earlier branch, since each of them needs sura ≤
            // 16, and matches sura ≤ 17 here, giving 15.
            juz = 15;
        } else if (surah.getSura() <= 18 && surah.getAya() <= 110
                || surah.getSura() <= 19 && surah.getAya() <= 98
                || surah.getSura() <= 20 && surah.getAya() <= 135) {
            juz = 16;
        } else if (surah.getSura() <= 21 && surah.getAya() <= 112
                || surah.getSura() <= 22 && surah.getAya() <= 78) {
            juz = 17;
        } else if (surah.getSura() <= 23 && surah.getAya() <= 118
                || surah.getSura() <= 24 && surah.getAya() <= 64
                || surah.getSura() <= 25 && surah.getAya() <= 20) {
            juz = 18;
        } else if (surah.getSura() <= 25 && surah.getAya() <= 77
                || surah.getSura() <= 26 && surah.getAya() <= 227
                || surah.getSura() <= 27 && surah.getAya() <= 59) {
            juz = 19;
        } else if (surah.getSura() <= 27 && surah.getAya() <= 93
                || surah.getSura() <= 28 && surah.getAya() <= 88
                || surah.getSura() <= 29 && surah.getAya() <= 44) {
            juz = 20;
        } else if (surah.getSura() <= 29 && surah.getAya() <= 69
                || surah.getSura() <= 30 && surah.getAya() <= 60
                || surah.getSura() <= 31 && surah.getAya() <= 34
                || surah.getSura() <= 32 && surah.getAya() <= 30
                || surah.getSura() <= 33 && surah.getAya() <= 30) {
            juz = 21;
        } else if (surah.getSura() <= 33 && surah.getAya() <= 73
                || surah.getSura() <= 34 && surah.getAya() <= 54
                || surah.getSura() <= 35 && surah.getAya() <= 45
                || surah.getSura() <= 36 && surah.getAya() <= 21) {
            juz = 22;
        } else if (surah.getSura() <= 36 && surah.getAya() <= 83
                || surah.getSura() <= 37 && surah.getAya() <= 182
                || surah.getSura() <= 38 && surah.getAya() <= 88
                || surah.getSura() <= 39 && surah.getAya() <= 31) {
            juz = 23;
        } else if (surah.getSura() <= 39 && surah.getAya() <= 75
                || surah.getSura() <= 40 && surah.getAya() <= 85
                || surah.getSura() <= 41 && surah.getAya() <= 46) {
            juz = 24;
        } else if (surah.getSura() <= 41 && surah.getAya() <= 54
                || surah.getSura() <= 42 && surah.getAya() <= 53
                || surah.getSura() <= 43 && surah.getAya() <= 89
                || surah.getSura() <= 44 && surah.getAya() <= 59
                || surah.getSura() <= 45 && surah.getAya() <= 37) {
            juz = 25;
        } else if (surah.getSura() <= 46 && surah.getAya() <= 35
                || surah.getSura() <= 47 && surah.getAya() <= 38
                || surah.getSura() <= 48 && surah.getAya() <= 29
                || surah.getSura() <= 49 && surah.getAya() <= 18
                || surah.getSura() <= 50 && surah.getAya() <= 45
                || surah.getSura() <= 51 && surah.getAya() <= 30) {
            juz = 26;
        } else if (surah.getSura() <= 51 && surah.getAya() <= 60
                || surah.getSura() <= 52 && surah.getAya() <= 49
                || surah.getSura() <= 53 && surah.getAya() <= 62
                || surah.getSura() <= 54 && surah.getAya() <= 55
                || surah.getSura() <= 55 && surah.getAya() <= 78
                || surah.getSura() <= 56 && surah.getAya() <= 98
                || surah.getSura() <= 57 && surah.getAya() <= 29) {
            juz = 27;
        } else if (surah.getSura() <= 58 && surah.getAya() <= 22
                || surah.getSura() <= 59 && surah.getAya() <= 24
                || surah.getSura() <= 60 && surah.getAya() <= 13
                || surah.getSura() <= 61 && surah.getAya() <= 14
                || surah.getSura() <= 62 && surah.getAya() <= 11
                || surah.getSura() <= 63 && surah.getAya() <= 11
                || surah.getSura() <= 64 && surah.getAya() <= 18
                || surah.getSura() <= 65 && surah.getAya() <= 12
                || surah.getSura() <= 66 && surah.getAya() <= 12) {
            juz = 28;
        } else if (surah.getSura() <= 67 && surah.getAya() <= 30
                || surah.getSura() <= 68 && surah.getAya() <= 52
                || surah.getSura() <= 69 && surah.getAya() <= 52
                || surah.getSura() <= 70 && surah.getAya() <= 44
                || surah.getSura() <= 71 && surah.getAya() <= 28
                || surah.getSura() <= 72 && surah.getAya() <= 28
                || surah.getSura() <= 73 && surah.getAya() <= 20
                || surah.getSura() <= 74 && surah.getAya() <= 56
                || surah.getSura() <= 75 && surah.getAya() <= 40
                || surah.getSura() <= 76 && surah.getAya() <= 31
                || surah.getSura() <= 77 && surah.getAya() <= 50) {
            // Example: sura 67 ayah 1 fails every earlier branch, whose suras stop at 66, and
            // lands here, giving 29.
            juz = 29;
        } else if (surah.getSura() <= 78 && surah.getAya() <= 40
                || surah.getSura() <= 79 && surah.getAya() <= 46
                || surah.getSura() <= 80 && surah.getAya() <= 42
                || surah.getSura() <= 81 && surah.getAya() <= 29
                || surah.getSura() <= 82 && surah.getAya() <= 19
                || surah.getSura() <= 83 && surah.getAya() <= 36
                || surah.getSura() <= 84 && surah.getAya() <= 25
                || surah.getSura() <= 85 && surah.getAya() <= 22
                || surah.getSura() <= 86 && surah.getAya() <= 17
                || surah.getSura() <= 87 && surah.getAya() <= 19
                || surah.getSura() <= 88 && surah.getAya() < 26
                || surah.getSura() <= 89 && surah.getAya() <= 30
                || surah.getSura() <= 90 && surah.getAya() <= 20
                || surah.getSura() <= 91 && surah.getAya() <= 15
                || surah.getSura() <= 92 && surah.getAya() <= 21
                || surah.getSura() <= 93 && surah.getAya() <= 11
                || surah.getSura() <= 94 && surah.getAya() <= 8
                || surah.getSura() <= 95 && surah.getAya() <= 8
                || surah.getSura() <= 96 && surah.getAya() <= 19
                || surah.getSura() <= 97 && surah.getAya() <= 5
                || surah.getSura() <= 98 && surah.getAya() <= 8
                || surah.getSura() <= 99 && surah.getAya() <= 8
                || surah.getSura() <= 100 && surah.getAya() <= 11
                || surah.getSura() <= 101 && surah.getAya() <= 11
                || surah.getSura() <= 102 && surah.getAya() <= 8
                || surah.getSura() <= 103 && surah.getAya() <= 3
                || surah.getSura() <= 104 && surah.getAya() <= 9
                || surah.getSura() <= 105 & surah.getAya() <= 5
                || surah.getSura() <= 106 && surah.getAya() <= 4
                || surah.getSura() <= 107 && surah.getAya() <= 7
                || surah.getSura() <= 108 && surah.getAya() <= 3
                || surah.getSura() <= 109 && surah.getAya() <= 6
                || surah.getSura() <= 110 && surah.getAya() <= 3
                || surah.getSura() <= 111 && surah.getAya() <= 5
                || surah.getSura() <= 112 && surah.getAya() <= 4
                || surah.getSura() <= 113 && surah.getAya() <= 5
                || surah.getSura() <= 114 && surah.getAya() <= 6) {
            // Covers suras 78 to 114; e.g. sura 114 ayah 6 fails every earlier branch and is only
            // caught by the last alternative here.
            juz = 30;
        }

        return juz;
    }

    /**
     * Must follow onCreate, because the task reads daoSession when it runs; results arrive later
     * through showData, not as a return value.
     */
    public void getSurahList(String keyword) {
            new getSurahListTask(keyword).execute();
    }

    /**
     * execute() is never called on this task, so its onPostExecute does not run and its stored
     * list stays unset; the caller gets the list only from this return value.
     */
    public List<Surah> getSurahDetail(int sura, String keyword) {
        getSurahDetailTask getSurahDetailTask = new getSurahDetailTask(sura, keyword);
        // The list is the return value, so the query runs here and not in the background.
        return getSurahDetailTask.doInBackground();
    }

    /**
     * Builds the search result with one query per sura, keyed by the sura number as a string, and
     * leaves out suras with no match.
     */
    private class getSurahListTask extends AsyncTask<String, Void, HashMap<String, List<Surah>>> {

        private String keyword;

        public getSurahListTask(String keyword) {
            this.keyword = keyword;
        }

        @Override
        protected HashMap<String, List<Surah>> doInBackground(String... params) {
            // Runs off the main thread, and daoSession must already be set by onCreate.
            SurahDao surahDao = daoSession.getSurahDao();

            HashMap<String, List<Surah>> hashMap = new HashMap<>();
            List<Surah> surahs;
            // i runs from 0 to 113 and filters sura = i + 1. LIKE treats % or _ in the keyword as
            // wildcards, and an empty keyword gives "%%", which matches every non-null text.
            for (int i = 0; i < 114; i++) {
                // Searches text4 or text5 depending on the same setting the adapter reads when
                // showing a row.
                if (DataStorage.getIsKemenag()) {
                    surahs = surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(i + 1),SurahDao.Properties.text4.like("%"+keyword+"%")).list();
                } else {
                    surahs = surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(i + 1),SurahDao.Properties.text5.like("%"+keyword+"%")).list();
                }
                // Only non-empty lists are stored, which the adapter relies on when reading child
                // 0 of a group; e.g. if only sura 2 matches, the map has the single key "2".
                if (surahs.size() > 0) {
                    hashMap.put("" + surahs.get(0).getSura(), surahs);
                }
            }
            return hashMap;
        }

        @Override
        protected void onPostExecute(HashMap<String, List<Surah>> hashMap) {
            // Runs on the main thread, where showData can update views and dismiss the progress
            // dialog.
            mView.showData(hashMap);
        }
    }

    /**
     * Single-sura variant: the column name comes from two literals, and the keyword is bound as
     * the ? argument of the raw condition.
     */
    private class getSurahDetailTask extends AsyncTask<String, Void, List<Surah>> {

        private int sura;
        private String keyword;
        private List<Surah> surahs;

        public getSurahDetailTask(int sura, String keyword) {
            this.sura = sura;
            this.keyword = keyword;
        }

        @Override
        protected List<Surah> doInBackground(String... params) {
            SurahDao surahDao = daoSession.getSurahDao();
            // The sura's matching ayat, in the column the Kemenag setting shows.
            return surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(sura), new WhereCondition.StringCondition((DataStorage.getIsKemenag() ? "text4" : "text5") + " like ?", "%" + keyword + "%")).list();
        }

        @Override
        protected void onPostExecute(List<Surah> result) {
            this.surahs = result;
        }

        private List<Surah> getSurah() {
            return surahs;
        }
    }

    /**
     * SearchActivity attaches this session to Surah objects before reading their linked sura
     * record.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }
}
