/*
 * Shows the download popup layout as its own activity and keeps it open when the user taps outside
 * it. start() opens it from any context with no extras, and the view hooks do nothing.
 */
package com.chad.sample.Feature.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.chad.sample.Base.BaseActivity;
import com.chad.sample.R;

public class DownloadActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_download);
        setFinishOnTouchOutside(false);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DownloadActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initlistener() {

    }

    @Override
    public void finishTask() {

    }
}
