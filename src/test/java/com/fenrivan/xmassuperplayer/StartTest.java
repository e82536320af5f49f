/*
 * Starts the app as a launcher would under Robolectric: the launch intent names the first
 * activity, which runs until the main looper passes its delay, and MainActivity must be the next
 * activity it starts. The test then starts the player service through Host, builds MainActivity
 * from that same intent and, after a short idle, expects the title view to read "Jingle Bells".
 */
package com.fenrivan.xmassuperplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


/**
 * J1: the app as a user starts it, from the manifest's launcher to the player screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherShowsSplashThenPlayerWithFirstTrack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded by the name the manifest's launch intent gives, so the test needs no
        // change if the launcher activity is renamed.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        // Advancing the clock by one second runs posts that were delayed up to then; the next call
        // runs whatever those posts queued.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Host.startPlayerService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("Jingle Bells", ((TextView) main.findViewById(R.id.textTitle)).getText().toString());
    }
}
