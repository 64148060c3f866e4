/*
 * Shows the juz as pages in a ViewPager and drives murottal audio playback over them. onCreate
 * reads the target juz, surah and aya from the intent extras and asks JuzTabPresenter for the juz
 * list. showData then builds a JuzTabAdapter and jumps to the requested page. Playback goes
 * through the presenter, which reports positions back through initViewMurottal, while readFragment
 * (set from outside through setReadFragment) receives highlight updates and download requests. The
 * current surah, aya and repeat flag are kept in fields, so the skip, repeat and stop buttons can
 * restart or end playback from the current position.
 */
package com.chad.sample.Feature.detail.juz.tab;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import com.chad.sample.Base.BaseActivity;
import com.chad.sample.Feature.detail.juz.detail.JuzDetailFragment;
import com.chad.sample.Feature.detail.surah.tab.SurahTabActivity;
import com.chad.sample.Feature.search.SearchActivity;
import com.chad.sample.Model.Bookmark;
import com.chad.sample.Model.Constant;
import com.chad.sample.Model.JuzList;
import com.chad.sample.R;
import com.chad.sample.helper.DataStorage;
import com.chad.sample.helper.InputFilterMinMaxHelper;

import java.util.ArrayList;
import java.util.List;

public class JuzTabActivity extends BaseActivity implements JuzTabView {

    private ViewPager viewPager;
    private PagerTitleStrip ptStrip;

    /**
     * Receives highlight updates and download requests. It is only assigned through
     * setReadFragment, so onPause, the stop buttons, initViewMurottal and the download dialog all
     * depend on it having been set first.
     */
    private JuzDetailFragment readFragment;

    /**
     * Holds the intent targets (juzId, surahId, aya) and the current playback range (suraStart,
     * ayaStart, suraStop), which the skip and repeat buttons step from.
     */
    private int juzId, surahId, aya,
            suraStart, ayaStart, suraStop;

    private JuzTabPresenter presenter;

    private ImageButton ibRepeat;

    /**
     * Passed to the presenter on every playMurottal call; initView also picks the repeat icon from
     * it.
     */
    private boolean isRepeat = false;
    /**
     * Holds the last-read position delivered by successGetBookmark; it is null until the presenter
     * supplies one.
     */
    private Bookmark bookmark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        setTitle("Juz");
        setDisplayHome(true);

        // Missing extras default to 0. These ids are handed unchanged to JuzTabAdapter, and juzId
        // also picks the first page in showData.
        juzId = getIntent().getIntExtra("juz_id", 0);
        surahId = getIntent().getIntExtra("surah_id", 0);
        aya = getIntent().getIntExtra("aya", 0);

        presenter = new JuzTabPresenter(this);
        presenter.onCreate(this);
        presenter.getJuzList();
    }

    /**
     * Puts the three values under the same extra keys that onCreate reads back.
     */
    public static void start(Context context, int id, int surahid, int aya) {
        Intent starter = new Intent(context, JuzTabActivity.class);
        starter.putExtra("juz_id", id);
        starter.putExtra("surah_id", surahid);
        starter.putExtra("aya", aya);
        context.startActivity(starter);
    }

    public void setReadFragment(JuzDetailFragment readFragment) {
        this.readFragment = readFragment;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so a keep-screen-on setting changed on another screen takes
        // effect when returning here.
        if (DataStorage.getIsActiveScreen())
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen runs the same steps as the stop button: it hides the player bar,
        // resets the play/pause pair, clears the highlight through the isStop flag and stops the
        // audio.
        findViewById(R.id.llMPMurottal).setVisibility(View.GONE);
        findViewById(R.id.ibPause).setVisibility(View.VISIBLE);
        findViewById(R.id.ibPlay).setVisibility(View.GONE);
        readFragment.updateView(1, 1, true);
        presenter.stopMurottal();
    }

    @Override
    public void initlistener() {
        
    }

    @Override
    public void initView() {
        findViewById(R.id.ibFullscreen).setVisibility(View.VISIBLE);

        ibRepeat = findViewById(R.id.ibRepeat);
        // Keeps the icon in step with isRepeat, which the repeat button toggles.
        if (isRepeat) {
            ibRepeat.setImageResource(R.drawable.ic_repeat_brown);
        } else {
            ibRepeat.setImageResource(R.drawable.ic_repeat);
        }

        viewPager = findViewById(R.id.viewpager);
        ptStrip = findViewById(R.id.ptStrip);
        ptStrip.setGravity(Gravity.CENTER);

        // The strip shows its titles in TextView children, so the font is applied to each one
        // found and any other child views are skipped.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/nunito_regular.ttf");
        for (int i = 0; i < ptStrip.getChildCount(); i++) {
            if (ptStrip.getChildAt(i) instanceof TextView) {
                TextView nextChild = (TextView) ptStrip.getChildAt(i);
                nextChild.setTypeface(tf);
            }
        }
    }

    @Override
    public void finishTask() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.iGotoSurah:
                LayoutInflater inflaterChange = LayoutInflater.from(this);
                View subViewChange = inflaterChange.inflate(R.layout.popup_goto_aya, null);

                ((TextView) subViewChange.findViewById(R.id.tvTitle)).setText("Pergi ke Surah");

                final TextView tvInfoaya = subViewChange.findViewById(R.id.tvInfoAya);

                final EditText etAya = subViewChange.findViewById(R.id.etAya);
                // Both arrays are read from the end. For a surah array of length L, spinner
                // position p shows entry L-1-p labelled p+1, so with 114 entries position 0 shows
                // index 113 as "1.".
                final String[] surah = Constant.surahs;
                final int[] ayat = Constant.ayaCount;

                final Spinner spSurah = subViewChange.findViewById(R.id.spSurah);
                spSurah.setVisibility(View.VISIBLE);

                List<String> list = new ArrayList<>();
                for (int i = surah.length - 1; i >= 0; i--) {
                    list.add((surah.length - i) + ". " + surah[i]);
                }

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                        android.R.layout.simple_spinner_item, list);

                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spSurah.setAdapter(dataAdapter);
                spSurah.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.dc_black));
                        // ayat[ayat.length - 1 - position] is the aya count for surah position+1,
                        // matching the reversed labels. The same value is the upper bound of the
                        // input filter, so the field is limited to 1 through that count.
                        tvInfoaya.setText("Masukkan nomor ayat antara 1 - " + ayat[ayat.length - 1 - position]);
                        etAya.setFilters(new InputFilter[]{new InputFilterMinMaxHelper("1", "" + ayat[ayat.length - 1 - position])});
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setView(subViewChange);

                alertDialogBuilder.setPositiveButton("Lanjut", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An empty aya field only shows a toast, and no screen is started.
                        if (etAya.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(getApplicationContext(),
                                    "Nomor ayat harap diisi", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Spinner positions are zero-based, so adding 1 gives the surah number.
                        // This screen then finishes so the surah view replaces it.
                        SurahTabActivity.start(JuzTabActivity.this,
                                Integer.parseInt("" + (spSurah.getSelectedItemPosition() + 1)),
                                Integer.parseInt("" + etAya.getText()));
                        finish();
                    }
                });
                alertDialogBuilder.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                AlertDialog alertDialogAndroid = alertDialogBuilder.create();
                // Touching outside does not close the dialog; only its buttons or back do.
                alertDialogAndroid.setCanceledOnTouchOutside(false);
                alertDialogAndroid.show();

                return true;
            case R.id.iLastRead:
                // Asks again for the stored place, so a last read set on this screen shows;
                // bookmark stays null until successGetBookmark delivers one.
                presenter.getLastRead();
                if (bookmark == null) {
                    Toast.makeText(getApplicationContext(),
                            "Anda belum membaca surah", Toast.LENGTH_SHORT).show();
                    return true;
                }

                LayoutInflater inflater = LayoutInflater.from(this);
                View subView = inflater.inflate(R.layout.popup_bookmark, null);

                //Creating the AlertDialog
                AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(this);

                alertDialogBuilder2.setView(subView);
                final AlertDialog alertDialogAndroid2 = alertDialogBuilder2.create();

                // The dialog is shown before its title and buttons are filled in. The views belong
                // to subView, so they can still be changed after show.
                alertDialogAndroid2.show();

                ((TextView) subView.findViewById(R.id.tvTitle))
                        .setText("QS. " + bookmark.getSuraname() + ": Ayat " + bookmark.getAya());

                LinearLayout btShowAsSurah = subView.findViewById(R.id.btShowAsSurah);
                btShowAsSurah.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the bookmark as a surah page, then closes both the dialog and this
                        // activity.
                        SurahTabActivity.start(JuzTabActivity.this,
                                Integer.parseInt("" + bookmark.getSura()),
                                Integer.parseInt("" + bookmark.getAya()));
                        alertDialogAndroid2.dismiss();
                        finish();
                    }
                });

                LinearLayout btShowAsJuz = subView.findViewById(R.id.btShowAsJuz);
                btShowAsJuz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts this same screen again on the bookmark's juz, surah and aya.
                        // finish() then removes the current instance, so only the new one stays.
                        JuzTabActivity.start(JuzTabActivity.this,
                                Integer.parseInt("" + bookmark.getJuz()),
                                Integer.parseInt("" + bookmark.getSura()),
                                Integer.parseInt("" + bookmark.getAya()));
                        alertDialogAndroid2.dismiss();
                        finish();
                    }
                });
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Stores the start point so the skip and repeat buttons can step from it. It then shows the
     * player bar with pause visible and hands the range, with the current repeat flag, to the
     * presenter.
     */
    public void playMurottal(int ayaStart, int suraStart, int suraStop) {
        this.ayaStart = ayaStart;
        this.suraStart = suraStart;
        this.suraStop = suraStop;

        findViewById(R.id.llMPMurottal).setVisibility(View.VISIBLE);
        findViewById(R.id.ibPause).setVisibility(View.VISIBLE);
        findViewById(R.id.ibPlay).setVisibility(View.GONE);

        presenter.setMpPlayerMurrotal(ayaStart, suraStart, suraStop, isRepeat);
    }

    @Override
    public void showData(List<JuzList> model) {
        // Page indexes run from the end: the page for juzId is size - juzId. With 30 entries, juz
        // 1 is page 29 and juz 30 is page 0.
        JuzTabAdapter adapter = new JuzTabAdapter(getSupportFragmentManager(), model, juzId, surahId, aya);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(model.size() - juzId);
        // An offscreen limit equal to the page count keeps every page's fragment alive once it has
        // been created.
        viewPager.setOffscreenPageLimit(model.size());
        // Asks for the last-read bookmark once the data is shown; the result arrives in
        // successGetBookmark.
        presenter.getLastRead();
    }

    /**
     * Called by the presenter when playback reaches a new position. isStop true means nothing
     * plays: the page is left alone and the highlight is cleared.
     */
    @Override
    public void initViewMurottal(int suraStart, int ayaStart, boolean isStop) {
        this.suraStart = suraStart;
        this.ayaStart = ayaStart;
        // The stop surah is set equal to the start, so later skip and repeat calls pass a
        // single-surah range.
        this.suraStop = suraStart;

        if (!isStop) {
            // Uses the same from-the-end mapping as showData, but with a fixed count of 30. For
            // example, a position in juz 2 moves the pager to page 28.
            viewPager.setCurrentItem(30 - getJuz(suraStart, ayaStart));
        }
        readFragment.updateView(suraStart, ayaStart, isStop);
    }

    @Override
    public void showDownloadDialog(final int sura) {
        // Hides the player bar and resets the play/pause pair before asking.
        findViewById(R.id.llMPMurottal).setVisibility(View.GONE);
        findViewById(R.id.ibPause).setVisibility(View.VISIBLE);
        findViewById(R.id.ibPlay).setVisibility(View.GONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Constant.qoryName is indexed by DataStorage.getQoriMurrotal(), and the surah name by
        // length - sura, the same reversed indexing used elsewhere.
        builder.setMessage("Audio murottal " + Constant.qoryName[DataStorage.getQoriMurrotal()] + " QS. "
                + Constant.surahs[Constant.surahs.length - sura] + " belum didownload, download terlebih dahulu.");
        // Not cancelable, so back and outside touches do not dismiss it; one of the two buttons
        // must be chosen.
        builder.setCancelable(false);
        builder.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The download itself is handed to readFragment.
                readFragment.downloadSura(sura);
            }
        });
        builder.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    @Override
    public void successGetBookmark(Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    /**
     * Dispatches on the clicked view's id; any id not listed here is ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.ibFullscreen) {
            fullscreenActivate();
        } else if (view.getId() == R.id.ibSearch) {
            SearchActivity.start(this);
        } else if (view.getId() == R.id.ibFullscreenExit) {
            fullscreenNonActivate();
        } else if (view.getId() == R.id.ibStop) {
            findViewById(R.id.llMPMurottal).setVisibility(View.GONE);
            findViewById(R.id.ibPause).setVisibility(View.VISIBLE);
            findViewById(R.id.ibPlay).setVisibility(View.GONE);
            readFragment.updateView(1, 1, true);
            presenter.stopMurottal();
        } else if (view.getId() == R.id.ibPlay) {
            // Play and pause swap which of the two buttons is visible, so only the next available
            // action shows.
            findViewById(R.id.ibPause).setVisibility(View.VISIBLE);
            findViewById(R.id.ibPlay).setVisibility(View.GONE);
            presenter.playMurottal();
        } else if (view.getId() == R.id.ibPause) {
            findViewById(R.id.ibPause).setVisibility(View.GONE);
            findViewById(R.id.ibPlay).setVisibility(View.VISIBLE);
            presenter.pauseMuttoal();
        } else if (view.getId() == R.id.ibSkipNext) {
            // Steps forward one aya. Past the last aya of suraStart (its count is read from the
            // reversed ayaCount array), the aya becomes 0 and the surah advances. For example,
            // with a count of 7 and ayaStart 7, the value becomes 8, which is over 7, so ayaStart
            // is 0 and suraStart goes up by 1.
            ayaStart++;
            if (ayaStart > Constant.ayaCount[Constant.ayaCount.length - suraStart]) {
                ayaStart = 0;
                suraStart++;
            }

            // Past surah 114 there is no next surah, so the stop steps run and playback does not
            // restart.
            if (suraStart > 114) {
                findViewById(R.id.llMPMurottal).setVisibility(View.GONE);
                findViewById(R.id.ibPause).setVisibility(View.VISIBLE);
                findViewById(R.id.ibPlay).setVisibility(View.GONE);
                readFragment.updateView(1, 1, true);
                presenter.stopMurottal();
                return;
            }

            playMurottal(ayaStart, suraStart, suraStop);
        } else if (view.getId() == R.id.ibSkipPrev) {
            // Steps back one aya but never below aya 1 of surah 1. From aya 0 it moves to the last
            // aya of the previous surah: surah 3 at aya 0 becomes surah 2, with ayaStart set to
            // surah 2's count.
            if (ayaStart > 0) {
                ayaStart--;
                if (suraStart == 1 && ayaStart == 0) {
                    ayaStart = 1;
                }
            } else {
                if (suraStart == 1) {
                    ayaStart = 1;
                } else {
                    suraStart--;
                    if (suraStart == 1) {
                        ayaStart = Constant.ayaCount[Constant.ayaCount.length - suraStart];
                    } else {
                        ayaStart = Constant.ayaCount[Constant.ayaCount.length - suraStart];
                    }
                }
            }

            playMurottal(ayaStart, suraStart, suraStop);
        } else if (view.getId() == R.id.ibRepeat) {
            // Toggling repeat restarts playback from the current position so that the presenter
            // receives the new flag.
            if (isRepeat) {
                isRepeat = false;
                ibRepeat.setImageResource(R.drawable.ic_repeat);
            } else {
                isRepeat = true;
                ibRepeat.setImageResource(R.drawable.ic_repeat_brown);
            }

            playMurottal(ayaStart, suraStart, suraStop);
        }
    }

    /**
     * Hides the toolbar, player bar and title strip and shows only the exit button. The strip's
     * visibility then serves as the fullscreen marker that onBackPressed checks.
     */
    private void fullscreenActivate() {
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        findViewById(R.id.llMPMurottal).setVisibility(View.GONE);
        findViewById(R.id.ibFullscreenExit).setVisibility(View.VISIBLE);
        ptStrip.setVisibility(View.GONE);
    }

    private void fullscreenNonActivate() {
        findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        // The player bar comes back only while the presenter reports that playback is running.
        if (presenter.isPlaying()) {
            findViewById(R.id.llMPMurottal).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.llMPMurottal).setVisibility(View.GONE);
        }
        findViewById(R.id.ibFullscreenExit).setVisibility(View.GONE);
        ptStrip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // A hidden title strip means fullscreen, so the first back press leaves fullscreen and
        // only a second press goes back.
        if (ptStrip.getVisibility() == View.VISIBLE)
            super.onBackPressed();
        else
            fullscreenNonActivate();
    }

    /**
     * Maps a surah and aya to a juz by testing the branches in order. The first clause that holds
     * decides, and each clause compares both values with <=. For surah 2, aya 200, the aya 141
     * test fails and the aya 252 test holds, giving 2. A position that matches no branch keeps the
     * starting value 1.
     */
    private int getJuz(int sura, int aya) {
        int juz = 1;

        if (sura <= 2 && aya <= 141) {
            juz = 1;
        } else if (sura <= 2 && aya <= 252) {
            juz = 2;
        } else if (sura <= 2 && aya <= 286 || sura <= 3 && aya <= 91) {
            juz = 3;
        } else if (sura <= 3 && aya <= 200 || sura <= 4 && aya <= 23) {
            juz = 4;
        } else if (sura <= 4 && aya <= 147) {
            juz = 5;
        } else if (sura <= 4 && aya <= 176 || sura <= 5 && aya <= 82) {
            juz = 6;
        } else if (sura <= 5 && aya <= 120 || sura <= 6 && aya <= 110) {
            juz = 7;
        } else if (sura <= 6 && aya <= 165 || sura <= 7 && aya <= 87) {
            juz = 8;
        } else if (sura <= 7 && aya <= 206 || sura <= 8 && aya <= 40) {
            juz = 9;
        } else if (sura <= 8 && aya <= 75 || sura <= 9 && aya <= 93) {
            juz = 10;
        } else if (sura <= 9 && aya <= 129 || sura <= 10 && aya <= 109 || sura <= 11 && aya <= 5) {
            juz = 11;
        } else if (sura <= 11 && aya <= 123 || sura <= 12 && aya <= 52) {
            juz = 12;
        } else if (sura <= 12 && aya <= 111 || sura <= 13 && aya <= 43 || sura <= 14 && aya <= 52 || sura <= 15 && aya <= 1) {
            juz = 13;
        } else if (sura <= 15 && aya <= 99 || sura <= 16 && aya <= 128) {
            juz = 14;
        } else if (sura <= 17 && aya <= 111 || sura <= 18 && aya <= 74) {
            juz = 15;
        } else if (sura <= 18 && aya <= 110 || sura <= 19 && aya <= 98 || sura <= 20 && aya <= 135) {
            juz = 16;
        } else if (sura <= 21 && aya <= 112 || sura <= 22 && aya <= 78) {
            juz = 17;
        } else if (sura <= 23 && aya <= 118 || sura <= 24 && aya <= 64 || sura <= 25 && aya <= 20) {
            juz = 18;
        } else if (sura <= 25 && aya <= 77 || sura <= 26 && aya <= 227 || sura <= 27 && aya <= 59) {
            juz = 19;
        } else if (sura <= 27 && aya <= 93 || sura <= 28 && aya <= 88 || sura <= 29 && aya <= 44) {
            juz = 20;
        } else if (sura <= 29 && aya <= 69 || sura <= 30 && aya <= 60 || sura <= 31 && aya <= 34 || sura <= 32 && aya <= 30 || sura <= 33 && aya <= 30) {
            juz = 21;
        } else if (sura <= 33 && aya <= 73 || sura <= 34 && aya <= 54 || sura <= 35 && aya <= 45 || sura <= 36 && aya <= 21) {
            juz = 22;
        } else if (sura <= 36 && aya <= 83 || sura <= 37 && aya <= 182 || sura <= 38 && aya <= 88 || sura <= 39 && aya <= 31) {
            juz = 23;
        } else if (sura <= 39 && aya <= 75 || sura <= 40 && aya <= 85 || sura <= 41 && aya <= 46) {
            juz = 24;
        } else if (sura <= 41 && aya <= 54 || sura <= 42 && aya <= 53 || sura <= 43 && aya <= 89 || sura <= 44 && aya <= 59 || sura <= 45 && aya <= 37) {
            juz = 25;
        } else if (sura <= 46 && aya <= 35 || sura <= 47 && aya <= 38 || sura <= 48 && aya <= 29 || sura <= 49 && aya <= 18 || sura <= 50 && aya <= 45 || sura <= 51 && aya <= 30) {
            juz = 26;
        } else if (sura <= 51 && aya <= 60 || sura <= 52 && aya <= 49 || sura <= 53 && aya <= 62 || sura <= 54 && aya <= 55 || sura <= 55 && aya <= 78 || sura <= 56 && aya <= 98 || sura <= 57 && aya <= 29) {
            juz = 27;
        } else if (sura <= 58 && aya <= 22 || sura <= 59 && aya <= 24 || sura <= 60 && aya <= 13 || sura <= 61 && aya <= 14 || sura <= 62 && aya <= 11 || sura <= 63 && aya <= 11 || sura <= 64 && aya <= 18 || sura <= 65 && aya <= 12 || sura <= 66 && aya <= 12) {
            juz = 28;
        } else if (sura <= 67 && aya <= 30 || sura <= 68 && aya <= 52 || sura <= 69 && aya <= 52 || sura <= 70 && aya <= 44 || sura <= 71 && aya <= 28 || sura <= 72 && aya <= 28 || sura <= 73 && aya <= 20 || sura <= 74 && aya <= 56 || sura <= 75 && aya <= 40 || sura <= 76 && aya <= 31 || sura <= 77 && aya <= 50) {
            juz = 29;
        } else if (sura <= 78 && aya <= 40 || sura <= 79 && aya <= 46 || sura <= 80 && aya <= 42 || sura <= 81 && aya <= 29 || sura <= 82 && aya <= 19 || sura <= 83 && aya <= 36 || sura <= 84 && aya <= 25 || sura <= 85 && aya <= 22 || sura <= 86 && aya <= 17 || sura <= 87 && aya <= 19 || sura <= 88 && aya < 26) {
            juz = 30;
        } else if (sura <= 89 && aya <= 30 || sura <= 90 && aya <= 20 || sura <= 91 && aya <= 15 || sura <= 92 && aya <= 21 || sura <= 93 && aya <= 11 || sura <= 94 && aya <= 8 || sura <= 95 && aya <= 8 || sura <= 96 && aya <= 19 || sura <= 97 && aya <= 5 || sura <= 98 && aya <= 8 || sura <= 99 && aya <= 8 || sura <= 100 && aya <= 11 || sura <= 101 && aya <= 11 || sura <= 102 && aya <= 8 || sura <= 103 && aya <= 3 || sura <= 104 && aya <= 9 || sura <= 105 & aya <= 5 || sura <= 106 && aya <= 4 || sura <= 107 && aya <= 7 || sura <= 108 && aya <= 3 || sura <= 109 && aya <= 6 || sura <= 110 && aya <= 3 || sura <= 111 && aya <= 5 || sura <= 112 && aya <= 4 || sura <= 113 && aya <= 5 || sura <= 114 && aya <= 6) {
            // Gives the same result as the branch before it, so any position reaching either
            // branch is juz 30.
            juz = 30;
        }
        return juz;
    }
}
