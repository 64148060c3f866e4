/*
 * Plays a list of suras as a chain of MediaPlayers. Each call plays one aya file, and its
 * completion callback calls setMpPlayerMurottal again for the next aya or the next sura, until the
 * index runs past the list. mPlayer holds only the current player, and play, pause and stop act on
 * it. onCreate must run first, since the file is opened through its context.
 */
package com.chad.sample.Feature.main;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;

import com.chad.sample.Base.BasePresenter;
import com.chad.sample.Model.Constant;
import com.chad.sample.helper.ApplicationHelper;
import com.chad.sample.helper.DataStorage;

import java.util.List;

/**
 * Plays the downloaded murottal of the listed suras, aya by aya, from the files that the
 * downloads wrote for the chosen qori.
 */
public class MainPresenter implements BasePresenter {
    private MainView mView;
    private Context context;
    private MediaPlayer mPlayer;

    public MainPresenter(MainView mView) {
        this.mView = mView;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onCreate(Context context) {
        this.context = context;
        mView.initView();
        mView.initlistener();
    }

    /**
     * Plays suras.get(index) from aya on. Every sura but the first starts at its aya 0 file, as
     * the download fetches it.
     */
    public void setMpPlayerMurottal(final List<Integer> suras, final int index, final int aya) {
        // Releases the player of the aya that just finished, or of any earlier playback, before a
        // new one is built.
        stopMurottal();
        if (index >= suras.size()) {
            mView.finishTask();
            return;
        }
        final int sura = suras.get(index);
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The file name is the sura and then the aya, each zero-padded to three digits: sura
            // 2, aya 5 reads 002005.mp3 in the folder of the qori chosen in settings.
            mPlayer.setDataSource(context, Uri.parse(Environment.getExternalStorageDirectory() + "/data/" + ApplicationHelper.getPackageName() + "/murottal/"
                    + Constant.qoryPathName[DataStorage.getQoriMurrotal()] + "/" + String.format("%03d%03d.mp3", sura, aya)));
            mPlayer.prepare();
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // ayaCount is read from its end: sura s uses the entry s places from the last,
                    // so the last entry belongs to sura 1. Once aya reaches that count, playback
                    // moves on to the next list entry.
                    if (aya >= Constant.ayaCount[Constant.ayaCount.length - sura]) {
                        int next = index + 1;
                        setMpPlayerMurottal(suras, next, next < suras.size() && suras.get(next) == 1 ? 1 : 0);
                    } else {
                        setMpPlayerMurottal(suras, index, aya + 1);
                    }
                }
            });
            mView.updateMurottal(sura);
            mPlayer.start();
        } catch (Exception e) {
            // Any failure here ends the whole list rather than skipping to the next aya.
            e.printStackTrace();
            stopMurottal();
            mView.finishTask();
        }
    }

    public void playMurottal() {
        // Only resumes an existing paused player; after stop it is null and nothing happens.
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
        }
    }

    public void pauseMurottal() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public void stopMurottal() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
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
        stopMurottal();
    }
}
