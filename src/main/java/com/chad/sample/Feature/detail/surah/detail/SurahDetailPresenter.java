/*
 * Presenter behind a surah detail fragment that reads and writes bookmark rows through the
 * application's DaoSession and loads a sura's aya rows for the view. onAttach must come before any
 * other call, because it supplies the context, session and preference helper that the methods use;
 * onCreateView then has the view build itself. getData runs a background task that prepends a
 * header row to the sura's ayas. saveStatusDownload records a downloaded sura under the same
 * murottal_<qori>_<sura> key format that the juz tab checks before playing.
 */
package com.chad.sample.Feature.detail.surah.detail;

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

public class SurahDetailPresenter implements BaseFragmentPresenter {

    private Context context;
    private SurahDetailView mView;
    private DaoSession daoSession;
    private PreferenceHelper preferences;

    public SurahDetailPresenter(SurahDetailView mView) {
        this.mView = mView;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        daoSession = ((MainApplication)context.getApplicationContext()).getDaoSession();
        preferences = new PreferenceHelper(context);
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
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onDestroy() {

    }

    public Bookmark getLastRead(){
        BookmarkDao bDao = daoSession.getBookmarkDao();
        // Returns null when no type-1 row exists; unlike the juz tab, no default row is created
        // here.
        return bDao.queryBuilder().where(BookmarkDao.Properties.type.eq(1)).build().unique();
    }

    public void saveStatusDownload(String sura){
        // Marks a sura as downloaded for the currently selected qori only; another qori gets its
        // own key.
        preferences.putBoolean("murottal_"+ DataStorage.getQoriMurrotal()+"_"+sura, true);
    }

    public void getData(long sura, String place, String title, String ayacount){
        new SurahDetailPresenter.getTask(sura,place,title,ayacount).execute();
    }

    /**
     * There is one bookmark per sura, aya and type. An existing one is rewritten by its own key
     * through saveInTx; the last-read row (another type) is never touched. Otherwise a new row is
     * inserted without an id.
     */
    public void addBookmark(long id, long sura, String suraname, long aya, long juz, Date tanggal, long type){
        BookmarkDao bDao = daoSession.getBookmarkDao();
        // The lookup matches sura, aya and type together, so the same aya may hold one row per
        // type.
        Bookmark existing = bDao.queryBuilder().where(BookmarkDao.Properties.sura.eq(sura),BookmarkDao.Properties.aya.eq(aya),BookmarkDao.Properties.type.eq(type)).limit(1).unique();
        if (existing != null){
            Bookmark bookmark = new Bookmark();
            bookmark.setId(existing.getId());
            bookmark.setSura(sura);
            bookmark.setSuraname(suraname);
            bookmark.setJuz(juz);
            bookmark.setAya(aya);
            bookmark.setTanggal(tanggal);
            bookmark.setType(type);
            bDao.saveInTx(bookmark);
        }else {
            Bookmark bookmark = new Bookmark();
            bookmark.setSura(sura);
            bookmark.setSuraname(suraname);
            bookmark.setJuz(juz);
            bookmark.setAya(aya);
            bookmark.setTanggal(tanggal);
            bookmark.setType(type);
            bDao.insert(bookmark);
        }
        mView.successAddBookmark("QS. "+suraname+" : Ayat " + aya + " ditambahkan ke bookmark.");
    }

    public void saveLastRead(long id, long sura, String suraname, long aya, long juz, Date tanggal, long type){
        BookmarkDao bDao = daoSession.getBookmarkDao();
        // The existence check looks only at the type, but the save uses the caller's id rather
        // than the found row's id, so which row is rewritten depends on the id the caller passes.
        if (isExistLastRead(type)){
            Bookmark bookmark = new Bookmark();
            bookmark.setId(id);
            bookmark.setSura(sura);
            bookmark.setSuraname(suraname);
            bookmark.setJuz(juz);
            bookmark.setAya(aya);
            bookmark.setTanggal(tanggal);
            bookmark.setType(type);
            bDao.saveInTx(bookmark);
        }else {
            // With no row of this type, a new row is inserted carrying only the content fields.
            Bookmark bookmark = new Bookmark();
            bookmark.setSura(sura);
            bookmark.setSuraname(suraname);
            bookmark.setJuz(juz);
            bookmark.setAya(aya);
            bookmark.setTanggal(tanggal);
            bookmark.setType(type);
            bDao.insert(bookmark);
        }
        mView.successSaveLastRead("Terakhir dibaca berhasil diset ke QS. "+suraname+": Ayat " + aya + ".");
    }

    public boolean isExist(long sura,long aya){
        // Matches sura and aya regardless of type, so a last-read row at that aya also counts as
        // existing.
        Bookmark bookmark = daoSession.getBookmarkDao().queryBuilder().where(BookmarkDao.Properties.sura.eq(sura),BookmarkDao.Properties.aya.eq(aya)).limit(1).unique();
        if (bookmark!=null)return true;
        else return false;
    }

    public boolean isExistLastRead(long type){
        // True if any row of the given type exists; limit(1) keeps unique() to at most one result.
        Bookmark bookmark = daoSession.getBookmarkDao().queryBuilder().where(BookmarkDao.Properties.type.eq(type)).limit(1).unique();
        if (bookmark!=null)return true;
        else return false;
    }


    /**
     * Carries the sura and the header texts from getData onto the background thread; each instance
     * is executed once.
     */
    private class getTask extends AsyncTask<String,Void,List<Surah>> {

        private long sura;
        private String place;
        private String title;
        private String ayacount;

        public getTask(long sura,String place,String title,String ayacount){
            this.sura = sura;
            this.place = place;
            this.title = title;
            this.ayacount = ayacount;
        }

        @Override
        protected List<Surah> doInBackground(String... params) {
            // Rows of the sura sorted by aya ascending, so after the header the list follows
            // reading order.
            List<Surah> list = daoSession.getSurahDao().queryBuilder().where(SurahDao.Properties.sura.eq(sura)).orderAsc(SurahDao.Properties.aya).list();
            List<Surah> listpre = new ArrayList<>();
            // The header row has every number at 0, which the adapter reads as the header type.
            // Sura 1 (whose first aya is the bismillah) and sura 9 (which has none) pass null where
            // other suras pass "bismillah".
            if (sura==1 || sura==9){
                listpre.add(new Surah(Long.parseLong("0"),Long.parseLong("0"),Long.parseLong("0"),null,"",place,title,""+ayacount,Long.parseLong("0")));
            }else {
                listpre.add(new Surah(Long.parseLong("0"),Long.parseLong("0"),Long.parseLong("0"),"bismillah","",place,title,""+ayacount,Long.parseLong("0")));
            }
            // The header stays at index 0, so with ayas numbered from 1 without gaps, the row for
            // aya n sits at position n.
            listpre.addAll(list);
            return listpre;
        }

        @Override
        protected void onPostExecute(List<Surah> result) {
            // Runs on the main thread, so the view can update its list directly.
            mView.showData(result);

        }
    }

    /**
     * Exposes the session so callers can run their own queries; it is null before onAttach.
     */
    public DaoSession getDaoSession(){
        return daoSession;
    }

}
