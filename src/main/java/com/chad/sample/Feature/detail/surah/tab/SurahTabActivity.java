/*
 * Shows the surahs one per ViewPager page and runs the murottal player bar over them. onCreate
 * reads the surah and aya extras, starts SurahTabPresenter and asks it for the surah list. Results
 * come back through the SurahTabView callbacks: initView binds the pager and controls, showData
 * fills the pager, successGetBookmark stores the last-read place, and initViewMurottal and
 * showDownloadDialog react to playback. Pages and the Constant arrays are in reverse order, so
 * surah n sits at index length - n. suraStart, ayaStart, suraStop and isRepeat hold the current
 * playback range; the onClick buttons step that range and pass it back to the presenter through
 * playMurottal.
 */
package com.chad.sample.Feature.detail.surah.tab;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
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
import com.chad.sample.Feature.detail.juz.tab.JuzTabActivity;
import com.chad.sample.Feature.detail.surah.detail.SurahDetailFragment;
import com.chad.sample.Feature.search.SearchActivity;
import com.chad.sample.Model.Bookmark;
import com.chad.sample.Model.Constant;
import com.chad.sample.Model.SurahList;
import com.chad.sample.R;
import com.chad.sample.helper.DataStorage;
import com.chad.sample.helper.InputFilterMinMaxHelper;

import java.util.ArrayList;
import java.util.List;

public class SurahTabActivity extends BaseActivity implements SurahTabView{

    /**
     * Page list from showData, in pager order, so get(viewPager.getCurrentItem()) is the surah on
     * screen.
     */
    private List<SurahList> surahLists;
    private ViewPager viewPager;
    private PagerTitleStrip ptStrip;
    /**
     * Fragment that the playback code updates. It is set from outside through setReadFragment, not
     * looked up from the pager.
     */
    private SurahDetailFragment readFragment;
    private ImageButton ibRepeat;

    /**
     * Surah and aya from the launch extras. Both are 0 when an extra is missing, and both are
     * handed unchanged to every page.
     */
    private int surahId;
    private int aya;
    private SurahTabPresenter presenter;
    private Bookmark bookmark;

    /**
     * Current playback range: ayaStart in suraStart, up to suraStop. The skip buttons change these
     * in place, and ayaStart can become 0 after skipping past a surah's last aya.
     */
    private int suraStart;
    private int suraStop;
    private int ayaStart;
    /**
     * Repeat flag. The presenter sees a new value only on the next playMurottal call, which the
     * repeat button makes right away.
     */
    private boolean isRepeat = false;

    /**
     * Opens the screen at a 1-based surah number and an aya. The go-to flows here call it and then
     * finish(), so only one copy stays on the stack.
     */
    public static void start(Context context, int surahId, int aya) {
        Intent intent = new Intent(context, SurahTabActivity.class);
        intent.putExtra("surah_id", surahId);
        intent.putExtra("aya", aya);
        context.startActivity(intent);
    }

    /**
     * onPause, ibStop and the skip and download paths call readFragment without a check, so it has
     * to be set before any of them run.
     */
    public void setReadFragment(SurahDetailFragment readFragment) {
        this.readFragment = readFragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The setting is read again on every resume, so a keep-screen-on change made on another
        // screen applies when the user comes back.
        if (DataStorage.getIsActiveScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        setTitle("Surah");
        setDisplayHome(true);

        // With a missing extra surahId is 0, and showData then asks for page size - 0, which
        // ViewPager clamps to the last page.
        surahId = getIntent().getIntExtra("surah_id", 0);
        aya = getIntent().getIntExtra("aya", 0);

        // The presenter is created and started before getSurahList, whose result arrives in
        // showData.
        presenter = new SurahTabPresenter(this);
        presenter.onCreate(this);
        presenter.getSurahList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.iGotoSurah) {
            // In this dialog the spinner picks a surah and the text field takes an aya; the aya
            // limit follows the spinner selection.
            View viewDialog = LayoutInflater.from(this).inflate(R.layout.popup_goto_aya,null);
            TextView tvTitle = viewDialog.findViewById(R.id.tvTitle);
            tvTitle.setText("Pergi ke Surah");


            final TextView tvInfoaya = viewDialog.findViewById(R.id.tvInfoAya);

            final EditText etAya = viewDialog.findViewById(R.id.etAya);

            String[] surahs = Constant.surahs;
            final int[] ayaCount = Constant.ayaCount;

            final Spinner spSurah  = viewDialog.findViewById(R.id.spSurah);
            spSurah.setVisibility(View.VISIBLE);
            List<String> listSurah = new ArrayList<String>();
            // Constant.surahs is stored last surah first, so walking it backwards lists surah 1
            // first. With length 114, i = 113 gives the label "1. " + surahs[113], so spinner
            // position p is surah p + 1.
            for (int i= (surahs.length-1); i >= 0; i--){
                listSurah.add((surahs.length-i) +". "+surahs[i]);
            }
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, listSurah); //selected item will look like a spinner set from XML
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout
                    .simple_spinner_dropdown_item);
            spSurah.setAdapter(spinnerArrayAdapter);


            spSurah.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.dc_black));
                    // ayaCount uses the same reversal: position p reads ayaCount[length - 1 - p],
                    // the count for surah p + 1. The hint text and the InputFilterMinMaxHelper
                    // bounds (1 to that count) both use it.
                    tvInfoaya.setText("Masukkan nomor ayat antara 1 - "+
                            ayaCount[ayaCount.length- 1 - position]);
                    etAya.setFilters(new InputFilter[]{new InputFilterMinMaxHelper("1", ayaCount[ayaCount.length- 1 - position]+"")});
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });



            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(viewDialog);
            builder.setPositiveButton("Lanjut", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Integer.parseInt would throw on an empty field, so the empty case only shows
                    // a toast and leaves the dialog's result unused.
                    if(etAya.getText().toString().equalsIgnoreCase("")){
                        Toast.makeText(getApplicationContext(), "Nomor ayat harap diisi", Toast.LENGTH_SHORT).show();
                    }else{
                        // Starts a new instance at surah position + 1 and the typed aya, then
                        // finishes this one instead of moving the current pager.
                        SurahTabActivity.start(SurahTabActivity.this, Integer.parseInt(""+(spSurah.getSelectedItemPosition()+1)), Integer.parseInt(""+etAya.getText()));
                        finish();
                    }
                }
            });
            builder.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            AlertDialog dialogs = builder.create();
            // A tap outside does not close the dialog; only the two buttons do.
            dialogs.setCanceledOnTouchOutside(false);
            dialogs.show();
            return true;
        }else if(id == R.id.iLastRead){
            // Asks again for the stored place, so a last read set on this screen shows; bookmark
            // stays null until successGetBookmark delivers one.
            presenter.getLastRead();
            if(bookmark == null){
                Toast.makeText(getApplicationContext(), "Anda belum membaca surah", Toast.LENGTH_SHORT).show();
            }else{
                // Offers the stored place in two views. Either choice dismisses the popup, opens a
                // new screen and finishes this one.
                View viewBookmark = LayoutInflater.from(this).inflate(R.layout.popup_bookmark,null);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(viewBookmark);
                final AlertDialog alertDialogAndroid = builder.create();
                alertDialogAndroid.show();
                TextView tvTitle = viewBookmark.findViewById(R.id.tvTitle);

                tvTitle.setText("QS. "+bookmark.getSuraname()+": Ayat "+bookmark.getAya());

                LinearLayout btShowAsSurah = viewBookmark.findViewById(R.id.btShowAsSurah);
                LinearLayout btShowAsJuz = viewBookmark.findViewById(R.id.btShowAsJuz);

                btShowAsSurah.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SurahTabActivity.start(SurahTabActivity.this, Integer.parseInt(""+bookmark.getSura()), Integer.parseInt(""+bookmark.getAya()));
                        alertDialogAndroid.dismiss();
                        finish();
                    }
                });
                btShowAsJuz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The juz view needs the juz number as well as the surah and aya from the
                        // bookmark.
                        JuzTabActivity.start(SurahTabActivity.this, Integer.parseInt(""+bookmark.getJuz()),Integer.parseInt(""+bookmark.getSura()), Integer.parseInt(""+bookmark.getAya()));
                        alertDialogAndroid.dismiss();
                        finish();
                    }
                });
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initView() {
        findViewById(R.id.ibFullscreen).setVisibility(View.VISIBLE);
        ibRepeat = findViewById(R.id.ibRepeat);
        // isRepeat is false on a new instance, so this shows the plain icon unless repeat was
        // already on; the brown icon means repeat is on.
        if(isRepeat){
            ibRepeat.setImageResource(R.drawable.ic_repeat_brown);
        }else{
            ibRepeat.setImageResource(R.drawable.ic_repeat);
        }

        // viewPager and ptStrip are assigned here. showData, the fullscreen methods and
        // onBackPressed all use them, so initView must run before those.
        viewPager = findViewById(R.id.viewpager);
        ptStrip = findViewById(R.id.ptStrip);
        ptStrip.setGravity(Gravity.CENTER);
        float fontDimen = getResources().getDimension(R.dimen.letter_small);

        //setting font type
        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/nunito_regular.ttf");
        // Sets the font on each TextView child the strip has at this moment.
        for (int i=0;i<ptStrip.getChildCount();i++) {
            if (ptStrip.getChildAt(i) instanceof TextView) {
                ((TextView) ptStrip.getChildAt(i)).setTypeface(typeface);
            }
        }
    }

    @Override
    public void initlistener() {

    }

    @Override
    public void showData(List<SurahList> surahLists) {
        this.surahLists = surahLists;
        // The adapter gives every page the same launch surahId and aya.
        SurahTabAdapter pagerAdapter = new SurahTabAdapter(getSupportFragmentManager(), surahLists, surahId, aya);
        viewPager.setAdapter(pagerAdapter);
        // Pages run in reverse, so surah n is at index size - n. For example, with 114 pages surah
        // 1 is index 113.
        viewPager.setCurrentItem(surahLists.size()-surahId);
        // A limit equal to the page count keeps every page populated, so the pager does not
        // recreate fragments while the user swipes.
        viewPager.setOffscreenPageLimit(surahLists.size());
        // The last-read query is made once the pages exist, and its result arrives through
        // successGetBookmark.
        presenter.getLastRead();
    }

    @Override
    public void initViewMurottal(int suraStart, int ayaStart, boolean isStop) {
        this.suraStart = suraStart;
        this.ayaStart = ayaStart;
        // The stop surah is set equal to the start surah, so the range covers one surah until
        // playMurottal gets a different stop.
        this.suraStop = suraStart;

        // Uses ayaCount.length as the page count for the reversed index, which matches showData's
        // index only while the list has as many entries as ayaCount.
        viewPager.setCurrentItem(Constant.ayaCount.length - suraStart);
        readFragment.updateView(suraStart, ayaStart, isStop);
    }

    @Override
    public void finishTask() {

    }

    @Override
    public void showDownloadDialog(int surahId) {
        // Puts the controls into their idle state (player bar hidden, pause shown, play hidden)
        // before asking.
        findViewById(R.id.llMPMurottal).setVisibility(View.GONE);
        findViewById(R.id.ibPause).setVisibility(View.VISIBLE);
        findViewById(R.id.ibPlay).setVisibility(View.GONE);
        android.app.AlertDialog.Builder build = new android.app.AlertDialog.Builder(this);
        // The surah name comes from surahs.length - surahId, the same reversed index the pages
        // use.
        build.setMessage("Audio murottal "+Constant.qoryName[DataStorage.getQoriMurrotal()]+" QS. "+Constant.surahs[Constant.surahs.length - surahId]+" belum didownload, download terlebih dahulu.");
        // The dialog cannot be cancelled, so the user has to pick one of the two buttons.
        build.setCancelable(false);
        build.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The fragment carries out the download.
                readFragment.downloadSura();
            }
        });
        build.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        android.app.AlertDialog alertDialog = build.create();
        alertDialog.show();
    }

    @Override
    public void successGetBookmark(Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    /**
     * Click handler for the layout's buttons, chosen by view id. Among the playback branches,
     * ibPause and ibPlay are toggled so that only one of the two is visible at a time.
     */
    public void onClick(View view) {
        if(view.getId() == R.id.ibGotoSura){
            View viewDialog = LayoutInflater.from(this).inflate(R.layout.popup_goto_aya,null);
            Spinner spSurah  = viewDialog.findViewById(R.id.spSurah);
            spSurah.setVisibility(View.GONE);
            // The aya limit comes from the surah on the current page, not from surahId, so it
            // follows the user's swipes.
            int totalAya = Integer.parseInt(""+surahLists.get(viewPager.getCurrentItem()).getAyacount());
            final EditText etAya = viewDialog.findViewById(R.id.etAya);
            etAya.setFilters(new InputFilter[]{new InputFilterMinMaxHelper("1", totalAya+"")});
            TextView tvInfoAya = viewDialog.findViewById(R.id.tvInfoAya);
            tvInfoAya.setText("Masukkan nomor ayat antara 1 - "+totalAya);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(viewDialog);
            builder.setPositiveButton("Lanjut", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(etAya.getText().toString().equalsIgnoreCase("")){
                        Toast.makeText(getApplicationContext(), "Harap nomor ayat diisi", Toast.LENGTH_SHORT).show();
                    }else{
                        // Moves within the current page instead of restarting the screen.
                        readFragment.gotoAya(Integer.parseInt(etAya.getText().toString()));
                    }
                }
            });
            builder.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            AlertDialog dialogs = builder.create();
            dialogs.setCanceledOnTouchOutside(false);
            dialogs.show();
        }else if(view.getId() == R.id.ibFullscreen){
            fullscreenActivate();
        }else if(view.getId() == R.id.ibFullscreenExit){
            fullscreenNonActivate();
        }else if(view.getId() == R.id.ibSearch){
            SearchActivity.start(this);
        }else if(view.getId() == R.id.llInfo){
            AlertDialog alert11;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.getString(R.string.app_name));
            String message = "\nVersion Name : 0.0.7\nVersion Code : 8";
            builder.setMessage(message);
            builder.setCancelable(true);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alert11 = builder.create();
            alert11.show();
        }else if(view.getId() == R.id.llRateUs){
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.chad.quranterjemahan&hl=en")));
        }else if(view.getId() == R.id.ibStop){
            // Stop gives the same reset as onPause: the controls go idle, the fragment gets
            // updateView(1, 1, true), and the presenter stops.
            findViewById(R.id.llMPMurottal).setVisibility(View.GONE);
            findViewById(R.id.ibPause).setVisibility(View.VISIBLE);
            findViewById(R.id.ibPlay).setVisibility(View.GONE);
            readFragment.updateView(1,1,true);
            presenter.stopMurottal();
        }else if(view.getId() == R.id.ibPlay){
            // Play and pause only swap the two buttons and call the presenter. The range fields do
            // not change.
            findViewById(R.id.ibPause).setVisibility(View.VISIBLE);
            findViewById(R.id.ibPlay).setVisibility(View.GONE);
            presenter.playMurottal();
        }else if(view.getId() == R.id.ibPause){
            findViewById(R.id.ibPause).setVisibility(View.GONE);
            findViewById(R.id.ibPlay).setVisibility(View.VISIBLE);
            presenter.pauseMuttoal();
        }else if(view.getId() == R.id.ibSkipNext){
//            fast forward murotal
            ayaStart++;
            if(ayaStart > Constant.ayaCount[Constant.ayaCount.length - suraStart]){
                ayaStart = 0;
                suraStart++;
            }

            // Past surah 114, playback stops and the controls reset as ibStop does. Otherwise
            // playback restarts from the new position with the same suraStop.
            if(suraStart > 114){
                findViewById(R.id.llMPMurottal).setVisibility(View.GONE);
                findViewById(R.id.ibPause).setVisibility(View.VISIBLE);
                findViewById(R.id.ibPlay).setVisibility(View.GONE);
                readFragment.updateView(1,1,true);
                presenter.stopMurottal();
            }else{
                playMurottal(ayaStart, suraStart, suraStop);
            }
        }else if(view.getId() == R.id.ibSkipPrev){
//            rewind murotal
            if(ayaStart > 0){
                ayaStart--;
                if(suraStart == 1 && ayaStart == 0){
                    ayaStart = 1;
                }
            }else{
                if(suraStart == 1){
                    ayaStart = 1;
                }else{
                    suraStart--;
                    // Both branches pick the last aya of the new surah.
                    if(suraStart == 1){
                        ayaStart = Constant.ayaCount[Constant.ayaCount.length - suraStart];
                    }else{
                        ayaStart = Constant.ayaCount[Constant.ayaCount.length - suraStart];
                    }

                }
            }

            playMurottal(ayaStart, suraStart, suraStop);
        }else if(view.getId() == R.id.ibRepeat){
            // Toggling repeat restarts playback from the current position so that the presenter
            // receives the new flag.
            if(isRepeat){
                isRepeat = false;
                ibRepeat.setImageResource(R.drawable.ic_repeat);
            }else{
                isRepeat = true;
                ibRepeat.setImageResource(R.drawable.ic_repeat_brown);
            }

            playMurottal(ayaStart, suraStart, suraStop);
        }
    }

    /**
     * Stores the range so that the skip and repeat buttons continue from it, shows the player bar
     * in its playing state, and passes the range with isRepeat to the presenter. The argument
     * order is aya, surah, stop.
     */
    public void playMurottal(int ayaStart, int suraStart, int suraStop){
        this.ayaStart = ayaStart;
        this.suraStart = suraStart;
        this.suraStop = suraStop;

        findViewById(R.id.llMPMurottal).setVisibility(View.VISIBLE);
        findViewById(R.id.ibPause).setVisibility(View.VISIBLE);
        findViewById(R.id.ibPlay).setVisibility(View.GONE);
        presenter.setMpPlayerMurrotal(ayaStart, suraStart,suraStop, isRepeat);
    }

    /**
     * Hides the toolbar, the player bar and the title strip. The strip's visibility also serves as
     * the fullscreen flag that onBackPressed reads.
     */
    private void fullscreenActivate(){

        findViewById(R.id.toolbar).setVisibility(View.GONE);
        findViewById(R.id.llMPMurottal).setVisibility(View.GONE);
        findViewById(R.id.ibFullscreenExit).setVisibility(View.VISIBLE);

        ptStrip.setVisibility(View.GONE);
    }

    private void fullscreenNonActivate(){
        findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        // The player bar comes back only when the presenter reports that playback is running.
        if(presenter.isPlaying()) {
            findViewById(R.id.llMPMurottal).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.llMPMurottal).setVisibility(View.GONE);
        }
        findViewById(R.id.ibFullscreenExit).setVisibility(View.GONE);

        ptStrip.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops playback through the presenter and resets the controls and the
        // fragment. onResume does not restart playback.
        findViewById(R.id.llMPMurottal).setVisibility(View.GONE);
        findViewById(R.id.ibPause).setVisibility(View.VISIBLE);
        findViewById(R.id.ibPlay).setVisibility(View.GONE);
        readFragment.updateView(1,1,true);
        presenter.stopMurottal();
    }

    @Override
    public void onBackPressed() {
        // A hidden strip means fullscreen is on, so the first back press leaves fullscreen and
        // only the next one leaves the screen.
        if (ptStrip.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            fullscreenNonActivate();
        }
    }
}
