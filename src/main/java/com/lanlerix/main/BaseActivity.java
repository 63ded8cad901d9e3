package com.lanlerix.main;

import android.app.Activity;
import android.os.Bundle;

/**
 * 基础Activity: 创建时调用 doInit
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, recreation included, after super.onCreate has set the activity
        // up.
        doInit();
    }

    protected abstract void doInit();
}
