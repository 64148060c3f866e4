/*
 * Supplies one JuzDetailFragment page per JuzList entry and titles each page with that entry's juz
 * name. The juz, surah and aya targets from the intent are passed unchanged to every page,
 * alongside that page's own juz number.
 */
package com.chad.sample.Feature.detail.juz.tab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.chad.sample.Feature.detail.juz.detail.JuzDetailFragment;
import com.chad.sample.Model.JuzList;

import java.util.List;

public class JuzTabAdapter extends FragmentPagerAdapter {
    private int juzId;
    private int surahId;
    private int aya;

    private final List<JuzList> juzLists;

    public JuzTabAdapter(FragmentManager fm, List<JuzList> model,
                         int juzid, int surahId, int aya) {
        super(fm);
        this.juzLists = model;
        this.juzId = juzid;
        this.surahId = surahId;
        this.aya = aya;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment from the entry's juz value, converted to int through a string.
        // FragmentPagerAdapter calls this only when it has no fragment yet for that page.
        return JuzDetailFragment.newInstance(Integer.parseInt("" + juzLists.get(position).getJuz()), juzId, surahId, aya);
    }

    @Override
    public int getCount() {
        return juzLists.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return juzLists.get(position).getJuzname();
    }
}
