package com.fenrivan.xmassuperplayer;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.h;

public class App extends Application {
    /**
     * Set once by initPreferences. Every accessor below dereferences it, so that method must run
     * first.
     */
    private static SharedPreferences preferences;
    private int appLogin = 0;

    public int loadLoginState() {
        appLogin = getIntPref("AppLogin");
        return appLogin;
    }

    // Preference keys are stored as the hash code of their name
    public int getIntPref(String pref) {
        // A key that was never written reads as 0.
        return preferences.getInt(String.valueOf(pref.hashCode()), 0);
    }

    public void initPreferences(Context c) {
        // Only the first Context passed is kept; later calls do nothing.
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(c);
        }
    }

    public void setNotificationHidden(boolean hidden) {
        String pref = String.valueOf("BooleanBackUp".hashCode());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(pref, hidden);
        // commit writes synchronously before returning.
        editor.commit();
    }

    public boolean isNotificationHidden() {
        String pref = String.valueOf("BooleanBackUp".hashCode());
        return preferences.getBoolean(pref, false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        h.a(this, getString(R.string.mod_id));

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Clears all notifications this app still has posted.
        notificationManager.cancelAll();

    }

}
