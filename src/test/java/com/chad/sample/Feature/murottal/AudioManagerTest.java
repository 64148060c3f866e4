/*
 * Drives the audio manager screen against the files that serve() puts on the server. It ticks rows
 * in the 114-row sura list, downloads the ticked suras through the download popup, and deletes
 * them after a confirm dialog. Each step is checked through the row status text, the latest toast,
 * the files in the qori's local folder and the per-qori, per-sura preference flag. A separate test
 * starts the download screen as an activity of its own.
 */
package com.chad.sample.Feature.murottal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.sample.Feature.audiomanager.AudioManagerActivity;
import com.chad.sample.Feature.download.DownloadActivity;
import com.chad.sample.R;
import com.chad.sample.helper.DataStorage;
import com.chad.sample.helper.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AudioManagerTest extends MurottalTest {

    /**
     * setup() runs the full activity lifecycle. idle() then drains the main looper so the list is
     * filled before any row is read.
     */
    private AudioManagerActivity open() {
        AudioManagerActivity activity = Robolectric.buildActivity(AudioManagerActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Only the checked state of the row's ckStatus box is changed, with no click, and the bulk
     * download and delete actions read that state.
     */
    private static void tick(RecyclerView list, int position) {
        ((CheckBox) row(list, position).findViewById(R.id.ckStatus)).setChecked(true);
    }

    /**
     * The header button opens the popup and the popup's button starts the job. idle() lets the job
     * finish, so the returned popup already shows its final progress text.
     */
    private static AlertDialog downloadTicked(AudioManagerActivity activity) {
        activity.onClick(activity.findViewById(R.id.ibDownload));
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        popup.findViewById(R.id.btDownload).performClick();
        idle();
        return popup;
    }

    @Test
    public void downloadsTheTickedSurasAndDeletesThem() throws Exception {
        // Qori index 1 sends files to the fares_abbad folder and gives flags the prefix
        // murottal_1_. For sura 114 the key is murottal_1_114.
        DataStorage.setQoriMurrotal(1);
        // Sura 1 is served without aya 000, so its files run from 001001 to 001007. Sura 114 is
        // served with it, from 114000 to 114006.
        serve("Abdurrahmaan_As-Sudais_64kbps", "fares_abbad", 1, 7);
        serve("Abdurrahmaan_As-Sudais_64kbps", "fares_abbad", 114, 6);
        AudioManagerActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rvList);
        assertEquals(114, list.getAdapter().getItemCount());
        assertEquals("7 Ayat | Belum terdownload", text(row(list, 0), R.id.tvStatus));

        // With nothing ticked, the test expects only a warning toast.
        downloadTicked(activity);
        assertEquals("Audio murottal belum dipilih", ShadowToast.getTextOfLatestToast());

        // Positions are zero-based, so row 0 is sura 1 and row 113 is sura 114.
        tick(list, 0);
        tick(list, 113);
        AlertDialog popup = downloadTicked(activity);
        assertEquals("Progress : 100%", text(popup.findViewById(android.R.id.content), R.id.tvProgress));
        assertEquals("Proses download selesai", ShadowToast.getTextOfLatestToast());
        // 114006 is the last aya of sura 114, so its presence shows that the whole sura was
        // fetched.
        assertTrue(local("fares_abbad", "114006.mp3").isFile());
        assertTrue(new PreferenceHelper(app).getBoolean("murottal_1_114"));
        assertEquals("6 Ayat | Sudah terdownload", text(row(list, 113), R.id.tvStatus));

        assertTrue(local("fares_abbad", "114000.mp3").isFile());
        // Only row 113 is ticked before the delete, because sura 1's files must still be there at
        // the end.
        tick(list, 113);
        activity.onClick(activity.findViewById(R.id.ibDelete));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Yakin ingin hapus data?", org.robolectric.Shadows.shadowOf(confirm).getMessage().toString());
        press(confirm, AlertDialog.BUTTON_POSITIVE);
        idle();
        assertEquals("Proses hapus selesai", ShadowToast.getTextOfLatestToast());
        assertFalse(local("fares_abbad", "114000.mp3").exists());
        assertFalse(local("fares_abbad", "114006.mp3").exists());
        assertFalse(new PreferenceHelper(app).getBoolean("murottal_1_114"));
        assertTrue(local("fares_abbad", "001007.mp3").isFile());
        // Once the files and the flag are gone, the status returns to not downloaded and the aya
        // count stays the same.
        assertEquals("6 Ayat | Belum terdownload", text(row(list, 113), R.id.tvStatus));
    }

    @Test
    public void aFileTheServerLacksFailsTheDownload() throws Exception {
        // Only ayas 000 to 005 of sura 114 are served, so 114006 is missing from the server. The
        // default qori index 0 uses the alafasy folder and the murottal_0_ flag prefix.
        serve("Alafasy_64kbps", "alafasy", 114, 5);
        AudioManagerActivity activity = open();
        tick(activity.findViewById(R.id.rvList), 113);
        downloadTicked(activity);
        assertEquals("Proses download gagal", ShadowToast.getTextOfLatestToast());
        // A failed download must leave the sura's flag unset.
        assertFalse(new PreferenceHelper(app).getBoolean("murottal_0_114"));
    }

    @Test
    public void downloadActivityShowsThePopupAsItsOwnScreen() {
        AudioManagerActivity from = open();
        // start() records the intent on the shadow activity. Building the activity from that
        // intent gives it the same extras a real start would.
        DownloadActivity.start(from);
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class,
                org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btDownload).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        assertFalse(activity.isFinishing());
    }
}
