package com.chad.sample.Base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.chad.sample.R;
import com.chad.sample.helper.DataStorage;

/**
 * Activity in the light or dark theme that DataStorage holds. The layout's toolbar, where there
 * is one, is the action bar, and its Up button closes the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(DataStorage.getTheme() == 0 ? R.style.AppTheme : R.style.AppTheme_Dark);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    public void setDisplayHome(boolean show) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(show);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public abstract void initView();

    public abstract void initlistener();

    public abstract void finishTask();
}
