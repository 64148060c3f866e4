/*
 * Loads the verses of one juz for a detail screen, and handles that screen's last-read marker,
 * bookmarks and downloaded-audio flags. The fragment passes itself in as the view. onAttach then
 * fetches the application's DaoSession and builds a PreferenceHelper, and every query method reads
 * those fields, so onAttach has to run before any of them. getData starts a background task that
 * picks a hard-coded block of surah and verse ranges for the juz number. The task appends
 * in-memory header entries and queried verse rows to one list and hands that list to the view on
 * the main thread. Bookmark writes run synchronously on the calling thread and then report a
 * message to the view.
 */
package com.chad.sample.Feature.detail.juz.detail;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.chad.sample.Base.BaseFragmentPresenter;
import com.chad.sample.Dao.BookmarkDao;
import com.chad.sample.Dao.DaoSession;
import com.chad.sample.Dao.SurahDao;
import com.chad.sample.MainApplication;
import com.chad.sample.Model.Bookmark;
import com.chad.sample.Model.Surah;
import com.chad.sample.helper.DataStorage;
import com.chad.sample.helper.PreferenceHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Presenter for the juz detail screen. It holds four references for as long as it lives: mView is
 * fixed at construction and the other three are filled by onAttach. Bookmark writes and the juz
 * load report back through JuzDetailView callbacks (successSaveLastRead, successAddBookmark,
 * showData). The existence checks and getLastRead return their answer directly, and
 * saveStatusDownload only writes a preference without telling the view.
 */
public class JuzDetailPresenter implements BaseFragmentPresenter {

    /**
     * Target of every screen callback. It is set once in the constructor and never replaced, so a
     * task's onPostExecute always calls the view that was passed in, even if it finishes much
     * later.
     */
    private JuzDetailView mView;
    /**
     * Stays null until onAttach runs. getContext hands out this same reference, so callers get
     * null if they ask before attachment.
     */
    private Context context;
    /**
     * The application-wide greenDAO session. The bookmark and surah DAOs are taken from it on each
     * call rather than cached in fields, so every method reads whatever session onAttach stored
     * last. It is null before onAttach, and any query made then fails on a null dereference.
     */
    private DaoSession daoSession;
    /**
     * Built in onAttach from the attached context. Only saveStatusDownload writes through it.
     */
    private PreferenceHelper preferences;

    /**
     * Stores only the view. No context, database or preferences are available until onAttach, so a
     * query method called right after construction finds daoSession still null.
     */
    public JuzDetailPresenter(JuzDetailView mView) {
        this.mView = mView;
    }

    /**
     * Returns the context from the most recent onAttach, or null if onAttach has not run yet.
     */
    @Override
    public Context getContext() {
        return this.context;
    }

    /**
     * Has to precede any database or preference use. It casts the application context to
     * MainApplication, so the cast throws ClassCastException if the running application class is
     * of another type. A second call replaces all three fields with values from the new context.
     */
    @Override
    public void onAttach(Context context) {
        this.context = context;
        // The session is taken from the application object rather than created here, so this
        // presenter shares one session with everything else that reads it from MainApplication.
        daoSession = (((MainApplication) context.getApplicationContext()).getDaoSession());
        // A new helper is made on each attach, bound to the context just received.
        preferences = new PreferenceHelper(context);
    }

    /**
     * Exposes the same session the presenter queries with; it returns null before onAttach.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Forwards the inflated view to the screen. initView is always called before initListener, and
     * nothing else happens here.
     */
    @Override
    public void onCreateView(View view) {
        mView.initView(view);
        mView.initListener();

    }





    /**
     * Records that a sura's audio for the current qori is on disk by storing true under
     * "murottal_" + qori + "_" + sura. With qori 1 and sura "2", the key is "murottal_1_2".
     * Nothing here ever writes false or removes a key, so a flag stays set once saved.
     */
    public void saveStatusDownload(String sura){
        // The sura string is concatenated exactly as given, so "2" and "02" produce different
        // keys. The same key must be built wherever this flag is checked.
        preferences.putBoolean("murottal_"+ DataStorage.getQoriMurrotal()+"_"+sura,true);
    }

    /**
     * Tells whether any bookmark row carries the given type. saveLastRead uses it to choose
     * between update and insert. Called with type 1, the type getLastRead reads, it tells whether
     * a last-read row exists at all.
     */
    public boolean isExistLastRead(long type){
        // One row is enough to answer yes or no, so at most one row is fetched, and unique()
        // yields that row or null.
        Bookmark bookmark = daoSession.getBookmarkDao().queryBuilder().where(BookmarkDao.Properties.type.eq(type)).limit(1).unique();
        // A null row means no bookmark of this type is stored.
        return bookmark != null;
    }

    /**
     * Writes the marker for the given type and always reports success afterwards. On the update
     * path, the row that changes is the one whose id equals the id argument, not one found by the
     * type query. Callers must therefore pass the stored row's id, for example
     * getLastRead().getId() when type is 1. On the insert path the id argument plays no part.
     */
    public void saveLastRead(long id, long sura, String suraname, long aya,long juz, Date tanggal, long type){
        // Fetched once and used by whichever branch runs below.
        BookmarkDao bookmarkDao = daoSession.getBookmarkDao();

        // The branch depends only on type. Sura, aya and juz do not affect which path is taken, so
        // moving the marker to a different verse still updates rather than adds.
        if (isExistLastRead(type)) {
            // A fresh entity is filled instead of modifying a loaded one, so every column,
            // including tanggal, is rewritten from the arguments.
            Bookmark bookmark = new Bookmark();
            bookmark.setId(id);
            bookmark.setSura(sura);
            bookmark.setSuraname(suraname);
            bookmark.setJuz(juz);
            bookmark.setAya(aya);
            bookmark.setTanggal(tanggal);
            bookmark.setType(type);
            // With its key set, the entity goes through saveInTx's update path, inside a
            // transaction of its own.
            bookmarkDao.saveInTx(bookmark);
        } else {
            // The id is left unset here, so the caller's id argument is not copied into this
            // branch's row.
            Bookmark bookmark = new Bookmark();
            bookmark.setSura(sura);
            bookmark.setSuraname(suraname);
            bookmark.setJuz(juz);
            bookmark.setAya(aya);
            bookmark.setTanggal(tanggal);
            bookmark.setType(type);
            // Runs only when no row of this type exists. After the first call for a type, later
            // calls take the update branch above.
            bookmarkDao.insert(bookmark);
        }
        // Sent after either branch. With suraname "Yasin" and aya 5, the text ends "QS. Yasin:
        // Ayat 5." Because this method runs synchronously, a call from the main thread also does
        // the database write on the main thread.
        mView.successSaveLastRead("Terakhir dibaca berhasil diset ke QS. "+suraname+": Ayat "+aya+".");
    }

    /**
     * Reads the type 1 row and returns null when there is none. This query has no limit(1), so
     * unique() throws if more than one type 1 row is stored. It depends on saveLastRead inserting
     * a type 1 row only when none exists.
     */
    public Bookmark getLastRead() {
        return daoSession.getBookmarkDao().queryBuilder().where(BookmarkDao.Properties.type.eq(1)).build().unique();
    }

    /**
     * Bookmarks are keyed by surah, verse and type. An existing bookmark for the same sura, aya and
     * type is rewritten through its own id; otherwise a new row is inserted.
     */
    public void addBookmark(long id, long sura, String suraname, long aya, long juz, Date tanggal, long type){

        // One DAO instance serves both the lookup and the write.
        BookmarkDao bookmarkDao = daoSession.getBookmarkDao();

        // The lookup matches type too, so the type 1 last-read row is never rewritten here.
        Bookmark existing = bookmarkDao.queryBuilder().where(BookmarkDao.Properties.sura.eq(sura), BookmarkDao.Properties.aya.eq(aya), BookmarkDao.Properties.type.eq(type)).limit(1).unique();
        // Example with any type other than 1, say 2: bookmarking sura 36 aya 1 inserts a row.
        // Repeating the same call finds that row and rewrites it, with the new tanggal, instead of
        // adding a second one.
        if(existing != null){
            Bookmark bookmark = new Bookmark();
            // Copying the stored id turns this into a change of the matched row rather than a new
            // row.
            bookmark.setId(existing.getId());
            bookmark.setSura(sura);
            bookmark.setSuraname(suraname);
            bookmark.setJuz(juz);
            bookmark.setAya(aya);
            bookmark.setTanggal(tanggal);
            bookmark.setType(type);
            // saveInTx treats the bookmark as an update because its key is set, so the found
            // row's id decides which row changes.
            bookmarkDao.saveInTx(bookmark);
        }else{
            // No match means a new row without an id. The same sura and aya can therefore hold one
            // row per distinct type.
            Bookmark bookmark = new Bookmark();
            bookmark.setSura(sura);
            bookmark.setSuraname(suraname);
            bookmark.setJuz(juz);
            bookmark.setAya(aya);
            bookmark.setTanggal(tanggal);
            bookmark.setType(type);
            bookmarkDao.insert(bookmark);
        }

        // Reported on both paths, so re-adding a verse that is already bookmarked still shows the
        // "added" message. This text has a space before the colon, unlike the last-read message.
        mView.successAddBookmark("QS. "+suraname+" : Ayat "+aya+" ditambahkan ke bookmark.");
    }

    /**
     * There is no type filter, so any row at this sura and aya counts, including a last-read row
     * saved at that verse. A true result does not by itself mean addBookmark would take its update
     * path for a particular type.
     */
    public boolean isExist(long sura, long aya){
        // limit(1) keeps unique() from failing when several rows have this sura and aya.
        Bookmark bookmark = daoSession.getBookmarkDao().queryBuilder().where(BookmarkDao.Properties.sura.eq(sura), BookmarkDao.Properties.aya.eq(aya)).limit(1).unique();
        // Null from unique() means no bookmark of any type sits on this verse.
        return bookmark != null;
    }

    /**
     * Empty. All view setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(View view) {

    }

    /**
     * Non-static inner AsyncTask, so it reads the presenter's daoSession and mView directly and
     * keeps the presenter reachable while it runs. doInBackground runs on a worker thread and
     * onPostExecute on the main thread. That is why the list is built in one and shown in the
     * other. An AsyncTask instance can run only once, so getData builds a new one per request.
     */
    private class getTask extends AsyncTask<String, Void, List<Surah>> {

        /**
         * The juz number fixed at construction. Values 1 to 30 select a block in doInBackground;
         * any other value selects none.
         */
        private int juz;

        /**
         * Takes the juz number only. The session and view come from the enclosing presenter when
         * the task runs.
         */
        public getTask(int juz) {
            this.juz = juz;
        }

        /**
         * Builds the list in reading order from hard-coded ranges. For every surah split across
         * two juz, the later range starts one verse after the earlier one ends and stops at the
         * verse count in that surah's header. For example, surah 4 runs 1 to 23 in juz 4, 24 to
         * 147 in juz 5 and 148 to 176 in juz 6. Each verse query sorts by aya, so verses come out
         * ascending whatever the table order. A juz number outside 1 to 30 matches no branch and
         * yields an empty list.
         */
        @Override
        protected List<Surah> doInBackground(String... strings) {
            // The DAO is taken on the worker thread when the task starts, so daoSession must
            // already be set by onAttach at that moment.
            SurahDao surahDao = daoSession.getSurahDao();
            // A new list on each run. Nothing carries over between tasks.
            List<Surah> listSurah = new ArrayList<>();

            // For each surah in the juz: a header entry, then its ayat belonging to this juz
            if (juz==1){
                // Header entries are built in memory and never stored. Each has id 0 and aya 0,
                // and the second argument is the surah number that the following query filters on.
                // The last string is the surah's total verse count. For example, surah 2 carries
                // "286", and its verses run 1 to 141 here, 142 to 252 in juz 2 and 253 to 286 in
                // juz 3. The headers of surah 1 and surah 9 pass null where every other header
                // passes "bismillah".
                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("1"), Long.parseLong("0"), null, "", "Mekah", "Pembukaan", "7", Long.parseLong("0")));
                // greenDAO's between is inclusive at both ends, so between(1,7) returns verses 1
                // through 7, all seven of surah 1. Juz 1 therefore holds up to 2 headers, 7 and
                // 141 verses: 150 entries.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(1),SurahDao.Properties.aya.between(1,7)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("2"), Long.parseLong("0"), "bismillah", "", "Madinah", "Sapi Betina", "286", Long.parseLong("0")));
                // Stops at 141. The continuation in juz 2 picks up at 142.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(2),SurahDao.Properties.aya.between(1,141)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 2){
                // Juz 2 begins and ends inside surah 2, so it adds no header. Its list is only
                // verse rows 142 to 252, up to 111 of them.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(2),SurahDao.Properties.aya.between(142,252)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 3){
                // The last 34 verses of surah 2 open juz 3 with no header, because surah 2's
                // header was appended in juz 1.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(2),SurahDao.Properties.aya.between(253,286)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("3"), Long.parseLong("0"), "bismillah", "", "Madinah", "Keluarga Imran", "200", Long.parseLong("0")));
                // Verses 1 to 91 of surah 3. The remaining verses start juz 4 at 92.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(3),SurahDao.Properties.aya.between(1,91)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 4){
                // Surah 3 verses 92 to 200, 109 rows, close that surah at its header count of 200.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(3),SurahDao.Properties.aya.between(92,200)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("4"), Long.parseLong("0"), "bismillah", "", "Madinah", "Wanita", "176", Long.parseLong("0")));
                // Only the first 23 verses of surah 4 fall in juz 4.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(4),SurahDao.Properties.aya.between(1,23)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 5){
                // Juz 5 is the second juz with no header at all. It is 124 verses of surah 4, from
                // 24 to 147.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(4),SurahDao.Properties.aya.between(24,147)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 6){
                // Surah 4 closes with 29 verses, 148 to 176, before surah 5's header.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(4),SurahDao.Properties.aya.between(148,176)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("5"), Long.parseLong("0"), "bismillah", "", "Madinah", "Hidangan", "120", Long.parseLong("0")));
                // Surah 5 verses 1 to 82. Verse 83 begins juz 7.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(5),SurahDao.Properties.aya.between(1,82)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 7){
                // 38 verses, 83 to 120, finish surah 5.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(5),SurahDao.Properties.aya.between(83,120)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("6"), Long.parseLong("0"), "bismillah", "", "Mekah", "Binatang Ternak", "165", Long.parseLong("0")));
                // Surah 6 verses 1 to 110 end juz 7.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(6),SurahDao.Properties.aya.between(1,110)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 8){
                // Surah 6 continues with 55 verses, 111 to 165.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(6),SurahDao.Properties.aya.between(111,165)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("7"), Long.parseLong("0"), "bismillah", "", "Mekah", "Tempat Tertinggi", "206", Long.parseLong("0")));
                // Surah 7 verses 1 to 87. Juz 9 resumes at 88.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(7),SurahDao.Properties.aya.between(1,87)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 9){
                // 119 verses, 88 to 206, finish surah 7.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(7),SurahDao.Properties.aya.between(88,206)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("8"), Long.parseLong("0"), "bismillah", "", "Madinah", "Rampasan Perang", "75", Long.parseLong("0")));
                // Surah 8 verses 1 to 40.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(8),SurahDao.Properties.aya.between(1,40)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 10){
                // 35 verses, 41 to 75, finish surah 8.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(8),SurahDao.Properties.aya.between(41,75)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("9"), Long.parseLong("0"), null, "", "Madinah", "Pengampunan", "129", Long.parseLong("0")));
                // Surah 9 verses 1 to 93. Verses 94 onward belong to juz 11.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(9),SurahDao.Properties.aya.between(1,93)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 11){
                // 36 verses, 94 to 129, finish surah 9 at its header count.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(9),SurahDao.Properties.aya.between(94,129)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("10"), Long.parseLong("0"), "bismillah", "", "Mekah", "Yunus", "109", Long.parseLong("0")));
                // Surah 10 fits wholly in juz 11. Its upper bound 109 equals the count passed to
                // its header, as it does for every whole surah here.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(10),SurahDao.Properties.aya.between(1,109)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("11"), Long.parseLong("0"), "bismillah", "", "Mekah", "Hud", "123", Long.parseLong("0")));
                // Only the first five verses of surah 11 fall in juz 11. Verses 6 to 123 follow in
                // juz 12.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(11),SurahDao.Properties.aya.between(1,5)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 12){
                // 118 verses of surah 11 with no header, because its header was appended at the
                // end of juz 11.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(11),SurahDao.Properties.aya.between(6,123)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("12"), Long.parseLong("0"), "bismillah", "", "Mekah", "Yusuf", "111", Long.parseLong("0")));
                // Surah 12 verses 1 to 52.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(12),SurahDao.Properties.aya.between(1,52)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 13){
                // 59 verses, 53 to 111, finish surah 12.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(12),SurahDao.Properties.aya.between(53,111)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("13"), Long.parseLong("0"), "bismillah", "", "Madinah", "Guruh", "43", Long.parseLong("0")));
                // Surah 13 is whole within juz 13, all 43 verses.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(13),SurahDao.Properties.aya.between(1,43)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("14"), Long.parseLong("0"), "bismillah", "", "Mekah", "Ibrahim", "52", Long.parseLong("0")));
                // Surah 14 is also whole, 52 verses.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(14),SurahDao.Properties.aya.between(1,52)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("15"), Long.parseLong("0"), "bismillah", "", "Mekah", "Hijr", "99", Long.parseLong("0")));
                // between(1,1) returns the single verse 1, so juz 13 ends with surah 15's header
                // followed by one verse.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(15),SurahDao.Properties.aya.between(1,1)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 14){
                // Verses 2 to 99 of surah 15, 98 rows. No header is added because surah 15's
                // header closed juz 13.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(15),SurahDao.Properties.aya.between(2,99)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("16"), Long.parseLong("0"), "bismillah", "", "Mekah", "Lebah", "128", Long.parseLong("0")));
                // Surah 16 complete, 128 verses.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(16),SurahDao.Properties.aya.between(1,128)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 15){
                // Juz 15 opens with a header because surah 16 ended in juz 14, so no continuation
                // query comes first.
                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("17"), Long.parseLong("0"), "bismillah", "", "Mekah", "Perjalanan Malam", "111", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(17),SurahDao.Properties.aya.between(1,111)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("18"), Long.parseLong("0"), "bismillah", "", "Mekah", "Gua", "110", Long.parseLong("0")));
                // Surah 18 verses 1 to 74.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(18),SurahDao.Properties.aya.between(1,74)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 16){
                // 36 verses, 75 to 110, finish surah 18.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(18),SurahDao.Properties.aya.between(75,110)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("19"), Long.parseLong("0"), "bismillah", "", "Mekah", "Maryam", "98", Long.parseLong("0")));
                // Surah 19 whole, 98 verses.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(19),SurahDao.Properties.aya.between(1,98)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("20"), Long.parseLong("0"), "bismillah", "", "Mekah", "TaHa", "135", Long.parseLong("0")));
                // Surah 20 whole, 135 verses. Juz 16 ends on a complete surah.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(20),SurahDao.Properties.aya.between(1,135)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 17){
                // Juz 17 holds two whole surahs: 2 headers plus up to 112 + 78 = 190 verses.
                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("21"), Long.parseLong("0"), "bismillah", "", "Mekah", "Para Nabi", "112", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(21),SurahDao.Properties.aya.between(1,112)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("22"), Long.parseLong("0"), "bismillah", "", "Madinah", "Haji", "78", Long.parseLong("0")));
                // Surah 22 whole, 78 verses.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(22),SurahDao.Properties.aya.between(1,78)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 18){
                // Juz 18 also opens on a header, since surah 22 ended juz 17.
                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("23"), Long.parseLong("0"), "bismillah", "", "Mekah", "Orang-Orang Mukmin", "118", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(23),SurahDao.Properties.aya.between(1,118)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("24"), Long.parseLong("0"), "bismillah", "", "Madinah", "Cahaya", "64", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(24),SurahDao.Properties.aya.between(1,64)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("25"), Long.parseLong("0"), "bismillah", "", "Mekah", "Pembeda", "77", Long.parseLong("0")));
                // Only verses 1 to 20 of surah 25 fall in juz 18.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(25),SurahDao.Properties.aya.between(1,20)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 19){
                // 57 verses, 21 to 77, finish surah 25.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(25),SurahDao.Properties.aya.between(21,77)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("26"), Long.parseLong("0"), "bismillah", "", "Mekah", "Para Penyair", "227", Long.parseLong("0")));
                // Surah 26 whole, 227 verses.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(26),SurahDao.Properties.aya.between(1,227)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("27"), Long.parseLong("0"), "bismillah", "", "Mekah", "Semut-semut", "93", Long.parseLong("0")));
                // Surah 27 verses 1 to 59.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(27),SurahDao.Properties.aya.between(1,59)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 20){
                // 34 verses, 60 to 93, finish surah 27.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(27),SurahDao.Properties.aya.between(60,93)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("28"), Long.parseLong("0"), "bismillah", "", "Mekah", "Kisah-Kisah", "88", Long.parseLong("0")));
                // Surah 28 whole, 88 verses.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(28),SurahDao.Properties.aya.between(1,88)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("29"), Long.parseLong("0"), "bismillah", "", "Mekah", "Laba-Laba", "69", Long.parseLong("0")));
                // Surah 29 verses 1 to 44.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(29),SurahDao.Properties.aya.between(1,44)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 21){
                // 25 verses, 45 to 69, finish surah 29.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(29),SurahDao.Properties.aya.between(45,69)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("30"), Long.parseLong("0"), "bismillah", "", "Mekah", "Romawi", "60", Long.parseLong("0")));
                // Surahs 30, 31 and 32 are whole in juz 21, with 60, 34 and 30 verses.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(30),SurahDao.Properties.aya.between(1,60)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("31"), Long.parseLong("0"), "bismillah", "", "Mekah", "Luqman", "34", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(31),SurahDao.Properties.aya.between(1,34)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("32"), Long.parseLong("0"), "bismillah", "", "Mekah", "Sujud", "30", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(32),SurahDao.Properties.aya.between(1,30)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("33"), Long.parseLong("0"), "bismillah", "", "Madinah", "Golongan yang Bersekutu", "73", Long.parseLong("0")));
                // Surah 33 verses 1 to 30. Juz 22 resumes at 31.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(33),SurahDao.Properties.aya.between(1,30)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 22){
                // 43 verses, 31 to 73, finish surah 33.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(33),SurahDao.Properties.aya.between(31,73)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("34"), Long.parseLong("0"), "bismillah", "", "Mekah", "Saba'", "54", Long.parseLong("0")));
                // Surah 34 whole, 54 verses.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(34),SurahDao.Properties.aya.between(1,54)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("35"), Long.parseLong("0"), "bismillah", "", "Mekah", "Maha Pencipta", "45", Long.parseLong("0")));
                // Surah 35 whole, 45 verses.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(35),SurahDao.Properties.aya.between(1,45)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("36"), Long.parseLong("0"), "bismillah", "", "Mekah", "YaSin", "83", Long.parseLong("0")));
                // Only verses 1 to 21 of surah 36 fall in juz 22.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(36),SurahDao.Properties.aya.between(1,21)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 23){
                // 62 verses, 22 to 83, finish surah 36.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(36),SurahDao.Properties.aya.between(22,83)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("37"), Long.parseLong("0"), "bismillah", "", "Mekah", "Barisa-Barisa", "182", Long.parseLong("0")));
                // Surah 37 whole, 182 verses.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(37),SurahDao.Properties.aya.between(1,182)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("38"), Long.parseLong("0"), "bismillah", "", "Mekah", "Sad", "88", Long.parseLong("0")));
                // Surah 38 whole, 88 verses.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(38),SurahDao.Properties.aya.between(1,88)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("39"), Long.parseLong("0"), "bismillah", "", "Mekah", "Rombongan", "75", Long.parseLong("0")));
                // Surah 39 verses 1 to 31.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(39),SurahDao.Properties.aya.between(1,31)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 24){
                // 44 verses, 32 to 75, finish surah 39.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(39),SurahDao.Properties.aya.between(32,75)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("40"), Long.parseLong("0"), "bismillah", "", "Mekah", "Pengampun", "85", Long.parseLong("0")));
                // Surah 40 whole, 85 verses.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(40),SurahDao.Properties.aya.between(1,85)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("41"), Long.parseLong("0"), "bismillah", "", "Mekah", "yang Dijelaskan", "54", Long.parseLong("0")));
                // Surah 41 verses 1 to 46.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(41),SurahDao.Properties.aya.between(1,46)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 25){
                // Only 8 verses, 47 to 54, finish surah 41 before four whole surahs.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(41),SurahDao.Properties.aya.between(47,54)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("42"), Long.parseLong("0"), "bismillah", "", "Mekah", "Musyawarah", "53", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(42),SurahDao.Properties.aya.between(1,53)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("43"), Long.parseLong("0"), "bismillah", "", "Mekah", "Perhiasan", "89", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(43),SurahDao.Properties.aya.between(1,89)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("44"), Long.parseLong("0"), "bismillah", "", "Mekah", "Kabut", "59", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(44),SurahDao.Properties.aya.between(1,59)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("45"), Long.parseLong("0"), "bismillah", "", "Mekah", "Berlutut", "37", Long.parseLong("0")));
                // Surah 45 whole, 37 verses, ends juz 25.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(45),SurahDao.Properties.aya.between(1,37)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 26){
                // Juz 26 opens on a header because surah 45 finished in juz 25.
                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("46"), Long.parseLong("0"), "bismillah", "", "Mekah", "Bukit Pasir", "35", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(46),SurahDao.Properties.aya.between(1,35)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("47"), Long.parseLong("0"), "bismillah", "", "Madinah", "Nabi Muhammad SAW", "38", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(47),SurahDao.Properties.aya.between(1,38)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("48"), Long.parseLong("0"), "bismillah", "", "Madinah", "Kemenangan", "29", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(48),SurahDao.Properties.aya.between(1,29)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("49"), Long.parseLong("0"), "bismillah", "", "Madinah", "Kamar-Kamar", "18", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(49),SurahDao.Properties.aya.between(1,18)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("50"), Long.parseLong("0"), "bismillah", "", "Mekah", "Qaf", "45", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(50),SurahDao.Properties.aya.between(1,45)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("51"), Long.parseLong("0"), "bismillah", "", "Mekah", "Angin yang Menerbangkan", "60", Long.parseLong("0")));
                // Only verses 1 to 30 of surah 51 fall in juz 26.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(51),SurahDao.Properties.aya.between(1,30)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 27){
                // 30 verses, 31 to 60, finish surah 51. It is the last surah split across two juz
                // in this method.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(51),SurahDao.Properties.aya.between(31,60)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("52"), Long.parseLong("0"), "bismillah", "", "Mekah", "Bukit Tursina", "49", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(52),SurahDao.Properties.aya.between(1,49)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("53"), Long.parseLong("0"), "bismillah", "", "Mekah", "Bintang", "62", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(53),SurahDao.Properties.aya.between(1,62)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("54"), Long.parseLong("0"), "bismillah", "", "Mekah", "Bulan", "55", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(54),SurahDao.Properties.aya.between(1,55)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("55"), Long.parseLong("0"), "bismillah", "", "Madinah", "Maha Pengasih", "78", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(55),SurahDao.Properties.aya.between(1,78)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("56"), Long.parseLong("0"), "bismillah", "", "Mekah", "Hari Kiamat", "96", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(56),SurahDao.Properties.aya.between(1,98)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("57"), Long.parseLong("0"), "bismillah", "", "Madinah", "Besi", "29", Long.parseLong("0")));
                // Surah 57 whole, 29 verses, closes juz 27.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(57),SurahDao.Properties.aya.between(1,29)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 28){
                // Juz 28 is nine whole surahs, 58 to 66: 9 headers plus up to 137 verses, 146
                // entries.
                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("58"), Long.parseLong("0"), "bismillah", "", "Madinah", "Gugatan", "22", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(58),SurahDao.Properties.aya.between(1,22)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("59"), Long.parseLong("0"), "bismillah", "", "Madinah", "Pengusiran", "24", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(59),SurahDao.Properties.aya.between(1,24)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("60"), Long.parseLong("0"), "bismillah", "", "Madinah", "Wanita yang Diuji", "13", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(60),SurahDao.Properties.aya.between(1,13)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("61"), Long.parseLong("0"), "bismillah", "", "Madinah", "Barisan", "14", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(61),SurahDao.Properties.aya.between(1,14)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("62"), Long.parseLong("0"), "bismillah", "", "Madinah", "Jumat", "11", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(62),SurahDao.Properties.aya.between(1,11)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("63"), Long.parseLong("0"), "bismillah", "", "Madinah", "Orang-Orang Munafik", "11", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(63),SurahDao.Properties.aya.between(1,11)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("64"), Long.parseLong("0"), "bismillah", "", "Madinah", "Pengungkapan Kesalahan", "18", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(64),SurahDao.Properties.aya.between(1,18)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("65"), Long.parseLong("0"), "bismillah", "", "Madinah", "Talak", "12", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(65),SurahDao.Properties.aya.between(1,12)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("66"), Long.parseLong("0"), "bismillah", "", "Madinah", "Pengharaman", "12", Long.parseLong("0")));
                // Surah 66 whole, 12 verses, ends juz 28.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(66),SurahDao.Properties.aya.between(1,12)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 29){
                // Juz 29 is eleven whole surahs, 67 to 77: 11 headers plus up to 431 verses, 442
                // entries.
                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("67"), Long.parseLong("0"), "bismillah", "", "Mekah", "Kerajaan", "30", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(67),SurahDao.Properties.aya.between(1,30)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("68"), Long.parseLong("0"), "bismillah", "", "Mekah", "Pena", "52", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(68),SurahDao.Properties.aya.between(1,52)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("69"), Long.parseLong("0"), "bismillah", "", "Mekah", "Hari Kiamat", "52", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(69),SurahDao.Properties.aya.between(1,52)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("70"), Long.parseLong("0"), "bismillah", "", "Mekah", "Tempat Naik", "44", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(70),SurahDao.Properties.aya.between(1,44)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("71"), Long.parseLong("0"), "bismillah", "", "Mekah", "Nuh", "28", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(71),SurahDao.Properties.aya.between(1,28)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("72"), Long.parseLong("0"), "bismillah", "", "Mekah", "Jin", "28", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(72),SurahDao.Properties.aya.between(1,28)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("73"), Long.parseLong("0"), "bismillah", "", "Mekah", "Orang yang Berselimut", "20", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(73),SurahDao.Properties.aya.between(1,20)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("74"), Long.parseLong("0"), "bismillah", "", "Mekah", "Orang yang Berkemul", "56", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(74),SurahDao.Properties.aya.between(1,56)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("75"), Long.parseLong("0"), "bismillah", "", "Mekah", "Hari Kiamat", "40", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(75),SurahDao.Properties.aya.between(1,40)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("76"), Long.parseLong("0"), "bismillah", "", "Madinah", "Manusia", "31", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(76),SurahDao.Properties.aya.between(1,31)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("77"), Long.parseLong("0"), "bismillah", "", "Mekah", "Malaikat yang Diutus", "50", Long.parseLong("0")));
                // Surah 77 whole, 50 verses, ends juz 29.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(77),SurahDao.Properties.aya.between(1,50)).orderAsc(SurahDao.Properties.aya).list());
            }else if (juz == 30){
                // Juz 30 is the 37 whole surahs 78 to 114: 37 headers plus up to 564 verses, 601
                // entries.
                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("78"), Long.parseLong("0"), "bismillah", "", "Mekah", "Berita Besar", "40", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(78),SurahDao.Properties.aya.between(1,40)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("79"), Long.parseLong("0"), "bismillah", "", "Mekah", "Malaikat yang Mencabut", "46", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(79),SurahDao.Properties.aya.between(1,46)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("80"), Long.parseLong("0"), "bismillah", "", "Mekah", "Bermuka Masam", "42", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(80),SurahDao.Properties.aya.between(1,42)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("81"), Long.parseLong("0"), "bismillah", "", "Mekah", "Penggulungan", "29", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(81),SurahDao.Properties.aya.between(1,29)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("82"), Long.parseLong("0"), "bismillah", "", "Mekah", "Terbelah", "19", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(82),SurahDao.Properties.aya.between(1,19)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("83"), Long.parseLong("0"), "bismillah", "", "Mekah", "Orang-Orang Curang", "36", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(83),SurahDao.Properties.aya.between(1,36)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("84"), Long.parseLong("0"), "bismillah", "", "Mekah", "Terbelah", "25", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(84),SurahDao.Properties.aya.between(1,25)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("85"), Long.parseLong("0"), "bismillah", "", "Mekah", "Gugusan Bintang", "22", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(85),SurahDao.Properties.aya.between(1,22)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("86"), Long.parseLong("0"), "bismillah", "", "Mekah", "Yang Datang di Malam Hari", "17", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(86),SurahDao.Properties.aya.between(1,17)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("87"), Long.parseLong("0"), "bismillah", "", "Mekah", "Maha Tinggi", "19", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(87),SurahDao.Properties.aya.between(1,19)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("88"), Long.parseLong("0"), "bismillah", "", "Mekah", "Hari Kiamat", "26", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(88),SurahDao.Properties.aya.between(1,26)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("89"), Long.parseLong("0"), "bismillah", "", "Mekah", "Fajar", "30", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(89),SurahDao.Properties.aya.between(1,30)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("90"), Long.parseLong("0"), "bismillah", "", "Mekah", "Negeri", "20", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(90),SurahDao.Properties.aya.between(1,20)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("91"), Long.parseLong("0"), "bismillah", "", "Mekah", "Matahari", "15", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(91),SurahDao.Properties.aya.between(1,15)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("92"), Long.parseLong("0"), "bismillah", "", "Mekah", "Malam", "21", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(92),SurahDao.Properties.aya.between(1,21)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("93"), Long.parseLong("0"), "bismillah", "", "Mekah", "Duha", "11", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(93),SurahDao.Properties.aya.between(1,11)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("94"), Long.parseLong("0"), "bismillah", "", "Mekah", "Lapang", "8", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(94),SurahDao.Properties.aya.between(1,8)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("95"), Long.parseLong("0"), "bismillah", "", "Mekah", "Buah Tin", "8", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(95),SurahDao.Properties.aya.between(1,8)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("96"), Long.parseLong("0"), "bismillah", "", "Mekah", "Segumpal Darah", "19", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(96),SurahDao.Properties.aya.between(1,19)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("97"), Long.parseLong("0"), "bismillah", "", "Mekah", "Kemuliaan", "5", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(97),SurahDao.Properties.aya.between(1,5)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("98"), Long.parseLong("0"), "bismillah", "", "Madinah", "Bukti Nyata", "8", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(98),SurahDao.Properties.aya.between(1,8)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("99"), Long.parseLong("0"), "bismillah", "", "Madinah", "Guncangan", "8", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(99),SurahDao.Properties.aya.between(1,8)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("100"), Long.parseLong("0"), "bismillah", "", "Mekah", "Kuda yang Berlari Kencang", "11", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(100),SurahDao.Properties.aya.between(1,11)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("101"), Long.parseLong("0"), "bismillah", "", "Mekah", "Hari Kiamat", "11", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(101),SurahDao.Properties.aya.between(1,11)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("102"), Long.parseLong("0"), "bismillah", "", "Mekah", "Bermegah-Megahan", "8", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(102),SurahDao.Properties.aya.between(1,8)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("103"), Long.parseLong("0"), "bismillah", "", "Mekah", "Asar", "3", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(103),SurahDao.Properties.aya.between(1,3)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("104"), Long.parseLong("0"), "bismillah", "", "Mekah", "Pengumpat", "9", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(104),SurahDao.Properties.aya.between(1,9)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("105"), Long.parseLong("0"), "bismillah", "", "Mekah", "Gajah", "5", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(105),SurahDao.Properties.aya.between(1,5)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("106"), Long.parseLong("0"), "bismillah", "", "Mekah", "Quraisy", "4", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(106),SurahDao.Properties.aya.between(1,4)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("107"), Long.parseLong("0"), "bismillah", "", "Madinah", "Barang yang Berguna", "7", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(107),SurahDao.Properties.aya.between(1,7)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("108"), Long.parseLong("0"), "bismillah", "", "Mekah", "Pemberian yang Banyak", "3", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(108),SurahDao.Properties.aya.between(1,3)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("109"), Long.parseLong("0"), "bismillah", "", "Mekah", "Orang-Orang Kafir", "6", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(109),SurahDao.Properties.aya.between(1,6)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("110"), Long.parseLong("0"), "bismillah", "", "Madinah", "Pertolongan", "3", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(110),SurahDao.Properties.aya.between(1,3)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("111"), Long.parseLong("0"), "bismillah", "", "Mekah", "Api yang Gejolak", "5", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(111),SurahDao.Properties.aya.between(1,5)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("112"), Long.parseLong("0"), "bismillah", "", "Mekah", "Ikhlas", "4", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(112),SurahDao.Properties.aya.between(1,4)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("113"), Long.parseLong("0"), "bismillah", "", "Mekah", "Subuh", "5", Long.parseLong("0")));
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(113),SurahDao.Properties.aya.between(1,5)).orderAsc(SurahDao.Properties.aya).list());

                listSurah.add(new Surah(Long.parseLong("0"), Long.parseLong("114"), Long.parseLong("0"), "bismillah", "", "Mekah", "Manusia", "6", Long.parseLong("0")));
                // Surah 114 whole, six verses, the final entries of juz 30.
                listSurah.addAll(surahDao.queryBuilder().where(SurahDao.Properties.sura.eq(114),SurahDao.Properties.aya.between(1,6)).orderAsc(SurahDao.Properties.aya).list());
            }

            // The list goes to onPostExecute. It is empty when no branch matched. If the surah
            // table lacks the queried rows, only the header entries remain.
            return listSurah;

        }

        /**
         * Runs on the main thread after doInBackground returns, so showData may touch views. It is
         * called even when the list is empty.
         */
        @Override
        protected void onPostExecute(List<Surah> surahs) {
            // The view receives headers and verse rows mixed in one list, in the order they were
            // appended.
            mView.showData(surahs);
        }
    }

    /**
     * Starts a fresh task for each call, since a task instance cannot be executed twice.
     */
    public void getData(int juz) {
        getTask taskAsync = new getTask(juz);
        // execute takes no parameters here. The juz number travels through the constructor
        // instead. AsyncTask's default executor runs tasks one at a time, so two quick calls
        // deliver their lists to showData in call order.
        taskAsync.execute();
    }

    /**
     * Empty. The presenter keeps its view, context and session references after this call.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * Empty. The context and session fields keep their values after detach.
     */
    @Override
    public void onDetach() {

    }

    /**
     * Empty. A running task continues and still calls showData.
     */
    @Override
    public void onPause() {

    }

    /**
     * Empty. Nothing is reloaded on resume; the screen must call getData again for fresh data.
     */
    @Override
    public void onResume() {

    }
}
