/*
 * Lets the user type a keyword, run a search from the keyboard's search action, and browse the
 * matching ayat grouped by sura in an expandable list. onCreate hands the activity to
 * SearchPresenter, whose onCreate calls initView and then initlistener, so the views exist before
 * listeners are attached. A search shows a progress dialog and starts the presenter's background
 * query. The presenter later calls showData, which dismisses the dialog and builds a new
 * SearchAdapter from the sura-keyed map. Tapping a result opens a popup that jumps to that ayah in
 * either the sura view or the juz view.
 */
package com.chad.sample.Feature.search;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.sample.Base.BaseActivity;
import com.chad.sample.Feature.detail.juz.tab.JuzTabActivity;
import com.chad.sample.Feature.detail.surah.tab.SurahTabActivity;
import com.chad.sample.Model.Surah;
import com.chad.sample.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchView{

    private EditText etSearch;
    private ExpandableListView rvList;

    private ProgressDialog progressDialog;
    private SearchPresenter presenter;
    /**
     * Created in showData and null until the first search returns, which is also before any child
     * row exists to be clicked.
     */
    private SearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);

        this.setTitle("Pencarian");
        setDisplayHome(true);

        // presenter.onCreate stores the DaoSession and then calls initView and initlistener on
        // this activity, so it has to run after setContentView.
        presenter = new SearchPresenter(this);
        presenter.onCreate(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        findViewById(R.id.ibSearch).setVisibility(View.GONE);
        // Shown when a search starts and dismissed in showData once results arrive.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Sedang mencari data...");

        etSearch = findViewById(R.id.etSearch);
        rvList = findViewById(R.id.rvList);
    }

    @Override
    public void initlistener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning true consumes it,
                // while other actions fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    progressDialog.show();
                    presenter.getSurahList(etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });

        // Keep only one group expanded at a time
        final int[] prevExpandPosition = {-1};
        // prevExpandPosition is a one-element array so the anonymous listener can change it; -1
        // means no group has been expanded yet.
        rvList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Re-expanding the same group skips the collapse; e.g. expanding group 3 after
                // group 1 collapses 1 and records 3.
                if (prevExpandPosition[0] >= 0 && prevExpandPosition[0] != groupPosition) {
                    rvList.collapseGroup(prevExpandPosition[0]);
                }
                prevExpandPosition[0] = groupPosition;
            }
        });

        rvList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The adapter resolves the child through its header list, so the group position
                // becomes a sura key and the child position becomes an index into that sura's
                // list.
                final Surah surah = (Surah) adapter.getChild(groupPosition, childPosition);
                // Attached before getSurahList() is read on the next lines.
                surah.setDaoSession(presenter.getDaoSession());

                final String sura = "" + surah.getSura();
                final String suraName = surah.getSurahList().getSurahname();
                final String ayat = "" + surah.getAya();
                // getJuz derives the juz from the sura and ayah numbers; the values are kept as
                // strings for the title and parsed back to ints for navigation.
                final String juz = "" + presenter.getJuz(surah);

                View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.popup_bookmark, null);

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SearchActivity.this);
                dialogBuilder.setView(view);

                final AlertDialog alertDialogAndroid = dialogBuilder.create();
                // The dialog is shown before its views are filled, and each button closes it after
                // launching the chosen screen.
                alertDialogAndroid.show();

                TextView tvTitle = view.findViewById(R.id.tvTitle);
                tvTitle.setText("QS. " + suraName + ": Ayat " + ayat);

                LinearLayout btShowAsSurah = view.findViewById(R.id.btShowAsSurah);
                btShowAsSurah.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SurahTabActivity.start(SearchActivity.this, Integer.parseInt(""+sura), Integer.parseInt(""+ayat));
                        alertDialogAndroid.dismiss();
                    }
                });

                LinearLayout btShowAsJuz = view.findViewById(R.id.btShowAsJuz);
                btShowAsJuz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JuzTabActivity.start(SearchActivity.this, Integer.parseInt(""+juz), Integer.parseInt(""+sura), Integer.parseInt(""+ayat));
                        alertDialogAndroid.dismiss();
                    }
                });

                // Returning false leaves the click unconsumed by this listener.
                return false;
            }
        });
    }

    @Override
    public void showData(HashMap<String, List<Surah>> hashMap) {
        progressDialog.dismiss();

        // Headers are sura numbers as strings, the same keys the presenter uses in the map.
        List<String> listDataHeader = new ArrayList<String>();
        if (hashMap.size() > 0) {
            // Keys "1" to "114" are probed in order, so headers come out sorted by sura; a sura
            // with no matches has no key, get returns null, the call throws, and the catch skips
            // it.
            for (int i = 0; i < 114; i++) {
                try {
                    // The first Surah of each group is the one the adapter's group header reads
                    // getSurahList() from.
                    hashMap.get("" + (i + 1)).get(0).setDaoSession(presenter.getDaoSession());

                    listDataHeader.add("" + hashMap.get("" + (i + 1)).get(0).getSura());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // An empty map still gets an adapter below, so earlier results are cleared from the
            // list.
            Toast.makeText(this.getApplicationContext(), "Data tidak ditemukan", Toast.LENGTH_SHORT).show();
        }

        // A fresh adapter is built for every search instead of updating the old one.
        adapter = new SearchAdapter(this, listDataHeader, hashMap);
        rvList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishTask() {

    }

}
