/*
 * Plays downloaded murottal audio one ayah file at a time, loads the surah list off the main
 * thread, and reads or seeds the stored last-read bookmark. onCreate must run first, because it
 * stores the context and DAO session that the other methods use and asks the view to set itself
 * up. Playback keeps one MediaPlayer in mPlayer, and each new start releases the previous one. A
 * completion listener then restarts the chain for the same or the next ayah, and results reach the
 * screen only through SurahTabView callbacks.
 */
package com.chad.sample.Feature.detail.surah.tab;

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
import com.chad.sample.Model.SurahList;
import com.chad.sample.helper.ApplicationHelper;
import com.chad.sample.helper.DataStorage;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SurahTabPresenter implements BasePresenter {

    private SurahTabView mView;
    private Context context;
    private DaoSession daoSession;

    public SurahTabPresenter(SurahTabView mView) {
        this.mView = mView;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onCreate(Context context) {
        this.context = context;
        daoSession = ((MainApplication) context.getApplicationContext()).getDaoSession();
        mView.initView();
        mView.initlistener();
    }

    /**
     * The only player this class creates, or null when nothing is loaded; its one builder calls
     * stopMurottal first, so at most one exists at a time.
     */
    private MediaPlayer mPlayer;

    /**
     * Plays one ayah file. A surah that is not downloaded for the current reciter shows the
     * download dialog instead. isRepeat loops the same ayah, otherwise playback moves on when the
     * file completes.
     */
    public void setMpPlayerMurrotal(final int ayaStart, final int suraStart, final int suraStop, final boolean isRepeat) {
        String suraName = "";
        String ayaName = "";
        try {
            stopMurottal();
            // The key joins the stored reciter index and the surah number, so reciter 2 and surah
            // 18 give murottal_2_18.
            boolean status = DataStorage.getStatusDownload(context, "murottal_" + DataStorage.getQoriMurrotal() + "_" + suraStart);
            if (!status) {
                mView.initViewMurottal(suraStart, ayaStart, true);
                mView.showDownloadDialog(suraStart);
            } else {
                mView.initViewMurottal(suraStart, ayaStart, false);
                // Surah and ayah are zero-padded to three digits and joined, so surah 7, ayah 12
                // becomes 007012.mp3.
                if (suraStart < 10) {
                    suraName = "00" + suraStart;
                } else if (suraStart < 100) {
                    suraName = "0" + suraStart;
                } else {
                    suraName = "" + suraStart;
                }
                if (ayaStart < 10) {
                    ayaName = "00" + ayaStart;
                } else if (ayaStart < 100) {
                    ayaName = "0" + ayaStart;
                } else {
                    ayaName = "" + ayaStart;
                }
                mPlayer = new MediaPlayer();
                // The path is external storage, then /data/<package>/murottal/, then the reciter
                // folder taken from Constant.qoryPathName by the stored reciter index, then the
                // file.
                Uri murottalUri = Uri.parse(Environment.getExternalStorageDirectory() + "/data/" + ApplicationHelper.getPackageName() + "/murottal/" + Constant.qoryPathName[DataStorage.getQoriMurrotal()] + "/" + suraName + ayaName + ".mp3");
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.setDataSource(context, murottalUri);
                // prepare() is synchronous, so the file is fully opened before the listener is set
                // and playback starts.
                mPlayer.prepare();

                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // replay the same ayah, otherwise continue with the next ayah or surah
                        if (isRepeat) {
                            setMpPlayerMurrotal(ayaStart, suraStart, suraStop, isRepeat);
                        } else {
                            // ayaCount is read from its end: with n entries, surah 1 uses the last
                            // entry and surah n the first. Once ayaStart reaches that count, the
                            // next surah starts at ayah 0. Otherwise the next ayah of this surah
                            // plays.
                            if (ayaStart >= Constant.ayaCount[Constant.ayaCount.length - suraStart]) {
                                setMpPlayerMurrotal(0, suraStart + 1, suraStop + 1, isRepeat);
                            } else {
                                setMpPlayerMurrotal(ayaStart + 1, suraStart, suraStop, isRepeat);
                            }
                        }
                    }
                });
                playMurottal();
            }
        } catch (IOException ex) {
            // A file that cannot be read or prepared counts as not downloaded: the player is
            // released and the download is offered again.
            ex.printStackTrace();
            mPlayer.release();
            mPlayer = null;
            mView.initViewMurottal(suraStart, ayaStart, true);
            mView.showDownloadDialog(suraStart);
        } catch (Exception e) {
            e.printStackTrace();
            mView.initViewMurottal(suraStart, ayaStart, true);
        }
    }


    public void playMurottal() {
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
        }
    }

    public void pauseMuttoal() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    /**
     * True whenever a player exists, including while it is paused; only stopMurottal or a failed
     * setup makes it false.
     */
    public boolean isPlaying() {
        if (mPlayer != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Nulling after release keeps playMurottal and pauseMuttoal from touching a released player.
     */
    public void stopMurottal() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Runs on the calling thread. When no type 1 bookmark exists, a default at Al-Fatihah 1:1, juz
     * 1, id 1, with the current date is inserted first, so the view always gets a model.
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
        mView.successGetBookmark(model);
    }

    public void getSurahList() {
        new getSurahList().execute();
    }

    public class getSurahList extends AsyncTask<String, Void, List<SurahList>> {

        @Override
        protected List<SurahList> doInBackground(String... strings) {
            // Loads on a background thread; the reversal and display in onPostExecute run on the
            // main thread.
            return daoSession.getSurahListDao().loadAll();
        }

        @Override
        protected void onPostExecute(List<SurahList> list) {
            Collections.reverse(list);
            mView.showData(list);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player so audio does not go on after the screen is gone.
        stopMurottal();
    }
}
