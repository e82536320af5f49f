/*
 * Tests the track list as the app reaches it. The service starts, MainActivity is set up, play is
 * pressed, and the list button starts MusicListActivity. Robolectric doesn't link the two activity
 * controllers, so openList and backToPlayer replay the handover by hand. The player is paused and
 * stopped while the list runs, then restarted and handed the list's result. The checks cover each
 * row's cover, accent and name, a recycled row, the up arrow, and the notification switch kept in
 * preferences.
 */
package com.fenrivan.xmassuperplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivan.xmassuperplayer.Model.Music;
import com.fenrivan.xmassuperplayer.Service.MonsterPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The track list (J7) and the list's notification switch (J8), opened from the player.
 */
@RunWith(RobolectricTestRunner.class)
public class ListTest {
    private MonsterPlayer service;
    private ActivityController<MainActivity> player;
    private ActivityController<MusicListActivity> list;
    private ShadowNotificationManager notifications;
    private Intent opened;

    @Before
    public void openListFromPlayer() throws Exception {
        service = Host.startPlayerService();
        player = Robolectric.buildActivity(MainActivity.class).setup();
        Host.idle(100);
        // Starts playback first so notification 1002 exists for the switch test.
        player.get().findViewById(R.id.btnPlay).performClick();
        player.get().findViewById(R.id.btnList).performClick();
        openList();
        notifications = Host.notifications();
    }

    @After
    public void stopPlaying() {
        // Ends playback so the started player does not carry into the next test.
        service.stopPlayback();
    }

    private void openList() {
        // Takes the intent the list button started. backToPlayer returns the list's result against
        // this same intent.
        opened = shadowOf(player.get()).getNextStartedActivity();
        // Moves the player to stopped, as Android does when the list covers it.
        player.pause().stop();
        list = Robolectric.buildActivity(MusicListActivity.class, opened).setup();
        Host.idle(100);
    }

    private void backToPlayer() {
        ShadowActivity shadow = shadowOf(list.get());
        // Restarts the player and delivers the list's result code and data before resume, the
        // order in which Android calls onActivityResult.
        player.restart();
        shadowOf(player.get()).receiveResult(opened, shadow.getResultCode(), shadow.getResultIntent());
        player.resume();
        Host.idle(100);
    }

    @Test
    public void listShowsEveryTrackAndATapLoadsIt() {
        GridView grid = list.get().findViewById(R.id.listView);
        assertEquals(5, grid.getChildCount());
        // Exactly two onAdLoaded logs under tag Ads are expected once the list is shown.
        assertEquals(2, ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.equals("onAdLoaded")).count());
        // The accents run 1 to 4 and then start again, so row 4, the fifth row, uses accent1.
        int[] accents = {R.color.accent1, R.color.accent2, R.color.accent3, R.color.accent4, R.color.accent1};
        for (int row = 0; row < 5; row++) {
            ViewGroup item = (ViewGroup) grid.getChildAt(row);
            ImageView cover = (ImageView) item.getChildAt(0);
            ViewGroup right = (ViewGroup) item.getChildAt(1);
            // getCreatedFromResId gives the resource a drawable came from, so each cover must be
            // coverIds at the row's index.
            assertEquals(ResourceIds.coverIds[row], shadowOf(cover.getDrawable()).getCreatedFromResId());
            assertEquals(list.get().getColor(accents[row]), ((ColorDrawable) right.getBackground()).getColor());
            assertEquals(((Music) grid.getAdapter().getItem(row)).getName(), ((TextView) right.getChildAt(0)).getText().toString());
        }

        // Tapping row 3 finishes the list with RESULT_OK. Back on the player, the title, the
        // MediaPlayer source and the notification all name track 3.
        shadowOf(grid).performItemClick(3);
        assertTrue(list.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list.get()).getResultCode());
        backToPlayer();
        assertEquals("O Christmas Tree", ((TextView) player.get().findViewById(R.id.textTitle)).getText().toString());
        assertEquals(Host.asset("3.mp3"), Host.mediaPlayer(service).getDataSource());
        assertEquals("O Christmas Tree", notifications.getNotification(1002).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aRecycledRowIsReboundToItsNewTrack() {
        GridView grid = list.get().findViewById(R.id.listView);
        ViewGroup row = (ViewGroup) grid.getChildAt(0);
        // Row 0 passed as convertView for position 4 must be reused, not replaced. The idle lets
        // the rebound name and cover apply before they are read.
        assertSame(row, grid.getAdapter().getView(4, row, grid));
        Host.idle(50);
        ViewGroup right = (ViewGroup) row.getChildAt(1);
        assertEquals("We Wish You a Merry Christmas", ((TextView) right.getChildAt(0)).getText().toString());
        assertEquals(ResourceIds.coverIds[4], shadowOf(((ImageView) row.getChildAt(0)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void upArrowGoesBack() {
        // android.R.id.home is the toolbar's up arrow, and it must finish the list with
        // RESULT_CANCELED.
        shadowOf(list.get()).clickMenuItem(android.R.id.home);
        assertTrue(list.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list.get()).getResultCode());
    }

    @Test
    public void notificationSwitchHidesAndShowsThePlayersNotification() {
        ImageView button = list.get().findViewById(R.id.btnNotification);
        assertEquals(R.drawable.drawableBtnNotificationOn, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertNotNull(notifications.getNotification(1002));

        // Switching off swaps the icon and stores true under the string hash of BooleanBackUp. It
        // removes every notification at once, not only 1002.
        button.performClick();
        Host.idle(50);
        assertEquals(R.drawable.drawableBtnNotificationOff, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(list.get())
                .getBoolean(String.valueOf("BooleanBackUp".hashCode()), false));
        assertEquals(0, notifications.size());
        // Leaves the list by back press. backToPlayer then hands whatever result the list set to
        // the player.
        list.get().onBackPressed();
        backToPlayer();
        // With the switch off, the service has left the foreground, and pausing does not post
        // notification 1002 again.
        assertTrue(shadowOf(service).isForegroundStopped());
        player.get().findViewById(R.id.btnPause).performClick();
        assertNull(notifications.getNotification(1002));

        // Opening the list again and clicking once turns the switch back on. On return to the
        // player, notification 1002 is shown again.
        player.get().findViewById(R.id.btnList).performClick();
        openList();
        list.get().findViewById(R.id.btnNotification).performClick();
        list.get().onBackPressed();
        backToPlayer();
        assertNotNull(notifications.getNotification(1002));
    }
}
