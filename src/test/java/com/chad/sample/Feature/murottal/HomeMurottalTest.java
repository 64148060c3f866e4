/*
 * Exercises the murottal controls on the home sura list of MainActivity. Tapping a row's download
 * button opens a popup, and a successful download reveals the row's play button. Playback then
 * runs aya by aya in the shared player bar. Before each test, setup serves suras 1 and 114 for the
 * default qori, opens the activity and takes the list from its first fragment. Playback moves
 * forward only when the main looper's clock is advanced by whole aya lengths, and opening a
 * reading row must end playback.
 */
package com.chad.sample.Feature.murottal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.sample.Feature.main.MainActivity;
import com.chad.sample.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class HomeMurottalTest extends MurottalTest {
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void openHome() throws Exception {
        serve("Alafasy_64kbps", "alafasy", 1, 7);
        serve("Alafasy_64kbps", "alafasy", 114, 6);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The list belongs to the first attached fragment, so that fragment's view must exist by
        // the time setup and idle() have run.
        list = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rvList);
    }

    /**
     * Runs the same two-click download as the first test but checks nothing, leaving the result
     * for the caller to assert.
     */
    private void download(int position) {
        row(list, position).findViewById(R.id.ibDownload).performClick();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        popup.findViewById(R.id.btDownload).performClick();
        idle();
    }

    @Test
    public void downloadsASuraIntoTheQoriFolderAndShowsItsPlayButton() {
        row(list, 0).findViewById(R.id.ibDownload).performClick();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Al-Fatihah : 7 ayat", ((TextView) popup.findViewById(R.id.tvSurah)).getText().toString());
        popup.findViewById(R.id.btDownload).performClick();
        idle();
        assertEquals("Progress : 100%", ((TextView) popup.findViewById(R.id.tvProgress)).getText().toString());
        assertEquals("Berhasil download Al-Fatihah 7 ayat", ShadowToast.getTextOfLatestToast());
        assertTrue(local("alafasy", "001007.mp3").isFile());
        // The play button appears only after a successful download.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ibVolume).getVisibility());

        // Row 1 is sura 2, which is never served. The test expects a failure toast, and the
        // download button stays visible.
        download(1);
        assertEquals("Gagal download Al-Baqarah 286 ayat", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.ibDownload).getVisibility());
    }

    @Test
    public void playsTheDownloadedSurasAyaByAyaUntilAReadingScreenOpens() {
        download(0);
        download(113);
        // Sura 1 has no aya 000, so playback from row 0 begins at 001001.
        row(list, 0).findViewById(R.id.ibVolume).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.llMPMurottal).getVisibility());
        assertPlaying("alafasy", "001001.mp3");
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
        ImageButton volume = row(list, 0).findViewById(R.id.ibVolume);
        // The drawable's resource id shows which row's speaker icon is marked as playing.
        assertEquals(R.drawable.ic_volume_light, shadowOf(volume.getDrawable()).getCreatedFromResId());

        main.findViewById(R.id.ibPause).performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player().getState());
        main.findViewById(R.id.ibPlay).performClick();
        // Each of sura 1's seven ayas lasts AYA_MILLIS. Advancing 7 * 1000 + 100 = 7100 ms goes
        // past all seven completions, and the test expects 114000.mp3 to be playing next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AYA_MILLIS * 7 + 100));
        assertPlaying("alafasy", "114000.mp3");
        ImageButton playing = row(list, 113).findViewById(R.id.ibVolume);
        assertEquals(R.drawable.ic_volume_light, shadowOf(playing.getDrawable()).getCreatedFromResId());

        // Tapping a row's form opens reading. The test expects the bar to hide and the player to
        // be released (END), not just paused.
        row(list, 1).findViewById(R.id.llForm).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.llMPMurottal).getVisibility());
        assertEquals(ShadowMediaPlayer.State.END, player().getState());
    }
}
