/*
 * Splash screen that fades in the logo and, after one second, either opens MainActivity or first
 * loads the ad held in interstitialAd. The ad goes ahead only when at least minutesInterval
 * minutes have passed since the time stored under timerLong, and that time is stored only just
 * before b runs. Every path reaches goToMain: ad not due, a failed load, a() returning false after
 * load, or the close callback.
 */
package com.fenrivan.xmassuperplayer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {

    g interstitialAd;
    /**
     * Compared against whole minutes, because toMinutes truncates.
     */
    long minutesInterval = 10;

    private long getLongPref(String settingsString) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Returns 0 before any time has been stored, so the first launch always finds the ad due.
        return prefs.getLong(settingsString, 0L);
    }

    private void startLogoAnimation() {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(1000);

        // false lets each child keep its own interpolator, here the fade's DecelerateInterpolator.
        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeIn);

        ImageView logo = findViewById(R.id.logo);
        logo.setAnimation(animation);
    }

    private void scheduleAd() {
        // Uses the same 1000 ms as the fade, and the ad check runs after it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showInterstitial();
            }
        }, 1000);
    }

    private void showInterstitial() {
        if (!shouldShowAd()) {
            goToMain();
            return;
        }

        c_2 adRequest = new c_2.a()
                .b("B3EEABB8EE11C2BE770B684D95219ECB")
                .b("83DD62551737890142E6F3A6181A60F9")
                .a();

        interstitialAd = new g(this);
        interstitialAd.a(getString(R.string.xmas_inter));
        interstitialAd.a(adRequest);
        interstitialAd.a(new a_2() {
            @Override
            public void a() {
                Log.i("mInterstitialAd", "onAdLoaded");
                if (interstitialAd.a()) {
                    // Stored only when b is about to run, so a failed or skipped load leaves the
                    // old time and the ad stays due at the next launch.
                    putLongPref("timerLong", Calendar.getInstance().getTimeInMillis());
                    interstitialAd.b();
                } else {
                    goToMain();
                }
            }

            @Override
            public void a(int errorCode) {
                Log.i("mInterstitialAd", "onAdFailedToLoad");
                // A failed load goes straight on, so the splash does not wait for an ad.
                goToMain();
            }

            @Override
            public void b() {
                Log.i("mInterstitialAd", "onAdOpened");
            }

            @Override
            public void c() {
                Log.i("mInterstitialAd", "onAdLeftApplication");
            }

            @Override
            public void d() {
                Log.i("mInterstitialAd", "onAdClosed");
                goToMain();
            }
        });
    }

    // The ad is due once minutesInterval minutes have passed since it was last shown
    private boolean shouldShowAd() {
        long previousTime = getLongPref("timerLong");

        // Example: with stored time t, now at t+599000 ms gives 9 whole minutes, which is not due,
        // and t+600000 ms gives 10, which is due. A clock set back gives a negative difference,
        // which is not due.
        long diffTimeMillis = Calendar.getInstance().getTimeInMillis() - previousTime;
        long diffTimeMinutes = TimeUnit.MILLISECONDS.toMinutes(diffTimeMillis);

        return diffTimeMinutes >= minutesInterval;
    }

    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so pressing back in MainActivity does not
        // return here.
        finish();
    }

    void putLongPref(String p, Long value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(p, value);
        // commit writes before it returns, unlike apply.
        editor.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        startLogoAnimation();
        scheduleAd();
    }
}
