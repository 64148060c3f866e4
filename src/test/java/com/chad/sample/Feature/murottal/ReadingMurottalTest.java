/*
 * Tests murottal playback from the reading screens: SurahTabActivity opened at a given sura and
 * aya, and JuzTabActivity opened for one juz. The first test covers the prompt shown when a sura's
 * flag is unset, the download that follows, and the marker on the playing aya in the visible page.
 * The second covers the player bar's pause, play, skips across sura bounds, repeat and stop, and
 * the stop when the activity pauses. The third checks that a flagged file which cannot be read
 * stops playback and offers the download again. Some tests set the murottal_0_<sura> flags
 * directly, so playback needs no download step.
 */
package com.chad.sample.Feature.murottal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.sample.Feature.detail.juz.tab.JuzTabActivity;
import com.chad.sample.Feature.detail.surah.tab.SurahTabActivity;
import com.chad.sample.R;
import com.chad.sample.helper.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

public class ReadingMurottalTest extends MurottalTest {

    /**
     * The controller is returned rather than the activity so that a test can drive the lifecycle
     * later, as pause() does below.
     */
    private ActivityController<SurahTabActivity> open(int sura, int aya) {
        Intent intent = new Intent(app, SurahTabActivity.class).putExtra("surah_id", sura).putExtra("aya", aya);
        ActivityController<SurahTabActivity> controller = Robolectric.buildActivity(SurahTabActivity.class, intent).setup();
        idle();
        return controller;
    }

    /**
     * The tab pager keeps several fragments attached. The one whose user-visible hint is true is
     * the page on screen, and it throws if no page qualifies.
     */
    private static RecyclerView currentList(SurahTabActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) return fragment.getView().findViewById(R.id.rvList);
        }
        throw new AssertionError("no visible page");
    }

    /**
     * The view is passed straight to the activity's onClick handler instead of through
     * performClick.
     */
    private static void click(SurahTabActivity activity, int id) {
        activity.onClick(activity.findViewById(id));
    }

    @Test
    public void playFromAnAyaDownloadsTheSuraFirstThenPlaysAndHighlights() throws Exception {
        serve("Alafasy_64kbps", "alafasy", 114, 6);
        SurahTabActivity activity = open(114, 1).get();
        RecyclerView list = currentList(activity);
        // Row 3 is aya 3, which the highlight check at the end also relies on. Tapping it opens a
        // dialog with the play button.
        row(list, 3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btPlayMurottal).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Audio murottal Mishary Rashid Al-Afasy QS. An-Nas belum didownload, download terlebih dahulu.",
                shadowOf(ask).getMessage().toString());
        // Accepting downloads the sura first, and the test then expects playback from aya 000
        // rather than from the tapped aya.
        press(ask, AlertDialog.BUTTON_POSITIVE);
        idle();
        assertEquals(true, local("alafasy", "114006.mp3").isFile());
        assertPlaying("alafasy", "114000.mp3");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llMPMurottal).getVisibility());

        // Three ayas of 1000 ms each (000, 001, 002) finish within 3100 ms, so 114003 is the one
        // playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AYA_MILLIS * 3 + 100));
        assertPlaying("alafasy", "114003.mp3");
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.ivVolume).getVisibility());
        // Only the row of the playing aya shows the marker.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.ivVolume).getVisibility());
    }

    @Test
    public void playerBarPausesSkipsAcrossBoundsRepeatsAndStops() throws Exception {
        serve("Alafasy_64kbps", "alafasy", 1, 7);
        serve("Alafasy_64kbps", "alafasy", 2, 286);
        serve("Alafasy_64kbps", "alafasy", 114, 6);
        PreferenceHelper preferences = new PreferenceHelper(app);
        // Setting the flags skips the download. ShadowMediaPlayer only needs the media info that
        // serve() registered for each local path, so the files never have to exist on disk.
        for (int sura : new int[]{1, 2, 114}) {
            preferences.putBoolean("murottal_0_" + sura, true);
        }
        ActivityController<SurahTabActivity> controller = open(1, 1);
        SurahTabActivity activity = controller.get();
        // The expected files show that the first argument is the aya and the second is the sura.
        activity.playMurottal(1, 1, 1);
        assertPlaying("alafasy", "001001.mp3");

        click(activity, R.id.ibPause);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player().getState());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ibPlay).getVisibility());
        click(activity, R.id.ibPlay);
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());

        // At the first aya of sura 1 there is nothing before it, so skipping back stays on 001001.
        click(activity, R.id.ibSkipPrev);
        assertPlaying("alafasy", "001001.mp3");
        activity.playMurottal(7, 1, 1);
        // From the last aya of sura 1, skipping next crosses into sura 2 at aya 000, and skipping
        // back from there returns to 001007.
        click(activity, R.id.ibSkipNext);
        assertPlaying("alafasy", "002000.mp3");
        click(activity, R.id.ibSkipPrev);
        assertPlaying("alafasy", "001007.mp3");

        click(activity, R.id.ibRepeat);
        ImageButton repeat = activity.findViewById(R.id.ibRepeat);
        assertEquals(R.drawable.ic_repeat_brown, shadowOf(repeat.getDrawable()).getCreatedFromResId());
        // With repeat on, two aya lengths later the same file, 001007, is still the one playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AYA_MILLIS * 2 + 100));
        assertPlaying("alafasy", "001007.mp3");

        click(activity, R.id.ibStop);
        assertEquals(View.GONE, activity.findViewById(R.id.llMPMurottal).getVisibility());
        assertEquals(ShadowMediaPlayer.State.END, player().getState());

        // Aya 6 is the last aya of the last sura, so skipping next has nowhere to go and the test
        // expects the bar to close.
        activity.playMurottal(6, 114, 114);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llMPMurottal).getVisibility());
        click(activity, R.id.ibSkipNext);
        assertEquals(View.GONE, activity.findViewById(R.id.llMPMurottal).getVisibility());

        activity.playMurottal(2, 1, 1);
        // Pausing the activity must release the player (END), not merely pause it.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, player().getState());
    }

    @Test
    public void aDownloadedAyaThatCannotBeReadStopsAndOffersTheDownloadAgain() {
        // The flag says sura 78 is downloaded, but its first aya is registered to throw an
        // IOException when the player loads it. Juz 30 is used because it contains sura 78.
        new PreferenceHelper(app).putBoolean("murottal_0_78", true);
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.parse(local("alafasy", "078001.mp3").getPath())), new IOException("unreadable"));
        Intent intent = new Intent(app, JuzTabActivity.class).putExtra("juz_id", 30);
        JuzTabActivity activity = Robolectric.buildActivity(JuzTabActivity.class, intent).setup().get();
        idle();
        activity.playMurottal(1, 78, 78);
        assertEquals(View.GONE, activity.findViewById(R.id.llMPMurottal).getVisibility());
        assertEquals("Audio murottal Mishary Rashid Al-Afasy QS. An-Naba' belum didownload, download terlebih dahulu.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(ShadowMediaPlayer.State.END, player().getState());
    }
}
