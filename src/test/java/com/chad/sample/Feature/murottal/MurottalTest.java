package com.chad.sample.Feature.murottal;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.Environment;

import com.chad.sample.AppTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import murottal.MurottalServer;

/**
 * Runs the murottal jobs against the audio server stand-in, which serves the files that
 * serve() puts in its folder; media info tells ShadowMediaPlayer each file's length.
 */
public abstract class MurottalTest extends AppTest {
    protected static final int AYA_MILLIS = 1000;
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected MurottalServer server;
    protected final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new MurottalServer(folder.getRoot());
        System.setProperty("murottal.url", server.url());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Puts the files of a sura (aya 000 too, but for sura 1) on the server and tells the host their length. */
    protected void serve(String serverFolder, String localFolder, int sura, int ayaCount) throws Exception {
        File dir = new File(folder.getRoot(), serverFolder);
        dir.mkdirs();
        for (int aya = sura == 1 ? 1 : 0; aya <= ayaCount; aya++) {
            String name = String.format("%03d%03d.mp3", sura, aya);
            Files.write(new File(dir, name).toPath(), ("audio " + name).getBytes());
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(local(localFolder, name).getPath())),
                    new ShadowMediaPlayer.MediaInfo(AYA_MILLIS, 0));
        }
    }

    protected File local(String localFolder, String name) {
        return new File(Environment.getExternalStorageDirectory() + "/data/com.chad.sample/murottal/" + localFolder, name);
    }

    protected ShadowMediaPlayer player() {
        return players.get(players.size() - 1);
    }

    protected void assertPlaying(String localFolder, String name) {
        assertEquals(DataSource.toDataSource(app, Uri.parse(local(localFolder, name).getPath())), player().getDataSource());
    }
}
