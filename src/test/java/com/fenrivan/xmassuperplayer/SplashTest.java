/*
 * Tests SplashActivity's interstitial gate, which reads the time of the last shown ad from
 * preference timerLong. If that time is less than ten minutes ago, the splash opens MainActivity
 * directly and leaves the stored time unchanged. With no stored time an ad is due: it is created
 * after the splash delay, its time is saved, and MainActivity is opened once only. Frames are
 * paused, so animations follow Robolectric's clock.
 */
package com.fenrivan.xmassuperplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The splash's interstitial rule: one at most every 10 minutes (pref timerLong).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void framesWaitForTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void adShownUnderTenMinutesAgoGoesStraightToPlayer() {
        // Nine minutes ago falls inside the ten-minute window.
        long shownAt = System.currentTimeMillis() - 9 * 60 * 1000;
        prefs.edit().putLong("timerLong", shownAt).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Host.idle(1000);

        // On this path no ad object is ever made, and timerLong keeps the value written above.
        assertNull(splash.interstitialAd);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(shownAt, prefs.getLong("timerLong", 0));
    }

    @Test
    public void dueAdShowsStoresItsTimeAndOpensPlayerOnceWhenClosed() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);

        // No ad exists at 960 ms. Sixty ms more, rounded up to 64 by idle, must bring it, so the
        // splash delay ends in between.
        Host.idle(960);
        assertNull(splash.interstitialAd);
        Host.idle(60);

        // a() must return false here, which the message labels closed.
        assertFalse("closed", splash.interstitialAd.a());
        assertTrue(System.currentTimeMillis() - prefs.getLong("timerLong", 0) < 60 * 1000);
        // MainActivity is started exactly once: a second getNextStartedActivity finds nothing.
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());
    }
}
