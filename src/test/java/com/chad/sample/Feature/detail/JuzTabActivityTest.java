/*
 * Robolectric checks of the juz reading screen, opened with juz, sura and aya extras. open builds
 * the activity through its whole start and idles the main looper so the loaded lists are bound.
 * currentList finds the list of the page whose fragment is marked visible to the user. Rows mix
 * sura headers with aya rows, so positions are counted across both.
 */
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
import com.chad.sample.Dao.BookmarkDao;
import com.chad.sample.Feature.detail.juz.tab.JuzTabActivity;
import com.chad.sample.Feature.detail.surah.tab.SurahTabActivity;
import com.chad.sample.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        // Pages run backwards, with the page index being 30 minus the juz: juz 3 is item 27, and
        // item 20 below is juz 10.
        assertEquals(30, pager.getAdapter().getCount());
        assertEquals("Juz 3", pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
        RecyclerView list = currentList(activity);
        // Al-Baqarah 253..286, the header of Ali'Imran, then Ali'Imran 1..91
        assertEquals(34 + 1 + 91, list.getAdapter().getItemCount());
        layout(list);
        // Aya 1 of Ali'Imran sits just past the 34 rows of Al-Baqarah and the header, at row 35;
        // the title follows the sura shown there.
        assertEquals(35, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("3. Ali'Imran", activity.getTitle().toString());
        assertEquals("253", text(row(list, 0), R.id.tvNo));
        View header = row(list, 34);
        assertEquals("Keluarga Imran", text(header, R.id.tvTitleTwo));
        assertEquals("200 Ayat", text(header, R.id.tvTitleThree));
        // The last aya row is 35 + 90 = 125.
        assertEquals("91", text(row(list, 125), R.id.tvNo));

        // Juz 10: Al-Anfal 41..75, then At-Taubah's header, which has no bismillah
        pager.setCurrentItem(20);
        idle();
        header = row(currentList(activity), 35);
        assertEquals("Pengampunan", text(header, R.id.tvTitleTwo));
        assertEquals(View.GONE, header.findViewById(R.id.tvBismillah).getVisibility());
    }

    /**
     * Clicking an aya row opens its action dialog, and the chosen button is pressed in the newest
     * dialog.
     */
    private static void tapAya(JuzTabActivity activity, int position, int button) {
        row(currentList(activity), position).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void lastReadMenuShowsThePlaceSetOnThisScreenAndOpensItAsSurah() {
        // With sura and aya 0, row 0 is An-Naba's header, so aya 5 is row 5.
        JuzTabActivity activity = open(30, 0, 0);
        // An-Naba' 5: bookmarked, then marked last read, then bookmarked again
        tapAya(activity, 5, R.id.btAddBookmark);
        tapAya(activity, 5, R.id.btLastRead);
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        tapAya(activity, 5, R.id.btAddBookmark);
        assertEquals("QS. An-Naba' : Ayat 5 ditambahkan ke bookmark.", ShadowToast.getTextOfLatestToast());
        // Adding the same aya twice, with a last-read change in between, still leaves one bookmark
        // of type 0.
        assertEquals(1, app.getDaoSession().getBookmarkDao().queryBuilder().where(BookmarkDao.Properties.type.eq(0)).count());

        shadowOf(activity).clickMenuItem(R.id.iLastRead);
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("QS. An-Naba': Ayat 5", ((TextView) popup.findViewById(R.id.tvTitle)).getText().toString());
        popup.findViewById(R.id.btShowAsSurah).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SurahTabActivity.class.getName(), intent.getComponent().getClassName());
        // The popup's surah view opens An-Naba' by its number, 78.
        assertEquals(78, intent.getIntExtra("surah_id", 0));
    }
}
