/*
 * Shows or hides the soft keyboard through the InputMethodManager obtained from
 * ApplicationHelper's context. Both methods swallow every exception, so a failed call leaves the
 * keyboard unchanged and reports nothing.
 */
package com.chad.sample.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHelper {

    public static void hideKeyboard(Activity mActivity) {
        try {
            InputMethodManager inputManager = (InputMethodManager)
                    ApplicationHelper.context().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding needs a window token, which is taken from the activity's content view through
            // ActivityHelper.
            inputManager.hideSoftInputFromWindow(
                    ActivityHelper.contentView(mActivity).getWindowToken(), 0);
        } catch (Exception ignore) {

        }
    }

    public static void showKeyboard(View view) {
        try {
            InputMethodManager inputManager = (InputMethodManager)
                    ApplicationHelper.context().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(view, 0);
        } catch (Exception ignore) {

        }
    }
}
