package com.chad.sample.helper;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

public class ActivityHelper {

    protected ActivityHelper() {
        // This class is not supposed to be instantiated.
    }

    /**
     * Root content view; KeyboardHelper takes its window token to hide the keyboard.
     */
    public static View contentView(@NonNull Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

}
