/*
 * Tests the search screen. A keyword is typed and the keyboard search action is fired, which fills
 * an expandable list with one group per matching sura and one child per matching aya. The tests
 * check group order and counts, the text of child rows, opening a match as a juz with its juz,
 * sura and aya extras, and the switch to the Jalalayn column when Kemenag is off. They also check
 * the toast and empty list shown when nothing matches.
 */
package com.chad.sample.Feature.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.chad.sample.AppTest;
import com.chad.sample.Feature.detail.juz.tab.JuzTabActivity;
import com.chad.sample.R;
import com.chad.sample.helper.DataStorage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SearchActivityTest extends AppTest {
    private SearchActivity activity;
    private ExpandableListView list;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        list = activity.findViewById(R.id.rvList);
    }

    /**
     * onEditorAction with IME_ACTION_SEARCH follows the same path as the keyboard's search key.
     * idle() lets the results reach the adapter.
     */
    private void search(String keyword) {
        EditText etSearch = activity.findViewById(R.id.etSearch);
        etSearch.setText(keyword);
        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    @Test
    public void listsMatchesBySuraInOrderAndOpensAChildAsJuz() {
        // The test expects four groups in sura order, from Al-Fatihah to Al-Falaq. All seven ayas
        // of Al-Fatihah match.
        search("Al-Fa");
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(4, adapter.getGroupCount());
        View first = adapter.getGroupView(0, false, null, list);
        assertEquals("Al-Fatihah", text(first, R.id.tvSuraName));
        assertEquals("(ditemukan 7 ayat)", text(first, R.id.tvAyaCount));
        assertEquals("Al-Fath", text(adapter.getGroupView(1, false, null, list), R.id.tvSuraName));
        assertEquals("Al-Falaq", text(adapter.getGroupView(3, false, null, list), R.id.tvSuraName));
        // Child indexes are zero-based, so child 2 of group 0 is aya 3.
        View child = adapter.getChildView(0, 2, false, null, list);
        assertEquals("3", text(child, R.id.tvNo));
        assertEquals("Terjemahan Kemenag Al-Fatihah 1:3", text(child, R.id.tvContent));

        search(":255");
        // Once group 0 is expanded, flat position 0 is its header and position 1 is its first
        // child. The test expects that child to be Al-Baqarah 255, in juz 3.
        list.expandGroup(0);
        list.performItemClick(null, 1, 0);
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        popup.findViewById(R.id.btShowAsJuz).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(JuzTabActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("juz_id", 0));
        assertEquals(2, intent.getIntExtra("surah_id", 0));
        assertEquals(255, intent.getIntExtra("aya", 0));
    }

    @Test
    public void searchesTheJalalaynColumnWhenKemenagIsOff() {
        DataStorage.setIsKemenag(false);
        // With Kemenag off, only the Jalalayn column is searched. Just Al-Ikhlas matches, and
        // child 3 is aya 4.
        search("Tafsir Jalalayn Al-Ikhlas");
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Tafsir Jalalayn Al-Ikhlas 112:4",
                text(list.getExpandableListAdapter().getChildView(0, 3, false, null, list), R.id.tvContent));
    }

    @Test
    public void noMatchSaysSo() {
        // No match gives a toast and a list with zero groups.
        search("tidak ada");
        assertEquals("Data tidak ditemukan", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getExpandableListAdapter().getGroupCount());
    }
}
