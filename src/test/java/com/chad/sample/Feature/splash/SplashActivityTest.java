/*
 * Checks the splash screen under Robolectric. It shows the expected version text and the app name,
 * then starts MainActivity within about five seconds. Once built from that intent, MainActivity
 * holds surah, juz and bookmark list fragments in that order.
 */
package com.chad.sample.Feature.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.sample.AppTest;
import com.chad.sample.Feature.home.bookmarklist.BookmarkListFragment;
import com.chad.sample.Feature.home.juzlist.JuzListFragment;
import com.chad.sample.Feature.home.surahlist.SurahListFragment;
import com.chad.sample.Feature.main.MainActivity;
import com.chad.sample.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class SplashActivityTest extends AppTest {

    @Test
    public void showsVersionThenOpensMainWithItsThreePages() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Version 0.0.7", ((TextView) splash.findViewById(R.id.tvVersion)).getText().toString());
        assertEquals(splash.getString(R.string.app_name), ((TextView) splash.findViewById(R.id.tvAppName)).getText().toString());

        Intent next = null;
        // Polls at most 50 times with 100 ms sleeps, about five seconds in all, and stops as soon
        // as the splash has started an activity.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // MainActivity is built from the captured intent so it receives whatever extras the splash
        // put on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        List<Class<?>> pages = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            pages.add(fragment.getClass());
        }
        // The list keeps the fragment manager's order, so reordering the pages also fails the
        // test.
        assertEquals(List.of(SurahListFragment.class, JuzListFragment.class, BookmarkListFragment.class), pages);
    }
}
