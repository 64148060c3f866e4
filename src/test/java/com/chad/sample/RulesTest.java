/*
 * Checks two app rules against the bundled database and the aya input filter. First, for each aya,
 * SearchPresenter.getJuz must match the juz whose textual range in the JuzList table covers that
 * aya. Second, InputFilterMinMaxHelper must accept only numbers from its minimum to its maximum.
 */
package com.chad.sample;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;

import com.chad.sample.Feature.search.SearchPresenter;
import com.chad.sample.Model.JuzList;
import com.chad.sample.Model.Surah;
import com.chad.sample.Model.SurahList;
import com.chad.sample.helper.InputFilterMinMaxHelper;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RulesTest extends AppTest {

    @Test
    public void theJuzOfEveryAyaIsTheJuzWhosePageHoldsIt() {
        // Maps surah names to their numbers so that the name-based bounds in JuzList rows can be
        // turned into comparable positions.
        Map<String, Long> suraOf = new HashMap<>();
        for (SurahList surahList : app.getDaoSession().getSurahListDao().loadAll()) {
            suraOf.put(surahList.getSurahname(), surahList.getSura());
        }
        List<JuzList> juzLists = app.getDaoSession().getJuzListDao().loadAll();
        // Only getJuz is called, so the presenter is built with a null argument.
        SearchPresenter presenter = new SearchPresenter(null);
        List<Surah> ayat = app.getDaoSession().getSurahDao().loadAll();
        assertEquals(6236, ayat.size());
        for (Surah aya : ayat) {
            // Packs a position into one number, so verse 2:141 becomes 2141; ordering stays
            // correct only while aya numbers are below 1000.
            long place = aya.getSura() * 1000 + aya.getAya();
            long juz = 0;
            for (JuzList juzList : juzLists) {
                String[] bounds = juzList.getAyasura().split(" - ");
                // There is no break, so if ranges overlap, the last matching row wins; an aya
                // covered by no range keeps juz 0.
                if (place >= place(bounds[0], suraOf) && place <= place(bounds[1], suraOf)) juz = juzList.getJuz();
            }
            assertEquals("QS " + aya.getSura() + ":" + aya.getAya(), juz, presenter.getJuz(aya));
        }
    }

    /** "QS.Al-Baqarah 141" as sura * 1000 + aya. */
    private static long place(String bound, Map<String, Long> suraOf) {
        // For "QS.Al-Baqarah 141", substring(3, space) drops "QS." to leave the name and the text
        // after the last space is the aya; a name missing from suraOf fails when its Long is
        // unboxed.
        int space = bound.lastIndexOf(' ');
        return suraOf.get(bound.substring(3, space)) * 1000 + Long.parseLong(bound.substring(space + 1));
    }

    @Test
    public void goToAyaAcceptsOnlyOneToTheAyaCount() {
        InputFilterMinMaxHelper filter = new InputFilterMinMaxHelper("1", "7");
        // An InputFilter returns "" to reject the typed text and null to keep it.
        assertEquals("", filter.filter("0", 0, 1, new SpannableStringBuilder(""), 0, 0));
        assertEquals(null, filter.filter("7", 0, 1, new SpannableStringBuilder(""), 0, 0));
        assertEquals("", filter.filter("8", 0, 1, new SpannableStringBuilder(""), 0, 0));
        // With "1" already typed and the cursor at the end, typing 0 would give 10, which is above
        // 7.
        assertEquals("", filter.filter("0", 0, 1, new SpannableStringBuilder("1"), 1, 1));
        // typing 3 over a selected 7 gives 3
        assertEquals(null, filter.filter("3", 0, 1, new SpannableStringBuilder("7"), 0, 1));
    }
}
