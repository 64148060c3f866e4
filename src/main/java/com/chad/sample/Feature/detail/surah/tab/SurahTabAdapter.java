/*
 * Supplies one SurahDetailFragment per SurahList entry, in list order. Each entry is passed as
 * Gson JSON along with the same launch surahId and aya for every page.
 */
package com.chad.sample.Feature.detail.surah.tab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.chad.sample.Feature.detail.surah.detail.SurahDetailFragment;
import com.chad.sample.Model.SurahList;
import com.google.gson.Gson;

import java.util.List;

public class SurahTabAdapter extends FragmentPagerAdapter {

    private int surahId;
    private int aya;
    private final List<SurahList> surahLists;
    private Gson gson = new Gson();

    public SurahTabAdapter(FragmentManager fm, List<SurahList> data, int surahId, int aya) {
        super(fm);
        this.surahId = surahId;
        this.aya = aya;
        surahLists = data;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet. The
        // page's entry is serialized to JSON for newInstance.
        return SurahDetailFragment.newInstance(gson.toJson(surahLists.get(position)), surahId, aya);
    }

    @Override
    public int getCount() {
        return surahLists.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Gives the title strip a "number. name" label built from the entry.
        return surahLists.get(position).getSura()+". "+surahLists.get(position).getSurahname();
    }

}
