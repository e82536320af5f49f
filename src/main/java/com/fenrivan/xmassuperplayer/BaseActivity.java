/*
 * Base activity that casts the Application to App and runs App.initPreferences with this activity,
 * so a subclass that calls super.onCreate first can read App's settings.
 */
package com.fenrivan.xmassuperplayer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Gives the screens the App, with its preferences ready before any accessor is read.
 */
public class BaseActivity extends AppCompatActivity {
    protected App app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (App) getApplication();
        app.initPreferences(this);
    }
}
