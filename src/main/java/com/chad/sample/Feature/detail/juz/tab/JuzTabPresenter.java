/*
 * Presenter for a juz tab that reads bookmarks and the juz list through the application's
 * DaoSession and drives sequential murottal audio playback for the view. onCreate must run first,
 * because it stores the context and session that every other method uses and then asks the view to
 * build itself. Playback is held in one MediaPlayer field: setMpPlayerMurrotal replaces it, play,
 * pause and stop act on it, and each finished aya re-enters setMpPlayerMurrotal through the
 * completion listener to chain on to the next file.
 */
package com.chad.sample.Feature.detail.juz.tab;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.chad.sample.Base.BasePresenter;
import com.chad.sample.Dao.BookmarkDao;
import com.chad.sample.Dao.DaoSession;
import com.chad.sample.MainApplication;
import com.chad.sample.Model.Bookmark;
import com.chad.sample.Model.Constant;
import com.chad.sample.Model.JuzList;
import com.chad.sample.helper.ApplicationHelper;
import com.chad.sample.helper.DataStorage;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class JuzTabPresenter implements BasePresenter {

    /**
     * Null until onCreate; it is needed for the download-status lookup and as the player's data
     * source context.
     */
    private Context context;
    private JuzTabView mView;
    private DaoSession daoSession;
    /**
     * Current player, or null when nothing is loaded; stopMurottal releases it and clears the
     * field so a released player is never reused.
     */
    private MediaPlayer mPlayer;

    public JuzTabPresenter(JuzTabView mView) {
        this.mView = mView;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onCreate(Context context) {
        this.context = context;
        daoSession = ((MainApplication)context.getApplicationContext()).getDaoSession();
        mView.initView();
        mView.initlistener();
    }

    public void getLastRead(){
        BookmarkDao bDao = daoSession.getBookmarkDao();
        // Type 1 marks the last-read row; when none exists, a default at sura 1, aya 1, juz 1 with
        // id 1 is inserted, so the view always receives a bookmark.
        Bookmark bookmark = bDao.queryBuilder().where(BookmarkDao.Properties.type.eq(1)).build().unique();
        if (bookmark==null) {
            bookmark = new Bookmark();
            bookmark.setId(Long.parseLong("1"));
            bookmark.setSuraname("Al-Fatihah");
            bookmark.setSura(Long.parseLong("1"));
            bookmark.setAya(Long.parseLong("1"));
            bookmark.setJuz(Long.parseLong("1"));
            bookmark.setType(Long.parseLong("1"));
            bookmark.setTanggal(new Date());
            bDao.insert(bookmark);
        }
        mView.successGetBookmark(bookmark);
    }

    public void setMpPlayerMurrotal(final int ayaStart,final int suraStart,final int suraStop,final boolean isRepeat) {
        try {
            // Releases any current player first, which also matters when this is re-entered from
            // the completion listener of the player that just finished.
            stopMurottal();
            boolean isExitFile = DataStorage.getStatusDownload(context,"murottal_"+DataStorage.getQoriMurrotal()+"_"+suraStart);
            if (!isExitFile) {
                mView.initViewMurottal(suraStart,ayaStart,true);
                mView.showDownloadDialog(suraStart);
            }else {
                mView.initViewMurottal(suraStart,ayaStart,false);
                // Sura and aya are zero-padded to three digits and joined, so sura 2 aya 15
                // becomes 002015.mp3; numbers of 100 and above are used as they are.
                String suraMurottal = "" + suraStart;
                if (suraStart < 10) {
                    suraMurottal = "00" + suraStart;
                } else if (suraStart < 100) {
                    suraMurottal = "0" + suraStart;
                }
                String ayaMurottal = "" + ayaStart;
                if (ayaStart < 10) {
                    ayaMurottal = "00" + ayaStart;
                } else if (ayaStart < 100) {
                    ayaMurottal = "0" + ayaStart;
                }
                mPlayer = new MediaPlayer();

                Uri myUri = Uri.parse(Environment.getExternalStorageDirectory() + "/data/" +
                        ApplicationHelper.getPackageName() + "/murottal/"+ Constant.qoryPathName[DataStorage.getQoriMurrotal()]+"/"+ suraMurottal + ayaMurottal + ".mp3");

                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.setDataSource(context, myUri);
                // prepare() is synchronous, so the file is opened on the calling thread before the
                // listener is set and playback starts.
                mPlayer.prepare();
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (isRepeat){
                            // Repeat replays the same aya file again after each completion.
                            setMpPlayerMurrotal(ayaStart,suraStart,suraStop,isRepeat);
                        }else {
                            // Without repeat, the aya count is read from ayaCount counted from the
                            // end of the array (sura 1 reads the last element); at or past that
                            // count, playback moves to the next sura starting at aya 0, otherwise
                            // to the next aya.
                            if (ayaStart >= Constant.ayaCount[Constant.ayaCount.length - suraStart]) {
                                setMpPlayerMurrotal(0, suraStart + 1, suraStop + 1, isRepeat);
                            }else{
                                setMpPlayerMurrotal(ayaStart + 1, suraStart, suraStop,isRepeat);
                            }
                        }
                    }
                });
                playMurottal();
            }
        } catch (IOException e) {
            // A file that cannot be read or prepared counts as not downloaded: the player is
            // released and the download is offered again. Other exceptions also switch the view
            // to its download state.
            e.printStackTrace();
            mPlayer.release();
            mPlayer = null;
            mView.initViewMurottal(suraStart,ayaStart,true);
            mView.showDownloadDialog(suraStart);
        }  catch (Exception e) {
            e.printStackTrace();
            mView.initViewMurottal(suraStart,ayaStart,true);
        }
    }

    public void playMurottal(){
            if (mPlayer != null && !mPlayer.isPlaying()) {
                mPlayer.start();
            }
    }

    public void pauseMuttoal(){
        if (mPlayer != null && mPlayer.isPlaying()) {
                mPlayer.pause();
        }
    }

    public void stopMurottal(){
        if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
        }
    }

    /**
     * True whenever a player exists, so a paused player also counts as playing.
     */
    public boolean isPlaying(){
        if (mPlayer!=null)
            return true;
        else
            return false;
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

    public void getJuzList(){
        // Each call starts a new AsyncTask; loading runs off the main thread and the result comes
        // back in onPostExecute.
        new getJuzList().execute();

    }

    public class getJuzList extends AsyncTask<String,Void,List<JuzList>>{

        @Override
        protected List<JuzList> doInBackground(String... params) {
            return daoSession.getJuzListDao().loadAll();
        }

        @Override
        protected void onPostExecute(List<JuzList> juLists) {
            // Reverses the loaded list in place, so the view receives rows in the opposite of
            // loadAll order.
            Collections.reverse(juLists);
            mView.showData(juLists);
        }
    }
}
