/*
 * Sets up shared state when the process starts. ApplicationHelper gets the application first,
 * DataStorage gets the saved settings, and then quran.db is opened through greenDAO. The
 * overridden OpenHelper.onCreate runs only when the database file is new, so the asset is parsed
 * once and later starts reuse the stored rows. getDaoSession hands the single writable session to
 * the screens.
 */
package com.chad.sample;

import android.app.Application;

import com.chad.sample.Dao.DaoMaster;
import com.chad.sample.Dao.DaoSession;
import com.chad.sample.Model.JuzList;
import com.chad.sample.Model.Surah;
import com.chad.sample.Model.SurahList;
import com.chad.sample.helper.ApplicationHelper;
import com.chad.sample.helper.DataStorage;
import com.chad.sample.helper.PreferenceHelper;

import org.greenrobot.greendao.database.Database;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Restores the saved settings and opens the database, which is filled from assets/quran.txt when
 * it is created.
 */
public class MainApplication extends Application {
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Goes first so that later calls to ApplicationHelper.getPackageName have a context to
        // ask.
        ApplicationHelper.init(this);
        loadSetting();
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, "quran.db") {
            @Override
            public void onCreate(Database db) {
                super.onCreate(db);
                fillDatabase(db);
            }
        };
        // getWritableDb creates the file and runs fillDatabase on first launch, so the first start
        // pays for parsing and inserting every row.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * reset() gives the defaults; every value SettingPresenter saved replaces its default.
     */
    private void loadSetting() {
        DataStorage.reset();
        PreferenceHelper preferences = new PreferenceHelper(this);
        DataStorage.setIsIndopak(preferences.getBoolean("isIndopak", DataStorage.getIsIndopak()));
        DataStorage.setIsLatin(preferences.getBoolean("isLatin", DataStorage.getIsLatin()));
        DataStorage.setIsArti(preferences.getBoolean("isArti", DataStorage.getIsArti()));
        DataStorage.setIsKemenag(preferences.getBoolean("isKemenag", DataStorage.getIsKemenag()));
        DataStorage.setIsActiveScreen(preferences.getBoolean("isActiveScreen", DataStorage.getIsActiveScreen()));
        DataStorage.setArabicFontSize(preferences.getInt("arabic_font_size", DataStorage.getArabicFontSize()));
        DataStorage.setLatinFontSize(preferences.getInt("latin_font_size", DataStorage.getLatinFontSize()));
        DataStorage.setArtiFontSize(preferences.getInt("arti_font_size", DataStorage.getArtiFontSize()));
        DataStorage.setTheme(preferences.getInt("theme", DataStorage.getTheme()));
        DataStorage.setQoriMurrotal(preferences.getInt("murottal", DataStorage.getQoriMurrotal()));
    }

    /**
     * Each line of the data file is a table name and its tab-separated values. The verse texts
     * are not shipped: every aya gets placeholders that name their kind, surah and aya.
     */
    private void fillDatabase(Database db) {
        DaoSession session = new DaoMaster(db).newSession();
        List<SurahList> surahLists = new ArrayList<>();
        List<JuzList> juzLists = new ArrayList<>();
        List<Surah> surahs = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("quran.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Field 0 selects the table, and lines with any other first field are skipped. A
                // surahlist line needs six fields and a juzlist line four, or indexing throws.
                String[] row = line.split("\t");
                if (row[0].equals("surahlist")) {
                    // A null id lets the database assign one.
                    surahLists.add(new SurahList(null, Long.parseLong(row[1]), row[2], row[3], Long.parseLong(row[4]), row[5]));
                } else if (row[0].equals("juzlist")) {
                    juzLists.add(new JuzList(null, Long.parseLong(row[1]), row[2], row[3]));
                }
            }
        } catch (IOException e) {
            // A missing or unreadable asset aborts creation instead of leaving empty tables.
            throw new IllegalStateException("assets/quran.txt", e);
        }
        // Rows are built in file order, so their ids follow it: with Al-Fatihah's 7 ayas first,
        // Al-Baqarah 255 becomes row 7 + 255 = 262, which the tests count on.
        for (SurahList surahList : surahLists) {
            for (long aya = 1; aya <= surahList.getAyacount(); aya++) {
                // For sura 2, named Al-Baqarah, aya 255 this gives " Al-Baqarah 2:255", so its
                // Latin text reads "Latin Al-Baqarah 2:255".
                String place = " " + surahList.getSurahname() + " " + surahList.getSura() + ":" + aya;
                surahs.add(new Surah(null, surahList.getSura(), aya, "Indopak" + place, "Utsmani" + place,
                        "Latin" + place, "Terjemahan Kemenag" + place, "Tafsir Jalalayn" + place, 0L));
            }
        }
        session.getSurahListDao().insertInTx(surahLists);
        session.getJuzListDao().insertInTx(juzLists);
        session.getSurahDao().insertInTx(surahs);
    }
}
