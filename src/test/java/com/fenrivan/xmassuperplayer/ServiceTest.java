/*
 * Tests MonsterPlayer on its own, after startPlayerService. A start command without an action does
 * nothing and returns START_NOT_STICKY. Each transport action, with no screen bound, only clears
 * the notification and never starts playback.
 */
package com.fenrivan.xmassuperplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;

import com.fenrivan.xmassuperplayer.Model.Music;
import com.fenrivan.xmassuperplayer.Service.MonsterPlayer;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * MonsterPlayer on its own, with no screen bound to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    private MonsterPlayer service;
    private ShadowNotificationManager notifications;

    @Before
    public void start() throws Exception {
        service = Host.startPlayerService();
        notifications = Host.notifications();
    }

    @Test
    public void aStartWithoutAnActionDoesNothing() {
        // A null intent and an intent with no action are both ignored, and neither posts a
        // notification.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 2));
        service.onStartCommand(new Intent(), 0, 3);
        assertEquals(0, notifications.size());
    }

    @Test
    public void withoutAScreenTheControlsOnlyClearTheNotification() {
        // Loads track 2 directly, using a Music that holds only a name, because no screen is bound
        // to hand one over.
        service.loadTrack(2, new Gson().fromJson("{\"name\":\"Deck the Halls\"}", Music.class));
        for (String action : new String[]{"Action_play", "Action_pause", "Action_foward", "Action_rewind"}) {
            // Posts the notification again before each action, so every action is checked for
            // clearing it on its own.
            service.updatePlayPauseNotification();
            assertNotNull(notifications.getNotification(1002));
            service.onStartCommand(new Intent(action), 0, 2);
            assertEquals(action, 0, notifications.size());
        }
        assertFalse(Host.mediaPlayer(service).isReallyPlaying());
    }
}
