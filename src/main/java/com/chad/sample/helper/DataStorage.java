/*
 * Keeps display settings in static fields that the whole process shares, read and written through
 * static getters and setters, with reset() to restore the defaults. The Boolean fields stay null
 * and the int fields stay 0 until reset() or a setter runs. Until then the Boolean getters return
 * null, and unboxing that value throws a NullPointerException. getStatusDownload works apart from
 * these fields: it reads a stored flag through PreferenceHelper.
 */
package com.chad.sample.helper;

import android.content.Context;

public class DataStorage {

    public static Boolean isIndopak;

    public static Boolean isLatin;
    public static Boolean isArti;
    public static Boolean isKemenag;

    public static Boolean isActiveScreen;

    public static int arabicFontSize;
    public static int latinFontSize;
    public static int artiFontSize;

    public static int theme;
    public static int qoriMurrotal;

    /**
     * Restores the defaults: all five flags true, arabicFontSize 25, latinFontSize and
     * artiFontSize 15, theme and qoriMurrotal 0. It overwrites any values that setters stored
     * before.
     */
    public static void reset(){
        isIndopak = true;

        isLatin = true;
        isArti = true;
        isKemenag = true;

        isActiveScreen = true;

        arabicFontSize = 25;
        latinFontSize = 15;
        artiFontSize = 15;

        theme = 0;
        qoriMurrotal = 0;

    }

    public static Boolean getIsKemenag() {
        return isKemenag;
    }

    public static void setIsKemenag(Boolean isKemenag) {
        DataStorage.isKemenag = isKemenag;
    }

    public static Boolean getIsLatin() {
        return isLatin;
    }

    public static void setIsLatin(Boolean isLatin) {
        DataStorage.isLatin = isLatin;
    }

    public static Boolean getIsArti() {
        return isArti;
    }

    public static void setIsArti(Boolean isArti) {
        DataStorage.isArti = isArti;
    }

    public static int getLatinFontSize() {
        return latinFontSize;
    }

    public static void setLatinFontSize(int latinFontSize) {
        DataStorage.latinFontSize = latinFontSize;
    }

    public static int getArtiFontSize() {
        return artiFontSize;
    }

    public static void setArtiFontSize(int artiFontSize) {
        DataStorage.artiFontSize = artiFontSize;
    }

    public static int getArabicFontSize() {
        return arabicFontSize;
    }

    public static void setArabicFontSize(int arabicFontSize) {
        DataStorage.arabicFontSize = arabicFontSize;
    }

    public static Boolean getIsIndopak() {
        return isIndopak;
    }

    public static void setIsIndopak(Boolean isIndopak) {
        DataStorage.isIndopak = isIndopak;
    }

    public static int getTheme() {
        return theme;
    }

    public static void setTheme(int theme) {
        DataStorage.theme = theme;
    }

    public static Boolean getIsActiveScreen() {
        return isActiveScreen;
    }

    public static void setIsActiveScreen(Boolean isActiveScreen) {
        DataStorage.isActiveScreen = isActiveScreen;
    }

    public static int getQoriMurrotal() {
        return qoriMurrotal;
    }

    public static void setQoriMurrotal(int qoriMurrotal) {
        DataStorage.qoriMurrotal = qoriMurrotal;
    }

    /**
     * Builds a new PreferenceHelper on each call and returns the boolean stored under key. The
     * static fields are neither read nor changed.
     */
    public static boolean getStatusDownload(Context mCtx ,String key){
        PreferenceHelper preferenceHelper = new PreferenceHelper(mCtx);
        return preferenceHelper.getBoolean(key);
    }


}
