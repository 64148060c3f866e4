/*
 * Settings presenter that saves each user choice twice: once under a fixed preference key through
 * PreferenceHelper, and once by passing the same value to the matching DataStorage setter.
 * onCreate must run before any save method, because it stores the context and builds the
 * PreferenceHelper. It then asks the view to set up its views first and its listeners second. The
 * other lifecycle hooks do nothing.
 */
package com.chad.sample.Feature.setting;

import android.content.Context;

import com.chad.sample.Base.BasePresenter;
import com.chad.sample.helper.DataStorage;
import com.chad.sample.helper.PreferenceHelper;

public class SettingPresenter implements BasePresenter {
    private Context context;
    /**
     * Null until onCreate runs, and every save method dereferences it, so a save called before
     * onCreate throws NullPointerException.
     */
    private PreferenceHelper preferenceHelper;
    private SettingView mView;

    public SettingPresenter(SettingView mView){
        this.mView = mView;
    }

    @Override
    public void onCreate(Context context) {
        this.context = context;
        preferenceHelper = new PreferenceHelper(context);
        // The helper already exists at this point, so a save triggered while the view wires its
        // listeners finds it ready.
        mView.initView();
        mView.initlistener();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    public void saveIsIndopak(boolean active){
        // Each save writes the preference before calling DataStorage, with the same value. Keys do
        // not always match method names, such as "murottal" for saveMurrotal.
        preferenceHelper.putBoolean("isIndopak",active);
        DataStorage.setIsIndopak(active);
    }

    public void saveIsActiveScreen(boolean active){
        preferenceHelper.putBoolean("isActiveScreen",active);
        DataStorage.setIsActiveScreen(active);
    }

    public void saveArabicFontSize(int size){
        preferenceHelper.putInt("arabic_font_size",size);
        DataStorage.setArabicFontSize(size);
    }

    public void saveLatinFontSize(int size){
        preferenceHelper.putInt("latin_font_size",size);
        DataStorage.setLatinFontSize(size);
    }

    public void saveArtiFontSize(int size){
        preferenceHelper.putInt("arti_font_size",size);
        DataStorage.setArtiFontSize(size);
    }

    public void saveIsLatin(boolean active){
        preferenceHelper.putBoolean("isLatin",active);
        DataStorage.setIsLatin(active);
    }

    public void saveIsArti(boolean active){
        preferenceHelper.putBoolean("isArti",active);
        DataStorage.setIsArti(active);
    }

    public void saveIsKemenag(boolean active){
        preferenceHelper.putBoolean("isKemenag",active);
        DataStorage.setIsKemenag(active);
    }

    public void saveTheme(int theme){
        preferenceHelper.putInt("theme",theme);
        DataStorage.setTheme(theme);
    }

    public void saveMurrotal(int path){
        preferenceHelper.putInt("murottal",path);
        DataStorage.setQoriMurrotal(path);
    }
}
