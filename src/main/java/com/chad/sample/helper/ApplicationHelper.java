package com.chad.sample.helper;

import android.content.Context;

/**
 * Gives static access to the application, which MainApplication hands over at start.
 */
public class ApplicationHelper {
    private static Context context;

    public static void init(Context applicationContext) {
        context = applicationContext;
    }

    public static Context context() {
        return context;
    }

    public static String getPackageName() {
        return context.getPackageName();
    }
}
