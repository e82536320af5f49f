/*
 * Drives MainActivity against the real MonsterPlayer through its buttons, the notification's
 * action intents, the seek bar listener and activity results. After each step it checks the title,
 * cover, MediaPlayer source, buttons and notification 1002. startPlayer creates the service before
 * the activity, so bindService connects to it, and idles so the first track loads. click and send
 * both idle 50 ms, so posted UI work has run before anything is asserted. stopPlaying ends
 * playback after every test.
 */
package com.fenrivan.xmassuperplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenrivan.xmassuperplayer.Model.Music;
import com.fenrivan.xmassuperplayer.Service.MonsterPlayer;
import com.fenrivan.xmassuperplayer.d.PlayerViewModel;
import com.fenrivan.xmassuperplayer.databinding.FragmentPlayerBinding;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * The player screen's jobs, run from MainActivity with the real MonsterPlayer bound.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Titles in track order. Index N must match asset N.mp3 and coverIds[N].
     */
    private static final String[] TITLES = {
            "Jingle Bells", "Silent Night", "Deck the Halls", "O Christmas Tree", "We Wish You a Merry Christmas"};

    private MonsterPlayer service;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ShadowMediaPlayer player;
    private ShadowNotificationManager notifications;

    @Before
    public void startPlayer() throws Exception {
        service = Host.startPlayerService();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        Host.idle(100);
        player = Host.mediaPlayer(service);
        notifications = Host.notifications();
    }

    @After
    public void stopPlaying() {
        service.stopPlayback();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        Host.idle(50);
    }

    /**
     * Checks one track on all three fronts together: the title text, the cover resource and the
     * asset MediaPlayer was given.
     */
    private void assertTrack(int index) {
        assertEquals(TITLES[index], ((TextView) main.findViewById(R.id.textTitle)).getText().toString());
        ImageView cover = main.findViewById(R.id.imgCoverArt);
        assertEquals(ResourceIds.coverIds[index], shadowOf(cover.getDrawable()).getCreatedFromResId());
        assertEquals(Host.asset(index + ".mp3"), player.getDataSource());
    }

    private String middleAction() {
        // Action 1, the middle one, is titled after the state the press will switch to.
        return notifications.getNotification(1002).actions[1].title.toString();
    }

    @Test
    public void showsFirstTrackWithItsCoverAndDuration() {
        assertTrack(0);
        assertEquals(Host.DURATION, ((SeekBar) main.findViewById(R.id.seekBarPlayer)).getMax());
        assertEquals(main.getString(R.string.app_name), ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        assertEquals("onAdLoaded", ShadowLog.getLogsForTag("Ads").get(0).msg);
        // Just after start the cover is part way through its fade. 2500 ms later it must be fully
        // opaque.
        float fading = main.findViewById(R.id.imgCoverArt).getAlpha();
        assertTrue(fading > 0 && fading < 1);
        Host.idle(2500);
        assertEquals(1, main.findViewById(R.id.imgCoverArt).getAlpha(), 0);
    }

    @Test
    public void playAndPauseDriveThePlayerNotificationAndButtons() {
        click(R.id.btnPlay);
        assertTrue(player.isReallyPlaying());
        assertEquals("Pause", middleAction());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnPause).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.btnPlay).getVisibility());

        click(R.id.btnPause);
        assertFalse(player.isReallyPlaying());
        assertEquals("Play", middleAction());
        assertEquals(View.GONE, main.findViewById(R.id.btnPause).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnPlay).getVisibility());
    }

    @Test
    public void nextAndPrevStepWithWrapAround() {
        // Previous from track 0 wraps round to track 4, and next from 4 wraps back to 0.
        click(R.id.btnPrevious);
        assertTrack(4);
        assertEquals(TITLES[4], notifications.getNotification(1002).extras.getString(Notification.EXTRA_TITLE));
        click(R.id.btnNext);
        assertTrack(0);
        click(R.id.btnNext);
        assertTrack(1);
        click(R.id.btnPrevious);
        assertTrack(0);
    }

    @Test
    public void repeatReplaysTheTrackAtItsEndElseTheNextLoads() {
        ImageView repeat = main.findViewById(R.id.btnRepeat);
        // With repeat on, the end of the track restarts track 0 from the beginning (position under
        // 200 ms) and keeps playing. With repeat off, the next end loads track 1.
        click(R.id.btnRepeat);
        assertTrue(service.isRepeat());
        assertEquals(R.drawable.drawableBtnRepeatBtnClicked, shadowOf(repeat.getDrawable()).getCreatedFromResId());
        click(R.id.btnPlay);
        Host.idle(Host.DURATION + 100);
        assertTrack(0);
        assertTrue(player.isReallyPlaying());
        assertTrue(player.getCurrentPositionRaw() < 200);

        click(R.id.btnRepeat);
        assertFalse(service.isRepeat());
        assertEquals(R.drawable.drawableBtnRepeat, shadowOf(repeat.getDrawable()).getCreatedFromResId());
        Host.idle(Host.DURATION);
        assertTrack(1);
        assertTrue(player.isReallyPlaying());
    }

    @Test
    public void seekBarFollowsPlaybackAndADragSeeksOnRelease() throws Exception {
        SeekBar seekBar = main.findViewById(R.id.seekBarPlayer);
        click(R.id.btnPlay);
        Host.idle(500);
        // Thread.sleep moves only the wall clock, not Robolectric's clock. After one frame the
        // seek bar must still show the position read before the sleep, within 16 ms.
        int position = player.getCurrentPositionRaw();
        Thread.sleep(2100);
        Host.idle(16);
        assertEquals(position, seekBar.getProgress(), 16);

        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        // A drag's progress change alone must not seek; the player stays before 1000 ms. Only
        // onStopTrackingTouch moves it to about 1500 ms.
        drag.onProgressChanged(seekBar, 1500, true);
        assertTrue(player.getCurrentPositionRaw() < 1000);
        drag.onStopTrackingTouch(seekBar);
        Host.idle(16);
        assertEquals(1500, player.getCurrentPositionRaw(), 20);
    }

    @Test
    public void notificationShowsTheTrackAndItsActionsReachTheService() {
        click(R.id.btnPlay);
        // Playing puts the service in the foreground with notification 1002.
        assertEquals(1002, shadowOf(service).getLastForegroundNotificationId());
        Notification shown = notifications.getNotification(1002);
        assertEquals(TITLES[0], shown.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(shown.getLargeIcon());
        assertEquals("Rewind", shown.actions[0].title.toString());
        assertEquals("Foward", shown.actions[2].title.toString());

        // The saved intents are replayed through send. Action 2 moves to the next track and action
        // 0 back. The middle action pauses and then plays, and it is read afresh each time because
        // the notification is rebuilt.
        send(shadowOf(shown.actions[2].actionIntent).getSavedIntent());
        assertTrack(1);
        send(shadowOf(shown.actions[0].actionIntent).getSavedIntent());
        assertTrack(0);
        send(shadowOf(notifications.getNotification(1002).actions[1].actionIntent).getSavedIntent());
        assertFalse(player.isReallyPlaying());
        send(shadowOf(notifications.getNotification(1002).actions[1].actionIntent).getSavedIntent());
        assertTrue(player.isReallyPlaying());

        // Action_stop halts playback, removes the notification, leaves the foreground and stops
        // the service itself.
        send(new Intent("Action_stop"));
        assertFalse(player.isReallyPlaying());
        assertNull(notifications.getNotification(1002));
        assertTrue(shadowOf(service).isForegroundStopped());
        assertEquals(MonsterPlayer.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());

        // Playing again and then destroying the activity must leave no notification at all.
        click(R.id.btnPlay);
        controller.pause().stop().destroy();
        assertEquals(0, notifications.size());
    }

    @Test
    public void aListChoiceArrivingBeforeTheServiceReconnectsLoadsOnceItDoes() {
        // Recreates the activity and delivers the list's choice of track 2 before resume and
        // before any idle, so the service isn't connected yet. The choice must be kept and loaded
        // once the connection arrives.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).create().start();
        main = controller.get();
        main.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("musicListPosition", 2));
        controller.resume().visible();
        Host.idle(50);
        assertTrack(2);
    }

    @Test
    public void aNewViewModelKeepsItsProgressBeyondTheOldMax() {
        SeekBar seekBar = main.findViewById(R.id.seekBarPlayer);
        // The new progress of 4000 is above the old max of 2000 but below the new max of 6000. It
        // survives only if the max is applied before the progress, because SeekBar clamps progress
        // to its max.
        PlayerViewModel longer = new PlayerViewModel(Collections.singletonList(
                new Gson().fromJson("{\"name\":\"Longer\"}", Music.class)));
        longer.setMax(3 * Host.DURATION);
        longer.setProgress(2 * Host.DURATION);
        FragmentPlayerBinding binding = DataBindingUtil.findBinding(seekBar);
        binding.setViewModel(longer);
        binding.executePendingBindings();
        assertEquals(2 * Host.DURATION, seekBar.getProgress());
    }

    private void send(Intent intent) {
        // Calls onStartCommand the way a notification's PendingIntent would start the service,
        // with start id 2.
        service.onStartCommand(intent, 0, 2);
        Host.idle(50);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        // The first back press only warns. After 2100 ms the window has passed, so the next press
        // warns again. A press 1500 ms after that exits.
        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        Host.idle(2100);
        // Clears the earlier toast so the next check must see a new one.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        Host.idle(1500);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
