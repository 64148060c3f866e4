/*
 * Tests the settings screen and where its values go. Each settings row opens a radio dialog, and
 * the dialog's positive button saves the pick in DataStorage and updates the row's label. The
 * saved values are then checked after a DataStorage reset and an app restart, and a reading screen
 * is checked to follow them. Other tests cover dialogs that preselect the stored value or a
 * fallback, and a theme change that goes from the home menu to settings and back through an
 * activity result. They also cover the home menu's search, info and rating items and the
 * keep-screen-on switch.
 */
package com.chad.sample.Feature.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.sample.AppTest;
import com.chad.sample.Feature.detail.juz.tab.JuzTabActivity;
import com.chad.sample.Feature.detail.surah.tab.SurahTabActivity;
import com.chad.sample.Feature.main.MainActivity;
import com.chad.sample.Feature.search.SearchActivity;
import com.chad.sample.R;
import com.chad.sample.helper.DataStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class SettingActivityTest extends AppTest {

    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Opens a settings row, picks a radio button and saves. */
    private static void choose(Activity activity, int row, int radio) {
        // The dialog opened by the row click is found as the latest AlertDialog, so no other
        // dialog may open in between.
        activity.findViewById(row).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RadioButton) dialog.findViewById(radio)).setChecked(true);
        // Only the positive button saves, and cancelling would leave both DataStorage and the
        // label unchanged.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void choicesAreSavedShownFollowedAndRestoredAtStart() {
        SettingActivity activity = open();
        View root = activity.getWindow().getDecorView();
        // These labels are the values a fresh install shows.
        assertEquals("IndoPak(Asia)", text(root, R.id.tvArabicFont));
        assertEquals("25", text(root, R.id.tvArabicFontSize));
        assertEquals("Kemenag RI", text(root, R.id.tvTranslator));
        assertEquals("Mishary Rashid Al-Afasy", text(root, R.id.tvQoriMurrotal));

        choose(activity, R.id.llArabicFont, R.id.rbUtsmani);
        choose(activity, R.id.llArabicFontSize, R.id.rb29);
        choose(activity, R.id.llLatinFontSize, R.id.rb12);
        choose(activity, R.id.llTranslate, R.id.rbJalalayn);
        choose(activity, R.id.llTranslateFontSize, R.id.rb18);
        choose(activity, R.id.llQoriMurrotal, R.id.rbAyyub);
        ((Switch) activity.findViewById(R.id.sLatin)).setChecked(false);
        assertEquals("Utsmani(Madinah)", text(root, R.id.tvArabicFont));
        assertEquals("29", text(root, R.id.tvArabicFontSize));
        assertEquals("12", text(root, R.id.tvLatinFontSize));
        assertEquals("Jalalayn", text(root, R.id.tvTranslator));
        assertEquals("18", text(root, R.id.tvArtiFontSize));
        assertEquals("Muhammad Ayyub", text(root, R.id.tvQoriMurrotal));

        // reset() clears the values held in memory and app.onCreate() loads them again from
        // storage, so these checks prove the choices were persisted. The Ayyub radio is stored as
        // qori 4.
        DataStorage.reset();
        app.onCreate();
        assertFalse(DataStorage.getIsIndopak());
        assertFalse(DataStorage.getIsLatin());
        assertFalse(DataStorage.getIsKemenag());
        assertTrue(DataStorage.getIsArti());
        assertEquals(29, DataStorage.getArabicFontSize());
        assertEquals(12, DataStorage.getLatinFontSize());
        assertEquals(18, DataStorage.getArtiFontSize());
        assertEquals(4, DataStorage.getQoriMurrotal());

        Intent intent = new Intent(app, SurahTabActivity.class).putExtra("surah_id", 1).putExtra("aya", 1);
        SurahTabActivity reading = Robolectric.buildActivity(SurahTabActivity.class, intent).setup().get();
        idle();
        RecyclerView list = null;
        // The visible tab page is picked the same way as in the reading tests.
        for (Fragment fragment : reading.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) list = fragment.getView().findViewById(R.id.rvList);
        }
        View aya = row(list, 1);
        assertEquals(View.GONE, aya.findViewById(R.id.tvText1).getVisibility());
        TextView arabic = aya.findViewById(R.id.tvText2);
        assertEquals("Utsmani Al-Fatihah 1:1 \ufd3f\u0661\ufd3e", arabic.getText().toString());
        // getTextSize() returns pixels, so the expected size in sp is multiplied by scaledDensity,
        // and the 0.01 tolerance absorbs float rounding.
        assertEquals(28f * app.getResources().getDisplayMetrics().scaledDensity, arabic.getTextSize(), 0.01f);
        assertEquals(View.GONE, aya.findViewById(R.id.tvText3).getVisibility());
        assertEquals("Tafsir Jalalayn Al-Fatihah 1:1", text(aya, R.id.tvText4));
    }

    @Test
    public void dialogsPreselectTheStoredValueOrTheirFallback() {
        // The test expects a stored value of 20 to open the dialog with rb14 checked. Saving
        // without changes then stores 14.
        DataStorage.setArtiFontSize(20);
        DataStorage.setQoriMurrotal(5);
        // Theme 1 is shown as "Gelap" and preselects rbNight.
        DataStorage.setTheme(1);
        SettingActivity activity = open();
        assertEquals("Muhammad Jibreel", text(activity.getWindow().getDecorView(), R.id.tvQoriMurrotal));
        assertEquals("Gelap", text(activity.getWindow().getDecorView(), R.id.tvTheme));

        activity.findViewById(R.id.llTranslateFontSize).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb14)).isChecked());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(14, DataStorage.getArtiFontSize());

        activity.findViewById(R.id.llQoriMurrotal).performClick();
        assertTrue(((RadioButton) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rbJibreel)).isChecked());
        activity.findViewById(R.id.llTheme).performClick();
        assertTrue(((RadioButton) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rbNight)).isChecked());
    }

    @Test
    public void themeFromTheHomeMenuIsAppliedToHomeAndScreens() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.ibMenu).performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.llSetting).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Settings is started for a result with request code 200, which MainActivity receives back
        // below.
        assertEquals(200, started.requestCode);
        Intent request = started.intent;

        // Building the activity from the captured intent gives it the same extras MainActivity
        // sent.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, request).setup().get();
        choose(setting, R.id.llTheme, R.id.rbNight);
        // Saving a theme finishes settings with RESULT_OK.
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertEquals(1, DataStorage.getTheme());

        // The result is delivered to the home activity, and idle() lets it apply the theme. After
        // that, resolving ic_volume through its theme gives the dark theme's white icon.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        idle();
        TypedValue value = new TypedValue();
        controller.get().getTheme().resolveAttribute(R.attr.ic_volume, value, true);
        assertEquals(R.drawable.ic_volume_white, value.resourceId);
    }

    @Test
    public void homeMenuOpensSearchInfoAndRating() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ibMenu).performClick();
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.llSearch).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The info item opens an AlertDialog whose message holds the version name and code.
        menu.findViewById(R.id.llInfo).performClick();
        assertEquals("\nVersion Name : 0.0.7\nVersion Code : 8", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        menu.findViewById(R.id.llRateUs).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getData().toString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void keepScreenOnFollowsTheSettingInBothReadingScreens() {
        // The keep-screen-on flag is set by default.
        SurahTabActivity surah = Robolectric.buildActivity(SurahTabActivity.class).setup().get();
        assertTrue((surah.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        ((Switch) open().findViewById(R.id.sActiveScreen)).setChecked(false);
        JuzTabActivity juz = Robolectric.buildActivity(JuzTabActivity.class).setup().get();
        assertEquals(0, juz.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
