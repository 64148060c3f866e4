package com.chad.sample.Feature.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.sample.AppTest;
import com.chad.sample.Feature.detail.juz.tab.JuzTabActivity;
import com.chad.sample.Feature.detail.surah.tab.SurahTabActivity;
import com.chad.sample.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class JuzTabActivityTest extends AppTest {

    private JuzTabActivity open(int juz, int sura, int aya) {
        Intent intent = new Intent(app, JuzTabActivity.class).putExtra("juz_id", juz).putExtra("surah_id", sura).putExtra("aya", aya);
        JuzTabActivity activity = Robolectric.buildActivity(JuzTabActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static RecyclerView currentList(JuzTabActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) return fragment.getView().findViewById(R.id.rvList);
        }
        throw new AssertionError("no visible page");
    }

    @Test
    public void opensTheJuzWithItsSuraHeadersAndRangeAtTheAya() {
        JuzTabActivity activity = open(3, 3, 1);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(30, pager.getAdapter().getCount());
        assertEquals("Juz 3", pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
        RecyclerView list = currentList(activity);
        // Al-Baqarah 253..286, the header of Ali'Imran, then Ali'Imran 1..91
        assertEquals(34 + 1 + 91, list.getAdapter().getItemCount());
        layout(list);
        assertEquals(35, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("3. Ali'Imran", activity.getTitle().toString());
        assertEquals("253", text(row(list, 0), R.id.tvNo));
        View header = row(list, 34);
        assertEquals("Keluarga Imran", text(header, R.id.tvTitleTwo));
        assertEquals("200 Ayat", text(header, R.id.tvTitleThree));
        assertEquals("91", text(row(list, 125), R.id.tvNo));
    }

    @Test
    public void lastReadMenuShowsTheLastReadPlaceAndOpensItAsSurah() {
        JuzTabActivity activity = open(30, 0, 0);
        shadowOf(activity).clickMenuItem(R.id.iLastRead);
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("QS. Al-Fatihah: Ayat 1", ((TextView) popup.findViewById(R.id.tvTitle)).getText().toString());
        popup.findViewById(R.id.btShowAsSurah).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SurahTabActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("surah_id", 0));
    }
}
