/*
 * Application that reads and writes app settings in the default SharedPreferences, keyed by the
 * decimal String.hashCode of each name, and cancels notifications at start. The preferences object
 * is static and stays null until initPreferences runs, so every getter and setter here needs that
 * call first. Later calls keep the first object.
 */
package com.fenrivan.xmassuperplayer;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.h;

public class App extends Application {
    private static SharedPreferences loginState;
    private int loginState2 = 0;

    public int loadLoginState() {
        loginState2 = getIntPref("AppLogin");
        return loginState2;
    }

    // Preference keys are stored as the hash code of their name
    public int getIntPref(String pref) {
        // Returns 0 for a key that was never written.
        return loginState.getInt(String.valueOf(pref.hashCode()), 0);
    }

    public void initPreferences(Context c) {
        if (loginState == null) {
            loginState = PreferenceManager.getDefaultSharedPreferences(c);
        }
    }

    public void setBackupFlag(boolean flag) {
        String pref = String.valueOf("BooleanBackUp".hashCode());
        SharedPreferences.Editor editor = loginState.edit();
        editor.putBoolean(pref, flag);
        // commit writes to disk before it returns, unlike apply.
        editor.commit();
    }

    public boolean isBackupFlag() {
        String pref = String.valueOf("BooleanBackUp".hashCode());
        return loginState.getBoolean(pref, false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        h.a(this, getString(R.string.mod_id));

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Cancels every notification this app has posted.
        notificationManager.cancelAll();

    }

}
