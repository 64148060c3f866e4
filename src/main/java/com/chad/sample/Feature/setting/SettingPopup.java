/*
 * Shows a dropdown menu under a given anchor view, with entries for settings, search, an about
 * dialog and an external store page. A new PopupWindow is built on each showPopup call. Every
 * entry except the about one closes the menu after acting. Settings is started for a result with
 * request code 200, which lets the RESULT_OK from a theme save in SettingActivity reach the
 * calling activity.
 */
package com.chad.sample.Feature.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.chad.sample.Feature.search.SearchActivity;
import com.chad.sample.R;
import com.chad.sample.helper.PreferenceHelper;

public class SettingPopup {
    private Activity mActivity;
    private View view;
    private PreferenceHelper preferenceHelper;

    /**
     * The activity is used to start screens and to build dialogs; view is the anchor the menu
     * drops down from.
     */
    public SettingPopup(Activity mActivity, View view){
        this.mActivity = mActivity;
        this.view = view;
        this.preferenceHelper = new PreferenceHelper(mActivity);
    }

    public void showPopup(){
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) mActivity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflaterAndroid.inflate(R.layout.popup_menu, null);

        // creating a popup window
        final PopupWindow popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Setting a background together with setOutsideTouchable lets a touch outside the window
        // close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new pop());
        // The menu is shown before its click handlers are attached; this works because the
        // handlers run only on later taps.
        popupWindow.showAsDropDown(view);

        layout.findViewById(R.id.llSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SettingActivity.class);
                // Request code 200 lets the caller's onActivityResult tell this result apart.
                // SettingActivity returns RESULT_OK only after a theme save.
                mActivity.startActivityForResult(intent, 200);
                popupWindow.dismiss();
            }
        });

        layout.findViewById(R.id.llSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.start(mActivity);
                popupWindow.dismiss();
            }
        });

        // The about dialog leaves the menu open underneath; only the dialog itself is closed by OK
        // or a cancel.
        layout.findViewById(R.id.llInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle(mActivity.getString(R.string.app_name));
                builder.setMessage("\n" +
                        "Version Name : 0.0.7" +
                        "\nVersion Code : 8");
                // Cancelable, so back or a touch outside dismisses it as well as the OK button.
                builder.setCancelable(true);

                //create OK Button
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                final AlertDialog alert11 = builder.create();

                alert11.show();
            }
        });

        layout.findViewById(R.id.llRateUs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without any app able to handle ACTION_VIEW for this URI, startActivity throws
                // ActivityNotFoundException, and the menu only closes.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.quranreader&hl=en"));
                try {
                    mActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                popupWindow.dismiss();
            }
        });
    }

    class pop implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {

        }
    }
}
