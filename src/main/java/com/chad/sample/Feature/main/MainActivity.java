/*
 * Home screen with three pages in a ViewPager, the last-read place, the settings menu and a
 * murottal player bar whose playback is driven through MainPresenter. onCreate sets the layout and
 * then lets the presenter call back into initView. The player buttons swap their own visibility
 * and forward to the presenter, and updateMurottal passes the playing sura to any surah-list page;
 * stopping the player clears that page's highlight.
 */
package com.chad.sample.Feature.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.sample.Base.BaseActivity;
import com.chad.sample.Feature.detail.surah.tab.SurahTabActivity;
import com.chad.sample.Feature.home.bookmarklist.BookmarkListFragment;
import com.chad.sample.Feature.home.juzlist.JuzListFragment;
import com.chad.sample.Feature.home.surahlist.SurahListFragment;
import com.chad.sample.Feature.home.surahlist.SurahListView;
import com.chad.sample.Feature.setting.SettingPopup;
import com.chad.sample.Model.Bookmark;
import com.chad.sample.R;

import java.util.List;

/**
 * Home screen: the surah, juz and bookmark pages, the last-read place, the menu and the murottal
 * player of the surah list.
 */
public class MainActivity extends BaseActivity implements MainView {
    /**
     * Its length sets both the page count and the offscreen page limit.
     */
    private String[] titles = {"Surah", "Juz", "Bookmark"};
    private MainPresenter presenter;
    private Bookmark bookmark;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK ends the existing task, so this screen becomes the only one in
        // a fresh task, and the call also works from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the presenter runs, because initView looks up the view
        // pager and BaseActivity installs the toolbar here.
        setContentView(R.layout.activity_main);
        presenter = new MainPresenter(this);
        presenter.onCreate(this);
    }

    @Override
    public void initView() {
        ViewPager viewPager = findViewById(R.id.viewpager);
        // The deprecated constructor keeps setUserVisibleHint, on which the pages load their data.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 or 1 gives the bookmark page.
                if (position == 0) {
                    return SurahListFragment.newInstance();
                } else if (position == 1) {
                    return JuzListFragment.newInstance();
                }
                return BookmarkListFragment.newInstance();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // With three titles the limit is 2, so all pages stay created; updateMurottal reaches the
        // surah page through the fragment manager only while that page exists.
        viewPager.setOffscreenPageLimit(titles.length - 1);
    }

    @Override
    public void initlistener() {
    }

    @Override
    public void finishTask() {
        // A finish request from the presenter ends with the player stopped and its bar hidden.
        hideMediaPlayerMurottal();
    }

    public void setBookmark(Bookmark bookmark) {
        // Kept for the last-read click, which does nothing while this is null; a bookmark with
        // suraname X and aya 5 shows "QS. X: Ayat 5".
        this.bookmark = bookmark;
        ((TextView) findViewById(R.id.tvLastRead)).setText("QS. " + bookmark.getSuraname() + ": Ayat " + bookmark.getAya());
    }

    /**
     * Plays the given suras one after another and shows the player bar.
     */
    public void showMediaPlayerMurottal(List<Integer> suras) {
        // suras must be non-empty, since suras.get(0) throws IndexOutOfBoundsException otherwise;
        // playback starts at list index 0.
        findViewById(R.id.llMPMurottal).setVisibility(View.VISIBLE);
        findViewById(R.id.ibPause).setVisibility(View.VISIBLE);
        findViewById(R.id.ibPlay).setVisibility(View.GONE);
        presenter.setMpPlayerMurottal(suras, 0, suras.get(0) == 1 ? 1 : 0);
    }

    public void hideMediaPlayerMurottal() {
        // Stops playback before hiding the bar; updateMurottal(0) then asks for position -1, which
        // is no row, so any highlight is cleared.
        presenter.stopMurottal();
        findViewById(R.id.llMPMurottal).setVisibility(View.GONE);
        updateMurottal(0);
    }

    @Override
    public void updateMurottal(int sura) {
        // Sura numbers are 1-based and adapter positions 0-based, so sura 3 marks position 2;
        // every attached fragment is checked, and pages that are not surah lists are skipped.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SurahListView) {
                ((SurahListView) fragment).updateView(sura - 1);
            }
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.ibMenu) {
            new SettingPopup(this, view).showPopup();
        } else if (view.getId() == R.id.llLastRead && bookmark != null) {
            // The player is stopped before leaving; the Long sura and aya become int through their
            // decimal text, so 2 becomes "2" and then 2.
            hideMediaPlayerMurottal();
            SurahTabActivity.start(this, Integer.parseInt("" + bookmark.getSura()), Integer.parseInt("" + bookmark.getAya()));
        } else if (view.getId() == R.id.ibPlay) {
            // Play and pause swap visibility so only the button for the next action shows.
            findViewById(R.id.ibPause).setVisibility(View.VISIBLE);
            findViewById(R.id.ibPlay).setVisibility(View.GONE);
            presenter.playMurottal();
        } else if (view.getId() == R.id.ibPause) {
            findViewById(R.id.ibPause).setVisibility(View.GONE);
            findViewById(R.id.ibPlay).setVisibility(View.VISIBLE);
            presenter.pauseMurottal();
        } else if (view.getId() == R.id.ibStop) {
            hideMediaPlayerMurottal();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen closes with RESULT_OK when the theme changed.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // recreate runs onCreate again, where BaseActivity applies the theme now held by
            // DataStorage.
            recreate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
