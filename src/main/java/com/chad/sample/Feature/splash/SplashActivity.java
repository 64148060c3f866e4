/*
 * Splash screen that fills in a version label and the app name, then opens MainActivity from a
 * background thread. onCreate builds SplashPresenter, runs its onCreate and starts a thread on
 * this activity's run. That thread and onDestroy share isRun, so the loop ends either when the
 * count reaches 2 or when the activity is destroyed first.
 */
package com.chad.sample.Feature.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.chad.sample.Base.BaseActivity;
import com.chad.sample.Feature.main.MainActivity;
import com.chad.sample.R;

public class SplashActivity extends BaseActivity implements SplashView,Runnable{
    private SplashPresenter presenter;
    /**
     * Volatile so the false written by onDestroy on the main thread is seen by the waiting thread.
     */
    private volatile boolean isRun = true;
    private int count = 0;

    public static void start(Context context){
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK lets a non-activity context start this screen, and CLEAR_TASK drops any
        // activities already in that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        presenter = new SplashPresenter(this);
        presenter.onCreate(this);
        new Thread(this).start();
    }

    @Override
    protected void onDestroy() {
        // A splash left before the delay ends stops its thread, which then opens nothing.
        isRun = false;
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Any failure to find or cast the text views is swallowed, which leaves the layout's own
        // text.
        try {
            ((TextView)findViewById(R.id.tvVersion)).setText("Version 0.0.7");
            ((TextView)findViewById(R.id.tvAppName)).setText(""+getString(R.string.app_name));
        }catch (Exception e){ }
    }

    @Override
    public void initlistener() {

    }

    @Override
    public void finishTask() {

    }

    @Override
    public void run() {
        // Wait about two seconds, then open the main screen
        while(isRun){
            try {
                // count is 0, then 1, then 2 on the third pass, so MainActivity opens after about
                // two seconds of sleeping. The loop still increments and sleeps once more before
                // it sees isRun false.
                if(count == 2){
                    isRun = false;
                    MainActivity.start(SplashActivity.this);
                }
                count++;
                Thread.sleep(1000);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
