/*
 * Shows the reading preferences kept in DataStorage and lets the user change them. Every change
 * goes through SettingPresenter. initData then rereads all values from DataStorage to refresh the
 * labels and switches, so the screen mirrors storage rather than local state. The three switches
 * save as soon as they are toggled. Every other option opens an AlertDialog of radio buttons that
 * preselects the stored value and saves only when the positive button is pressed. Saving the theme
 * is the one exception: it ends the activity with RESULT_OK instead of refreshing the screen.
 */
package com.chad.sample.Feature.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.chad.sample.Base.BaseActivity;
import com.chad.sample.Feature.audiomanager.AudioManagerActivity;
import com.chad.sample.R;
import com.chad.sample.helper.DataStorage;

public class SettingActivity extends BaseActivity implements SettingView {

    /**
     * Created in onCreate with this activity as its view. Every save goes through it, while every
     * read goes straight to DataStorage.
     */
    private SettingPresenter presenter;

    private TextView tvArabicFont,
            tvArabicFontSize,
            tvLatinFontSize,
            tvArtiFontSize,
            tvTranslator,
            tvQoriMurrotal,
            tvTheme,
            tvActiveScreen;

    private Switch sLatin, sArti, sActiveScreen;

    /**
     * Display labels: index 0 is shown when the matching stored flag is true (or the theme is 0),
     * and index 1 otherwise.
     */
    private String[] arabicFonts = {"IndoPak(Asia)", "Utsmani(Madinah)"};
    private String[] translators = {"Kemenag RI", "Jalalayn"};
    private String[] themes = {"Terang", "Gelap"};

    /**
     * Indexed directly by the stored reciter number, so that number must stay within 0 to 5. This
     * order must match the 0 to 5 numbers that showPopupQoriMurrotal reads and saves.
     */
    private String[] murrotal = {"Mishary Rashid Al-Afasy",
            "Fares Abbad",
            "Sad Al-Ghamadi",
            "Ali Abdurahman Al-Hudaify",
            "Muhammad Ayyub",
            "Muhammad Jibreel"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle("Pengaturan");
        setDisplayHome(true);

        presenter = new SettingPresenter(this);
        // Nothing in this method binds the views. The fields that initData dereferences must
        // already be set when onResume runs, or it fails on a null view.
        presenter.onCreate(this);

    }

    /**
     * Plain launch that asks for no result. SettingPopup instead uses startActivityForResult with
     * code 200, and the RESULT_OK set on a theme save reaches only a caller that asked for a
     * result.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, SettingActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        // The search button in this layout is hidden on this screen.
        findViewById(R.id.ibSearch).setVisibility(View.GONE);
        tvArabicFont = findViewById(R.id.tvArabicFont);
        tvArabicFontSize = findViewById(R.id.tvArabicFontSize);
        tvLatinFontSize = findViewById(R.id.tvLatinFontSize);
        tvArtiFontSize = findViewById(R.id.tvArtiFontSize);
        sLatin = findViewById(R.id.sLatin);
        sArti = findViewById(R.id.sArti);
        sActiveScreen = findViewById(R.id.sActiveScreen);
        tvTranslator = findViewById(R.id.tvTranslator);
        tvTheme = findViewById(R.id.tvTheme);
        tvActiveScreen = findViewById(R.id.tvActiveScreen);
        tvQoriMurrotal = findViewById(R.id.tvQoriMurrotal);
    }

    /**
     * Rereads every preference from DataStorage and writes it into the views. It runs from
     * onResume, after each switch toggle and after each dialog save except the theme one, so this
     * one method keeps the screen in sync.
     */
    public void initData(){

        if(DataStorage.getIsIndopak()){
            tvArabicFont.setText(arabicFonts[0]);
        } else {
            tvArabicFont.setText(arabicFonts[1]);
        }

        if(DataStorage.getIsKemenag()){
            tvTranslator.setText(translators[0]);
        } else {
            tvTranslator.setText(translators[1]);
        }

        // Any theme value other than 0 shows the second label; for example, 1 and 2 both display
        // themes[1].
        if(DataStorage.getTheme()==0){
            tvTheme.setText(themes[0]);
        } else {
            tvTheme.setText(themes[1]);
        }

        // The stored number is used as an array index with no range check: 0 to 5 map to the six
        // labels in order.
        tvQoriMurrotal.setText(murrotal[DataStorage.getQoriMurrotal()]);
        // CompoundButton.setChecked notifies listeners only when the state actually changes.
        // Refreshing from storage right after a toggle therefore does not fire the listener or
        // save again.
        sLatin.setChecked(DataStorage.getIsLatin());
        sArti.setChecked(DataStorage.getIsArti());
        sActiveScreen.setChecked(DataStorage.getIsActiveScreen());

        // Appending "" turns the size into a String. Passing a bare int to setText would make it
        // look up a string resource with that id instead.
        tvArabicFontSize.setText(DataStorage.getArabicFontSize()+"");
        tvLatinFontSize.setText(DataStorage.getLatinFontSize()+"");
        tvArtiFontSize.setText(DataStorage.getArtiFontSize()+"");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading on every resume picks up any value changed while this screen was in the
        // background.
        initData();
    }

    @Override
    public void initlistener() {
        // Each toggle saves at once through the presenter, then refreshes every view from storage.
        sLatin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                presenter.saveIsLatin(isChecked);
                initData();
            }
        });

        sArti.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                presenter.saveIsArti(isChecked);
                initData();
            }
        });

        sActiveScreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                presenter.saveIsActiveScreen(isChecked);
                initData();
            }
        });
    }

    @Override
    public void finishTask() {

    }

    /**
     * Dispatches taps on the setting rows by view id; an id not listed here does nothing. The
     * audio row opens another screen rather than a dialog.
     */
    public void onClick(View v) {
        if(v.getId()==R.id.llArabicFont){
            showPopupArabicFont();
        } else if (v.getId()==R.id.llArabicFontSize){
            showPopupArabicFontSize();
        } else if (v.getId()==R.id.llLatinFontSize){
            showPopupLatinFontSize();
        } else if (v.getId()==R.id.llTranslate){
            showPopupTranslate();
        } else if (v.getId()==R.id.llTranslateFontSize){
            showPopupTranslateFontSize();
        }else if (v.getId()==R.id.llQoriMurrotal){
            showPopupQoriMurrotal();
        } else if (v.getId()==R.id.llTheme){
            showPopupTheme();
        } else if (v.getId()==R.id.llAudioManager){
            AudioManagerActivity.start(this);
        }
    }


    /**
     * Unlike the other dialogs, saving here finishes the activity and returns RESULT_OK with the
     * launching intent. The labels are not refreshed because the screen closes.
     */
    void showPopupTheme(){
        //init alert dialog
        LayoutInflater li = LayoutInflater.from(this);
        // Inflating with a null root drops the layout params of the popup layout's root view; the
        // dialog sizes the view itself.
        View dialogView = li.inflate(R.layout.popup_theme, null);

        final RadioButton rbLight=dialogView.findViewById(R.id.rbLight);
        final RadioButton rbNight=dialogView.findViewById(R.id.rbNight);

        // Theme 0 checks the light button, and any other stored value checks the night one.
        if(DataStorage.getTheme()==0){
            rbLight.setChecked(true);
            rbNight.setChecked(false);
        } else {
            rbLight.setChecked(false);
            rbNight.setChecked(true);
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setPositiveButton("Simpan",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogBox, int id) {

                // There are only two buttons, so anything other than light is saved as 1.
                if(rbLight.isChecked()){
                    presenter.saveTheme(0);
                } else {
                    presenter.saveTheme(1);
                }

                Intent returnIntent = getIntent();
                setResult(RESULT_OK,returnIntent);
                finish();

            }
        });

        // Cancel needs no code: AlertDialog closes itself on any button press, and nothing is
        // saved.
        alertDialogBuilder.setNegativeButton("Batal",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogBox, int id) {
            }
        });

        AlertDialog dialog = alertDialogBuilder.create();
        // A touch outside does not close the dialog, so the buttons or back are the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    void showPopupQoriMurrotal(){
        //init alert dialog
        LayoutInflater li = LayoutInflater.from(this);
        View dialogView = li.inflate(R.layout.popup_murrotal, null);

        final RadioButton rbFarresAbbad=dialogView.findViewById(R.id.rbFarresAbbad);
        final RadioButton rbMishary=dialogView.findViewById(R.id.rbMishary);
        final RadioButton rbAlGhamadi=dialogView.findViewById(R.id.rbAlGhamadi);
        final RadioButton rbAlHudaify=dialogView.findViewById(R.id.rbAlHudaify);
        final RadioButton rbAyyub=dialogView.findViewById(R.id.rbAyyub);
        final RadioButton rbJibreel=dialogView.findViewById(R.id.rbJibreel);

        // Stored numbers 0 to 4 check their own button. Anything else, including 5 or an
        // out-of-range value such as 9, falls through to the last button in the chain.
        if(DataStorage.getQoriMurrotal()==0){
            rbMishary.setChecked(true);
        } else if(DataStorage.getQoriMurrotal()==1){
            rbFarresAbbad.setChecked(true);
        } else if(DataStorage.getQoriMurrotal()==2){
            rbAlGhamadi.setChecked(true);
        } else if(DataStorage.getQoriMurrotal()==3){
            rbAlHudaify.setChecked(true);
        } else if(DataStorage.getQoriMurrotal()==4){
            rbAyyub.setChecked(true);
        } else {
            rbJibreel.setChecked(true);
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setPositiveButton("Simpan",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogBox, int id) {
                // The numbers follow the murrotal array order. The first checked button in this
                // chain decides the value, and 5 is saved when none of the first five is checked.
                if(rbMishary.isChecked()){
                    presenter.saveMurrotal(0);
                } else if(rbFarresAbbad.isChecked()){
                    presenter.saveMurrotal(1);
                } else if(rbAlGhamadi.isChecked()){
                    presenter.saveMurrotal(2);
                } else if(rbAlHudaify.isChecked()){
                    presenter.saveMurrotal(3);
                } else if(rbAyyub.isChecked()){
                    presenter.saveMurrotal(4);
                } else {
                    presenter.saveMurrotal(5);
                }
                // Refreshes the reciter label from storage before the dialog closes.
                initData();
                dialogBox.dismiss();
            }
        });

        alertDialogBuilder.setNegativeButton("Batal",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogBox, int id) {
            }
        });

        AlertDialog dialog = alertDialogBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Lets the user pick the size read by getArtiFontSize, from 12 to 18, using the same preselect
     * and save flow as the other dialogs.
     */
    void showPopupTranslateFontSize(){
        //init alert dialog
        LayoutInflater li = LayoutInflater.from(this);
        View dialogView = li.inflate(R.layout.popup_translate_font_size, null);

        final RadioButton rb12=dialogView.findViewById(R.id.rb12);
        final RadioButton rb13=dialogView.findViewById(R.id.rb13);
        final RadioButton rb14=dialogView.findViewById(R.id.rb14);
        final RadioButton rb15=dialogView.findViewById(R.id.rb15);
        final RadioButton rb16=dialogView.findViewById(R.id.rb16);
        final RadioButton rb17=dialogView.findViewById(R.id.rb17);
        final RadioButton rb18=dialogView.findViewById(R.id.rb18);

        // A stored size outside 12 to 18 preselects 14. For example, a stored 20 shows 14 checked,
        // and pressing save without changing anything then stores 14.
        if(DataStorage.getArtiFontSize()==12){
            rb12.setChecked(true);
        } else if(DataStorage.getArtiFontSize()==13){
            rb13.setChecked(true);
        } else if(DataStorage.getArtiFontSize()==14){
            rb14.setChecked(true);
        } else if(DataStorage.getArtiFontSize()==15){
            rb15.setChecked(true);
        } else if(DataStorage.getArtiFontSize()==16){
            rb16.setChecked(true);
        } else if(DataStorage.getArtiFontSize()==17){
            rb17.setChecked(true);
        } else if(DataStorage.getArtiFontSize()==18){
            rb18.setChecked(true);
        } else {
            rb14.setChecked(true);
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setPositiveButton("Simpan",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogBox, int id) {
                // 15 is saved only when none of the seven buttons is checked; otherwise the first
                // checked button in the chain sets the size.
                int fontSize = 15;
                if(rb12.isChecked()){
                    fontSize = 12;
                } else if(rb13.isChecked()){
                    fontSize = 13;
                } else if(rb14.isChecked()){
                    fontSize = 14;
                } else if(rb15.isChecked()){
                    fontSize = 15;
                } else if(rb16.isChecked()){
                    fontSize = 16;
                } else if(rb17.isChecked()){
                    fontSize = 17;
                } else if(rb18.isChecked()){
                    fontSize = 18;
                }
                // Saves first, then calls initData, so tvArtiFontSize shows the value just stored.
                presenter.saveArtiFontSize(fontSize);
                initData();
                dialogBox.dismiss();
            }
        });

        alertDialogBuilder.setNegativeButton("Batal",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogBox, int id) {
            }
        });

        AlertDialog dialog = alertDialogBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * A two-way choice stored as a boolean: true shows translators[0], and false shows
     * translators[1].
     */
    void showPopupTranslate(){
        //init alert dialog
        LayoutInflater li = LayoutInflater.from(this);
        View dialogView = li.inflate(R.layout.popup_translate, null);

        final RadioButton rbKemenag=dialogView.findViewById(R.id.rbKemenag);
        final RadioButton rbJalalayn=dialogView.findViewById(R.id.rbJalalayn);

        if(DataStorage.getIsKemenag()){
            rbKemenag.setChecked(true);
            rbJalalayn.setChecked(false);
        } else {
            rbKemenag.setChecked(false);
            rbJalalayn.setChecked(true);
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setPositiveButton("Simpan",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogBox, int id) {

                // Any state other than rbKemenag checked counts as the second option and saves
                // false.
                if(rbKemenag.isChecked()){
                    presenter.saveIsKemenag(true);
                } else {
                    presenter.saveIsKemenag(false);
                }
                initData();
                dialogBox.dismiss();
            }
        });

        alertDialogBuilder.setNegativeButton("Batal",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogBox, int id) {
            }
        });

        AlertDialog dialog = alertDialogBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Same flow as showPopupTranslateFontSize, but for getLatinFontSize: an out-of-range stored
     * size preselects 14, and 15 is saved when nothing is checked.
     */
    void showPopupLatinFontSize(){
        //init alert dialog
        LayoutInflater li = LayoutInflater.from(this);
        View dialogView = li.inflate(R.layout.popup_latin_font_size, null);

        final RadioButton rb12=dialogView.findViewById(R.id.rb12);
        final RadioButton rb13=dialogView.findViewById(R.id.rb13);
        final RadioButton rb14=dialogView.findViewById(R.id.rb14);
        final RadioButton rb15=dialogView.findViewById(R.id.rb15);
        final RadioButton rb16=dialogView.findViewById(R.id.rb16);
        final RadioButton rb17=dialogView.findViewById(R.id.rb17);
        final RadioButton rb18=dialogView.findViewById(R.id.rb18);

        if(DataStorage.getLatinFontSize()==12){
            rb12.setChecked(true);
        } else if(DataStorage.getLatinFontSize()==13){
            rb13.setChecked(true);
        } else if(DataStorage.getLatinFontSize()==14){
            rb14.setChecked(true);
        } else if(DataStorage.getLatinFontSize()==15){
            rb15.setChecked(true);
        } else if(DataStorage.getLatinFontSize()==16){
            rb16.setChecked(true);
        } else if(DataStorage.getLatinFontSize()==17){
            rb17.setChecked(true);
        } else if(DataStorage.getLatinFontSize()==18){
            rb18.setChecked(true);
        } else {
            rb14.setChecked(true);
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setPositiveButton("Simpan",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogBox, int id) {
                int fontSize = 15;
                if(rb12.isChecked()){
                    fontSize = 12;
                } else if(rb13.isChecked()){
                    fontSize = 13;
                } else if(rb14.isChecked()){
                    fontSize = 14;
                } else if(rb15.isChecked()){
                    fontSize = 15;
                } else if(rb16.isChecked()){
                    fontSize = 16;
                } else if(rb17.isChecked()){
                    fontSize = 17;
                } else if(rb18.isChecked()){
                    fontSize = 18;
                }
                presenter.saveLatinFontSize(fontSize);
                initData();
                dialogBox.dismiss();
            }
        });

        alertDialogBuilder.setNegativeButton("Batal",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogBox, int id) {
            }
        });

        AlertDialog dialog = alertDialogBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The Arabic sizes step by 2 from 23 to 35, so each button maps to one odd value.
     */
    void showPopupArabicFontSize(){
        //init alert dialog
        LayoutInflater li = LayoutInflater.from(this);
        View dialogView = li.inflate(R.layout.popup_arabic_font_size, null);

        final RadioButton rb23=dialogView.findViewById(R.id.rb23);
        final RadioButton rb25=dialogView.findViewById(R.id.rb25);
        final RadioButton rb27=dialogView.findViewById(R.id.rb27);
        final RadioButton rb29=dialogView.findViewById(R.id.rb29);
        final RadioButton rb31=dialogView.findViewById(R.id.rb31);
        final RadioButton rb33=dialogView.findViewById(R.id.rb33);
        final RadioButton rb35=dialogView.findViewById(R.id.rb35);

        // An even or out-of-range stored size, such as 24 or 40, preselects 25.
        if(DataStorage.getArabicFontSize()==23){
            rb23.setChecked(true);
        } else if(DataStorage.getArabicFontSize()==25){
            rb25.setChecked(true);
        } else if(DataStorage.getArabicFontSize()==27){
            rb27.setChecked(true);
        } else if(DataStorage.getArabicFontSize()==29){
            rb29.setChecked(true);
        } else if(DataStorage.getArabicFontSize()==31){
            rb31.setChecked(true);
        } else if(DataStorage.getArabicFontSize()==33){
            rb33.setChecked(true);
        } else if(DataStorage.getArabicFontSize()==35){
            rb35.setChecked(true);
        } else {
            rb25.setChecked(true);
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setPositiveButton("Simpan",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogBox, int id) {
                // 25 is both this fallback and the preselection default above. Saving an untouched
                // out-of-range size therefore stores 25.
                int fontSize = 25;
                if(rb23.isChecked()){
                    fontSize = 23;
                } else if(rb25.isChecked()){
                    fontSize = 25;
                } else if(rb27.isChecked()){
                    fontSize = 27;
                } else if(rb29.isChecked()){
                    fontSize = 29;
                } else if(rb31.isChecked()){
                    fontSize = 31;
                } else if(rb33.isChecked()){
                    fontSize = 33;
                } else if(rb35.isChecked()){
                    fontSize = 35;
                }
                presenter.saveArabicFontSize(fontSize);
                initData();
                dialogBox.dismiss();
            }
        });

        alertDialogBuilder.setNegativeButton("Batal",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogBox, int id) {
            }
        });

        AlertDialog dialog = alertDialogBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * A boolean choice between the two Arabic script labels: true preselects and saves rbIndopak,
     * and false saves rbUtsmani.
     */
    void showPopupArabicFont(){
        //init alert dialog
        LayoutInflater li = LayoutInflater.from(this);
        View dialogView = li.inflate(R.layout.popup_arabic_font, null);

        final RadioButton rbIndopak=dialogView.findViewById(R.id.rbIndopak);
        final RadioButton rbUtsmani=dialogView.findViewById(R.id.rbUtsmani);

        if(DataStorage.getIsIndopak()){
            rbIndopak.setChecked(true);
            rbUtsmani.setChecked(false);
        } else {
            rbIndopak.setChecked(false);
            rbUtsmani.setChecked(true);
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setPositiveButton("Simpan",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogBox, int id) {

                // Saves the flag, then refreshes so tvArabicFont shows the matching arabicFonts
                // label.
                if(rbIndopak.isChecked()){
                    presenter.saveIsIndopak(true);
                } else {
                    presenter.saveIsIndopak(false);
                }
                initData();
                dialogBox.dismiss();
            }
        });

        alertDialogBuilder.setNegativeButton("Batal",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogBox, int id) {
            }
        });

        AlertDialog dialog = alertDialogBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


}
