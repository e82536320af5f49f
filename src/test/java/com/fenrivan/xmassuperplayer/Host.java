/*
 * Test support used by every app test. startPlayerService prepares Robolectric before creating and
 * starting MonsterPlayer: it pauses frames, resets App's static state, maps assets to data sources
 * and sets fixed media info. It then registers the service's binder, so a later bindService from
 * an activity connects to that same instance. idle drives time frame by frame, and the accessors
 * reach the player's MediaPlayer shadow and the notification shadow. Session records the callback
 * the service gives its MediaSession, and Transport sends MediaController transport calls straight
 * to that callback.
 */
package com.fenrivan.xmassuperplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Handler;

import com.fenrivan.xmassuperplayer.Service.MonsterPlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * What the device does and Robolectric doesn't: starting MonsterPlayer and handing its binder to
 * bindService, a fresh process for App's static preferences, media info for each N.mp3 (2000 ms,
 * its data source named after the asset), and a session that passes transport controls on to its
 * callback.
 */
public final class Host {
    /**
     * Length in ms reported for every track. Tests idle past it to reach the end of a track.
     */
    static final int DURATION = 2000;

    static MonsterPlayer startPlayerService() throws IOException {
        // Frames wait for the clock, as on a device, instead of moving it on while an animation runs.
        ShadowChoreographer.setPaused(true);
        // A new process: App's preferences are set afresh by the first screen.
        ReflectionHelpers.setStaticField(App.class, "loginState", null);
        Application app = RuntimeEnvironment.getApplication();
        // Asset file descriptors can be told apart only by their start offset, so each offset is
        // mapped back to its file name, 0.mp3 through 4.mp3.
        final Map<Long, String> assetByOffset = new HashMap<>();
        for (int i = 0; i < 5; i++) {
            try (AssetFileDescriptor fd = app.getAssets().openFd(i + ".mp3")) {
                assetByOffset.put(fd.getStartOffset(), i + ".mp3");
            }
        }
        // With this mapping, a MediaPlayer handed an asset descriptor records the DataSource named
        // after the asset, which is exactly what asset(name) builds for comparison.
        DataSource.setFileDescriptorTransform((fd, offset) -> assetByOffset.get(offset));
        // Every source reports DURATION ms of length and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));

        Intent intent = new Intent(app, MonsterPlayer.class);
        // Runs onCreate and then onStartCommand with flags 0 and start id 1, as a started service
        // would get them.
        MonsterPlayer service = Robolectric.buildService(MonsterPlayer.class, intent)
                .create().startCommand(0, 1).get();
        // Without this, bindService would not reach the service built above. With it, bindService
        // for this intent gets that service's component name and binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, MonsterPlayer.class), service.onBind(intent));
        return service;
    }

    /** Lets ms pass on the main thread, a frame at a time. */
    static void idle(long ms) {
        // Sixteen ms steps let frame callbacks and posted work run in order. ms is rounded up to
        // whole steps, so idle(50) moves time on by 64 ms and idle(0) does nothing.
        for (long t = 0; t < ms; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    static ShadowMediaPlayer mediaPlayer(MonsterPlayer service) {
        // Reads MonsterPlayer's private mediaPlayer field by reflection, so renaming that field
        // breaks every test that uses this method.
        return shadowOf((MediaPlayer) ReflectionHelpers.getField(service, "mediaPlayer"));
    }

    static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }

    static DataSource asset(String name) {
        return DataSource.toDataSource(name);
    }

    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        /**
         * Static, so the last session to set a callback wins. The field is null until then, and
         * Transport calls would fail on it.
         */
        static MediaSession.Callback callback;

        @Implementation
        protected void setCallback(MediaSession.Callback sessionCallback, Handler handler) {
            // Keeps only the callback and ignores the handler, so transport calls run the callback
            // at once on the calling thread.
            callback = sessionCallback;
        }
    }

    /**
     * Each control calls the matching callback method directly, which needs Session.callback to be
     * set first.
     */
    @Implements(MediaController.TransportControls.class)
    public static class Transport {
        @Implementation
        protected void play() {
            Session.callback.onPlay();
        }

        @Implementation
        protected void pause() {
            Session.callback.onPause();
        }

        @Implementation
        protected void fastForward() {
            Session.callback.onFastForward();
        }

        @Implementation
        protected void rewind() {
            Session.callback.onRewind();
        }

        @Implementation
        protected void stop() {
            Session.callback.onStop();
        }
    }
}
