/*
 * Robolectric checks of the home screen's four parts: the surah list, the juz list, the bookmark
 * list and the last-read entry. openHome sets one murottal download flag and starts MainActivity.
 * page switches the pager and returns the list of the fragment at the same index, which assumes
 * fragments are held in page order.
 */
package com.chad.sample.Feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.sample.AppTest;
import com.chad.sample.Dao.BookmarkDao;
import com.chad.sample.Feature.detail.juz.tab.JuzTabActivity;
import com.chad.sample.Feature.detail.surah.tab.SurahTabActivity;
import com.chad.sample.Feature.main.MainActivity;
import com.chad.sample.Model.Bookmark;
import com.chad.sample.R;
import com.chad.sample.helper.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Date;

public class HomeTest extends AppTest {
    private MainActivity main;

    @Before
    public void openHome() {
        // Set before the activity starts so the list reads it: the second sura's row then shows
        // the volume button instead of download.
        new PreferenceHelper(app).putBoolean("murottal_0_2", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /**
     * Moving the pager and idling lets that page's fragment create its view before it is looked
     * up.
     */
    private RecyclerView page(int position) {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(position);
        idle();
        return (RecyclerView) main.getSupportFragmentManager().getFragments().get(position).getView().findViewById(R.id.rvList);
    }

    @Test
    public void surahListShowsEverySuraAndOpensTheTappedOne() {
        RecyclerView list = page(0);
        assertEquals(114, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("1", text(first, R.id.tvNo));
        assertEquals("Al-Fatihah", text(first, R.id.tvTitle));
        // The subtitle joins the place of revelation and the aya count.
        assertEquals("Mekah | 7 Ayat", text(first, R.id.tvSubtitle));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ibDownload).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.ibVolume).getVisibility());
        View second = row(list, 1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.ibVolume).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.ibDownload).getVisibility());
        assertEquals("An-Nas", text(row(list, 113), R.id.tvTitle));

        // Row 35 opens sura 36, since rows are in sura order from position 0.
        row(list, 35).findViewById(R.id.llForm).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SurahTabActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(36, intent.getIntExtra("surah_id", 0));
    }

    @Test
    public void juzListShowsThirtyJuzAndOpensTheTappedOne() {
        RecyclerView list = page(1);
        assertEquals(30, list.getAdapter().getItemCount());
        View third = row(list, 2);
        assertEquals("Juz 3", text(third, R.id.tvTitle));
        // Juz 3 spans Al-Baqarah 253 to Ali'Imran 91, the same range the juz screen lays out.
        assertEquals("QS.Al-Baqarah 253 - QS.Ali'Imran 91", text(third, R.id.tvSubtitle));
        third.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(JuzTabActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("juz_id", 0));
    }

    @Test
    public void bookmarksShowNewestFirstOpenAndDelete() {
        BookmarkDao dao = app.getDaoSession().getBookmarkDao();
        // The bookmark heading stays hidden while no bookmark exists.
        assertEquals(View.GONE, main.findViewById(R.id.llBookmark).getVisibility());
        dao.insert(new Bookmark(null, 2L, "Al-Baqarah", 255L, 3L, new Date(), 0L));
        dao.insert(new Bookmark(null, 36L, "Yasin", 1L, 22L, new Date(), 0L));
        RecyclerView list = page(2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.llBookmark).getVisibility());
        // Yasin was inserted last and shows first, so the list is newest first.
        assertEquals("QS. Yasin 36: Ayat 1 (Juz: 22)", text(row(list, 0), R.id.tvTitle));
        assertEquals("QS. Al-Baqarah 2: Ayat 255 (Juz: 3)", text(row(list, 1), R.id.tvTitle));

        row(list, 1).performClick();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("QS. Al-Baqarah: Ayat 255", text(popup.findViewById(android.R.id.content), R.id.tvTitle));
        // Show as juz passes the bookmark's juz, sura and aya.
        popup.findViewById(R.id.btShowAsJuz).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(JuzTabActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("juz_id", 0));
        assertEquals(2, intent.getIntExtra("surah_id", 0));
        assertEquals(255, intent.getIntExtra("aya", 0));

        // A long press asks to delete; confirming removes Yasin and leaves Al-Baqarah as the only
        // row.
        row(list, 0).performLongClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Hapus Bookmark?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("QS. Al-Baqarah 2: Ayat 255 (Juz: 3)", text(row(list, 0), R.id.tvTitle));
    }

    @Test
    public void lastReadIsSeededShownAndOpened() {
        // A fresh database already holds one last-read entry, of type 1, at Al-Fatihah 1.
        assertEquals("QS. Al-Fatihah: Ayat 1", text(main.getWindow().getDecorView(), R.id.tvLastRead));
        assertEquals(1, app.getDaoSession().getBookmarkDao().queryBuilder().where(BookmarkDao.Properties.type.eq(1)).count());
        main.findViewById(R.id.llLastRead).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SurahTabActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("surah_id", 0));
        assertEquals(1, intent.getIntExtra("aya", 0));
        // The murottal player bar is hidden on opening.
        assertTrue(main.findViewById(R.id.llMPMurottal).getVisibility() == View.GONE);
    }
}
