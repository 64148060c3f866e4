/*
 * Robolectric checks of the sura reading screen, opened before each test at Al-Baqarah 255. They
 * cover the pager and list layout, which suras show a bismillah, the aya action dialog (bookmark,
 * last read, copy, share), the two go-to dialogs, the last-read popup and fullscreen. Each list
 * has a header at row 0, so aya n sits at row n, and pages run in reverse sura order.
 */
package com.chad.sample.Feature.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.sample.AppTest;
import com.chad.sample.Dao.BookmarkDao;
import com.chad.sample.Feature.detail.juz.tab.JuzTabActivity;
import com.chad.sample.Feature.detail.surah.tab.SurahTabActivity;
import com.chad.sample.Feature.main.MainActivity;
import com.chad.sample.Model.Bookmark;
import com.chad.sample.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

public class SurahTabActivityTest extends AppTest {
    private SurahTabActivity activity;
    private ViewPager pager;

    @Before
    public void openAlBaqarah255() {
        // The extras give sura 2 and aya 255; idle lets the pages load before the pager is read.
        Intent intent = new Intent(app, SurahTabActivity.class).putExtra("surah_id", 2).putExtra("aya", 255);
        activity = Robolectric.buildActivity(SurahTabActivity.class, intent).setup().get();
        idle();
        pager = activity.findViewById(R.id.viewpager);
    }


    /**
     * Picks the page whose fragment is marked visible to the user and returns its list, or fails
     * the test if no page is.
     */
    private RecyclerView currentList() {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) return fragment.getView().findViewById(R.id.rvList);
        }
        throw new AssertionError("no visible page");
    }

    @Test
    public void opensAtTheSuraAndAyaWithHeaderAndJuzTitle() {
        assertEquals(114, pager.getAdapter().getCount());
        assertEquals("2. Al-Baqarah", pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
        RecyclerView list = currentList();
        // 286 ayas plus the header row gives 287.
        assertEquals(287, list.getAdapter().getItemCount());
        layout(list);
        // Opening at aya 255 scrolls the list so that aya's row, 255, is the first on screen.
        assertEquals(255, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // The title shows the juz of the opened aya, not the sura.
        assertEquals("Juz 3", activity.getTitle().toString());
        View header = row(list, 0);
        assertEquals("Madinah", text(header, R.id.tvtitleOne));
        assertEquals("Sapi Betina", text(header, R.id.tvTitleTwo));
        assertEquals("286 Ayat", text(header, R.id.tvTitleThree));
        assertEquals(View.VISIBLE, header.findViewById(R.id.tvBismillah).getVisibility());
        View aya = row(list, 255);
        assertEquals("255", text(aya, R.id.tvNo));
        // The verse texts are the placeholders fillDatabase writes: the kind, the sura name, then
        // sura:aya.
        assertEquals("Indopak Al-Baqarah 2:255", text(aya, R.id.tvText1));
        assertEquals("Latin Al-Baqarah 2:255", text(aya, R.id.tvText3));
        assertEquals("Terjemahan Kemenag Al-Baqarah 2:255", text(aya, R.id.tvText4));
    }

    /**
     * Clicking a row opens that aya's action dialog, which is returned so the caller can press a
     * button in it.
     */
    private Dialog tapAya(int position) {
        row(currentList(), position).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theFirstAndNinthSurasHaveNoBismillah() {
        // The page index is 114 minus the sura number: item 113 is sura 1 and item 105 is sura 9.
        pager.setCurrentItem(113);
        idle();
        assertEquals("1. Al-Fatihah", pager.getAdapter().getPageTitle(113).toString());
        View header = row(currentList(), 0);
        assertEquals("Pembukaan", text(header, R.id.tvTitleTwo));
        assertEquals(View.GONE, header.findViewById(R.id.tvBismillah).getVisibility());

        pager.setCurrentItem(105);
        idle();
        header = row(currentList(), 0);
        assertEquals("Pengampunan", text(header, R.id.tvTitleTwo));
        assertEquals(View.GONE, header.findViewById(R.id.tvBismillah).getVisibility());
    }

    @Test
    public void aNewUsersBookmarkOfTheFirstAyaKeepsTheLastReadPlace() {
        // Reopens at Al-Fatihah 1, the place a fresh database already holds as last read.
        Intent intent = new Intent(app, SurahTabActivity.class).putExtra("surah_id", 1).putExtra("aya", 1);
        activity = Robolectric.buildActivity(SurahTabActivity.class, intent).setup().get();
        idle();
        tapAya(1).findViewById(R.id.btAddBookmark).performClick();
        shadowOf(activity).clickMenuItem(R.id.iLastRead);
        // Bookmarking aya 1 left the seeded last-read entry in place.
        assertEquals("QS. Al-Fatihah: Ayat 1", text(ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.content), R.id.tvTitle));

        // The home screen's third page lists bookmarks; it should show just the one added, with
        // juz 1.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        idle();
        RecyclerView bookmarks = main.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.rvList);
        assertEquals(1, bookmarks.getAdapter().getItemCount());
        assertEquals("QS. Al-Fatihah 1: Ayat 1 (Juz: 1)", text(row(bookmarks, 0), R.id.tvTitle));
    }

    @Test
    public void ayaActionsBookmarkLastReadCopyAndShare() {
        BookmarkDao dao = app.getDaoSession().getBookmarkDao();
        // Its id is the aya row id of Al-Baqarah 255 (7 + 255): a bookmark of 255 must not rewrite it.
        dao.insert(new Bookmark(262L, 12L, "Yusuf", 9L, 12L, new Date(), 0L));
        // The confirm dialog names the old last-read place, the seeded Al-Fatihah 1, and the new
        // one.
        tapAya(255).findViewById(R.id.btLastRead).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Terakhir dibaca akan diubah dari QS. Al-Fatihah: Ayat 1 ke QS. Al-Baqarah: Ayat 255. Yakin?",
                ((android.widget.TextView) confirm.findViewById(R.id.tvMessage)).getText().toString());
        press(confirm, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Terakhir dibaca berhasil diset ke QS. Al-Baqarah: Ayat 255.", ShadowToast.getTextOfLatestToast());

        // Bookmarked twice: unique() below throws if a second sura 2 bookmark was stored, and the
        // stored juz must be 3.
        tapAya(255).findViewById(R.id.btAddBookmark).performClick();
        assertEquals("QS. Al-Baqarah : Ayat 255 ditambahkan ke bookmark.", ShadowToast.getTextOfLatestToast());
        tapAya(255).findViewById(R.id.btAddBookmark).performClick();
        Bookmark bookmark = dao.queryBuilder().where(BookmarkDao.Properties.type.eq(0), BookmarkDao.Properties.sura.eq(2)).unique();
        assertEquals(3L, (long) bookmark.getJuz());
        // The Yusuf bookmark at id 262 keeps aya 9, so the new bookmark got its own id.
        assertEquals(9L, (long) dao.load(262L).getAya());
        Bookmark lastRead = dao.queryBuilder().where(BookmarkDao.Properties.type.eq(1)).unique();
        // The single last-read entry now points to aya 255.
        assertEquals(255L, (long) lastRead.getAya());

        tapAya(255).findViewById(R.id.btCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is a fixed opening, the Indopak text, the quoted Kemenag translation,
        // then the sura name, number and aya.
        assertEquals("Allah SWT berfirman:\n\nIndopak Al-Baqarah 2:255\n\"Terjemahan Kemenag Al-Baqarah 2:255\"\n(QS. Al-Baqarah 2: Ayat 255)",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tapAya(255).findViewById(R.id.btShareAya).performClick();
        // Sharing goes through a chooser that wraps an ACTION_SEND whose text starts like the
        // copied text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Allah SWT berfirman:"));
    }

    @Test
    public void goToSurahAndGoToAya() {
        shadowOf(activity).clickMenuItem(R.id.iGotoSurah);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming with the aya field empty shows a toast asking for it.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Nomor ayat harap diisi", ShadowToast.getTextOfLatestToast());

        shadowOf(activity).clickMenuItem(R.id.iGotoSurah);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        idle();
        ((Spinner) dialog.findViewById(R.id.spSurah)).setSelection(35);
        idle();
        EditText etAya = dialog.findViewById(R.id.etAya);
        etAya.setText("84");
        // 84 is past Yasin's 83 ayas and is refused, which leaves the field empty.
        assertEquals("", etAya.getText().toString());
        etAya.setText("12");
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(36, intent.getIntExtra("surah_id", 0));
        assertEquals(12, intent.getIntExtra("aya", 0));
        // Going to another sura starts a new screen at sura 36, aya 12, and finishes this one.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goToAyaScrollsTheCurrentSura() {
        // The toolbar button opens a go-to-aya dialog for the current sura, with its own
        // empty-field toast.
        activity.findViewById(R.id.ibGotoSura).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Harap nomor ayat diisi", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.ibGotoSura).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.etAya)).setText("100");
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        RecyclerView list = currentList();
        layout(list);
        // Aya 100 ends up at row 100 because row 0 is the header.
        assertEquals(100, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void lastReadMenuShowsThePlaceSetOnThisScreenAndOpensAsJuz() {
        tapAya(255).findViewById(R.id.btLastRead).performClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        shadowOf(activity).clickMenuItem(R.id.iLastRead);
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("QS. Al-Baqarah: Ayat 255", ((android.widget.TextView) popup.findViewById(R.id.tvTitle)).getText().toString());
        // Show as juz passes juz 3, the juz of Al-Baqarah 255, together with the aya.
        popup.findViewById(R.id.btShowAsJuz).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(JuzTabActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("juz_id", 0));
        assertEquals(255, intent.getIntExtra("aya", 0));
    }

    @Test
    public void fullscreenAndBack() {
        // Fullscreen hides the toolbar and shows an exit button.
        activity.findViewById(R.id.ibFullscreen).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ibFullscreenExit).getVisibility());
        // The first back leaves fullscreen, and only the second back finishes the screen.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ibFullscreenExit).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
