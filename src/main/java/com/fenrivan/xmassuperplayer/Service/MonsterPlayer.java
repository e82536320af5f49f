/*
 * Runs music playback as a bound and started Android service that owns one MediaPlayer, a
 * MediaSession and a foreground media notification. Notification buttons send this service intents
 * whose action strings pass through onStartCommand, handleIntent and handleAction into the
 * session's transport controls. Those land in SessionCallback, which drives the player and the
 * registered PlayerControls callback. Bound clients get the instance through LocalBinder, register
 * a callback, then load tracks and call the playback methods. The player exists only after
 * onStartCommand has run initPlayer, so the service must be started before anything is loaded.
 */
package com.fenrivan.xmassuperplayer.Service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.fenrivan.xmassuperplayer.MainActivity;
import com.fenrivan.xmassuperplayer.Model.Music;
import com.fenrivan.xmassuperplayer.R;
import com.fenrivan.xmassuperplayer.ResourceIds;
import com.fenrivan.xmassuperplayer.b.PlayerControls;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MonsterPlayer extends Service {
    private MediaSession mediaSession;
    private PlayerControls playbackCallback;
    private MediaSessionManager sessionManager;
    private Music currentMusic;

    private ScheduledExecutorService progressExecutor;
    private Runnable progressTask;
    private MediaController mediaController;
    private MediaPlayer mediaPlayer;

    /**
     * Serves as the notification id and as the request code of every PendingIntent here. As the
     * string "1002" it is also the notification channel id.
     */
    private final int notificationId = 1002;
    /**
     * Index into ResourceIds.coverIds for the notification's large icon. Only loadTrack sets it,
     * so a track must be loaded that way before any notification is shown.
     */
    private int currentIndex = -100;
    private boolean loaded = false;
    /**
     * The requested play state, set by the session callbacks. While it is true, a freshly loaded
     * track starts at once.
     */
    private boolean playing = false;
    /**
     * When set, the next play reloads currentMusic from its path instead of resuming the prepared
     * track.
     */
    private boolean needsReload = false;
    /**
     * When set, a finished track restarts instead of advancing.
     */
    private boolean repeat = false;
    /**
     * While true, showNotification takes the service out of the foreground instead of posting a
     * notification.
     */
    private boolean notificationHidden = false;
    public MonsterPlayer() {
    }

    private IBinder binder = new LocalBinder(); // Binder given to clients

    /**
     * Local-only binder: clients in the same process cast the IBinder from onBind to this class to
     * get the service object.
     */
    public class LocalBinder extends Binder {
        public MonsterPlayer getService() {
            // Return this instance so clients can call public methods
            return MonsterPlayer.this;
        }
    }

    /**
     * Posts the notification as this service's foreground one, so playback outlives the screens.
     * While hidden it leaves the foreground state instead. Needs initPlayer to have run and
     * currentMusic to be set.
     */
    private void showNotification(Notification.Action action) {
        if (notificationHidden) {
            stopForeground(true);
            return;
        }

        // The compact view shows action index 1, which is the play/pause button, because actions
        // are added in the order rewind, play/pause, forward.
        Notification.MediaStyle mediaStyle = new Notification.MediaStyle()
                .setShowActionsInCompactView(1)
                .setMediaSession(mediaSession.getSessionToken());
        // Tapping the notification body opens MainActivity. FLAG_UPDATE_CURRENT makes repeated
        // calls reuse and update one PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId,
                new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.drawable.ic_notifcation)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), ResourceIds.coverIds[currentIndex]))
                .setContentTitle(currentMusic.getName())
                .setContentText("")
                .setContentIntent(contentIntent)
                .setShowWhen(false)
                .setStyle(mediaStyle);

        Notification.Action rewindAction = createAction(android.R.drawable.ic_media_previous, "Rewind", "Action_rewind");
        builder.addAction(rewindAction);

        // Play or pause action
        builder.addAction(action);

        Notification.Action nextAction = createAction(android.R.drawable.ic_media_next, "Foward", "Action_foward");
        builder.addAction(nextAction);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification needs a channel. Creating a channel again with the same id
        // does not make a second one.
        if (Build.VERSION.SDK_INT >= 26) {
            createNotificationChannel(notificationManager);
            builder.setChannelId(String.valueOf(notificationId));
        }
        Notification notification = builder.build();
        // startForeground posts the notification and keeps the service in the foreground. Calling
        // it again with the same id replaces the shown notification.
        startForeground(notificationId, notification);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(NotificationManager mNotificationManager) {

        // The id of the channel.
        String id = String.valueOf(notificationId);
        // The user-visible name of the channel.
        CharSequence name = getString(R.string.app_name);
        // Low importance means the channel makes no sound, so each refresh of the notification
        // stays silent.
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel mChannel = new NotificationChannel(id, name, importance);
        mChannel.enableLights(true);
        // Sets the notification light color for notifications posted to this
        // channel, if the device supports this feature.
        mChannel.setLightColor(Color.WHITE);
        mChannel.enableVibration(true);
        mNotificationManager.createNotificationChannel(mChannel);
    }

    /**
     * Builds a notification button whose PendingIntent starts this service with idString as the
     * intent action. All buttons share one request code and flags 0, yet they stay distinct
     * PendingIntents because their intent actions differ.
     */
    private Notification.Action createAction(int icon, String title, String idString) {
        Intent intent = new Intent(getApplicationContext(), MonsterPlayer.class);
        intent.setAction(idString);
        PendingIntent idIntent = PendingIntent.getService(getApplicationContext(), notificationId, intent, 0);
        return new Notification.Action.Builder(icon, title, idIntent).build();
    }

    /**
     * Passes a start intent's action to handleAction. An intent without an action, such as a plain
     * start, does nothing more.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.getAction() == null) {
            return;
        }

        handleAction(intent.getAction());
    }

    /**
     * Receives the transport commands from mediaController, so notification buttons and
     * handleAction callers both end up here. Each command except stop acts only while a
     * PlayerControls callback is registered; without one, it removes the notification.
     */
    private class SessionCallback extends MediaSession.Callback {

        @Override
        public void onPause() {
            super.onPause();
            if (playbackCallback != null) {
                Log.i("MediaPlayer", "Pause");
                playing = false;
                // While paused the button offered is Play, whose intent routes back to onPlay.
                showNotification(createAction(android.R.drawable.ic_media_play, "Play", "Action_play"));
                playbackCallback.setPaused(true);
                pausePlayback();
            } else {
                cancelNotification();
            }
        }

        @Override
        public void onFastForward() {
            super.onFastForward();
            if (playbackCallback != null) {
                // The callback picks the next track, then the notification is rebuilt for the
                // unchanged playing flag.
                playbackCallback.next();
                updatePlayPauseNotification();
                Log.i("MediaPlayer", "Forwards");
            } else {
                cancelNotification();
            }
        }

        @Override
        public void onPlay() {
            super.onPlay();
            Log.i("MediaPlayer", "Play");
            if (playbackCallback != null) {
                // playing is set first, so loadTrackFromPath below starts the reloaded track by
                // itself.
                playing = true;
                showNotification(createAction(android.R.drawable.ic_media_pause, "Pause", "Action_pause"));
                playbackCallback.setPaused(false);
                if(needsReload){
                    loadTrackFromPath(currentMusic);
                    needsReload = false;
                }else{
                    startPlayback();
                }
            } else {
                cancelNotification();
            }
        }

        @Override
        public void onStop() {
            super.onStop();
            // The player is paused and the notification dropped before stopService ends the
            // started state. A service that is still bound keeps running until its clients unbind.
            stopPlayback();
            Intent intent = new Intent(getApplicationContext(), MonsterPlayer.class);
            stopService(intent);
        }

        @Override
        public void onRewind() {
            super.onRewind();
            if (playbackCallback != null) {
                playbackCallback.previous();
                updatePlayPauseNotification();
                Log.i("MediaPlayer", "Rewind");
            } else {
                cancelNotification();
            }
        }
    }

    /**
     * shutdownNow cancels the repeating task. Both fields are cleared because a shut-down executor
     * accepts no new tasks, so the next startProgressUpdates must build a fresh one.
     */
    private void stopProgressUpdates(boolean interrupt) {
        if (progressExecutor != null) {
            progressExecutor.shutdownNow();
            progressExecutor = null;
            progressTask = null;
        }
    }

    @Override
    public void onDestroy() {
        stopPlayback();
        // initPlayer creates mediaSession together with mediaPlayer, so a non-null player means
        // both need releasing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaSession.release();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The first start creates the player and session. loadTrack and the session callbacks
        // depend on them.
        if (mediaPlayer == null)
            initPlayer();

        // sessionManager is assigned in initPlayer, so once the player exists the action of a
        // notification button gets handled.
        if (sessionManager != null)
            handleIntent(intent);
        // If the process is killed, the system does not recreate the service unless a new start
        // intent arrives.
        return START_NOT_STICKY;
    }

    /**
     * mediaController uses the same session token as mediaSession, so handleAction's transport
     * calls reach SessionCallback.
     */
    private void initPlayer() {
        Log.i("MonsterPlayer", "init");
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new CompletionListener());
        sessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
        mediaSession = new MediaSession(getApplicationContext(), "MonsterPlayer session");
        mediaController = new MediaController(getApplicationContext(), mediaSession.getSessionToken());
        mediaSession.setCallback(new SessionCallback());
    }

    /**
     * Uses one background thread that calls reportProgress at once and then every 1000 ms. The
     * progressTask check stops a second call from scheduling a duplicate task.
     */
    private void startProgressUpdates() {
        if (progressExecutor == null) {
            progressExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        if (progressTask == null) {
            progressTask = new Runnable() {
                @Override
                public void run() {
                    reportProgress();
                }
            };
            progressExecutor.scheduleAtFixedRate(progressTask, 0, 1000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Runs on the executor thread, not the main thread. It sends the position in milliseconds only
     * while the player is actually playing.
     */
    private void reportProgress() {
        if(mediaPlayer != null && mediaPlayer.isPlaying()){
            int progress = mediaPlayer.getCurrentPosition();
            if (playbackCallback != null) {
                playbackCallback.setProgress(progress);
            }
        }
    }

    /**
     * Runs when a track ends. With repeat on, start() on a completed MediaPlayer replays the same
     * track from its beginning and the callback's showAd is called; otherwise the callback
     * advances. Any exception is printed and dropped.
     */
    private class CompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            try {
                stopProgressUpdates(true);

                if (repeat) {
                    startPlayback();
                    playbackCallback.showAd();
                } else {
                    playbackCallback.next();
                }
                // After either branch, playback continues, so the button offered is Pause.
                Notification.Action pauseAction = createAction(android.R.drawable.ic_media_pause, "Pause", "Action_pause");
                showNotification(pauseAction);
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Removes the foreground notification, pauses the player and ends progress reports. An
     * exception from pause, such as one raised in a state where pausing is not allowed, is
     * ignored. The player is kept, so playback can resume later.
     */
    public void stopPlayback() {
        stopForeground(true);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(notificationId);
        try {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        } catch (Exception ex) {

        }
        stopProgressUpdates(true);
    }

    /**
     * The position is in milliseconds. The service must have been started so that mediaPlayer
     * exists.
     */
    public void seekTo(int ms) {
        mediaPlayer.seekTo(ms);
    }

    /**
     * A null argument is ignored, so any earlier callback stays registered.
     */
    public void setPlaybackCallback(PlayerControls playbackCallback) {
        if (playbackCallback != null) {
            this.playbackCallback = playbackCallback;
        }
    }

    /**
     * Matches the action strings from createAction case-insensitively and turns each into the
     * matching transport control. Unknown strings do nothing.
     */
    public void handleAction(String ACTION) {
        if (ACTION.equalsIgnoreCase("Action_play")) {
            mediaController.getTransportControls().play();
        } else if (ACTION.equalsIgnoreCase("Action_pause")) {
            mediaController.getTransportControls().pause();
        } else if (ACTION.equalsIgnoreCase("Action_foward")) {
            mediaController.getTransportControls().fastForward();
        } else if (ACTION.equalsIgnoreCase("Action_rewind")) {
            mediaController.getTransportControls().rewind();
        } else if (ACTION.equalsIgnoreCase("Action_stop")) {
            mediaController.getTransportControls().stop();
        }
    }

    /**
     * Only stores the flag. It takes effect the next time a notification is shown.
     */
    public void setNotificationHidden(boolean hidden){
        notificationHidden = hidden;
    }

    /**
     * Applies the flag at once. Hiding removes the notification through stopForeground; showing
     * posts it again for the current play state.
     */
    public void setNotificationHiddenAndUpdate(boolean hidden){
        notificationHidden = hidden;
        updatePlayPauseNotification();
    }

    /**
     * Loads the bundled asset named after the index, so index 3 opens "3.mp3", and records the
     * index and music for the notification. Returns false if the asset is missing or the player
     * cannot prepare it.
     */
    public boolean loadTrack(int index, Music music) {
        currentMusic = music;
        currentIndex = index;

        try {
            AssetManager assets = getAssets();
            String path = index + ".mp3";
            AssetFileDescriptor descriptor = assets.openFd(path);
            // reset returns the player to the Idle state, which setDataSource requires whatever
            // state the last track left it in.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            // prepare is synchronous, so the duration is known right away and sent to the callback
            // as its maximum.
            mediaPlayer.prepare();
            if (playbackCallback != null)
                playbackCallback.setMax(mediaPlayer.getDuration());

            // A track loaded while playing starts at once. Otherwise progress is reset to 0 and
            // the track waits for play.
            if (playing) {
                startPlayback();
            }else{
                if (playbackCallback != null)
                    playbackCallback.setProgress(0);
            }
            loaded = false;
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Same steps as loadTrack but reads from the music's own path. It leaves currentIndex
     * unchanged, so the notification keeps the cover of the last track loaded by index.
     */
    public boolean loadTrackFromPath(Music music){
        currentMusic = music;

        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(music.getMusicPath());
            mediaPlayer.prepare();

            playbackCallback.setMax(mediaPlayer.getDuration());

            if (playing) {
                startPlayback();
            }else{
                if (playbackCallback != null)
                    playbackCallback.setProgress(0);
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Requires a prepared player, and also starts the one-second progress reports.
     */
    public void startPlayback() {
        mediaPlayer.start();
        startProgressUpdates();
    }

    /**
     * Progress reports stop along with the audio, so the callback's position stays at the pause
     * point.
     */
    public void pausePlayback() {
        mediaPlayer.pause();
        stopProgressUpdates(true);
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void updatePlayPauseNotification() {
        // The button offers the opposite of the current state: while playing it is Pause with
        // "Action_pause", otherwise Play.
        String actionString = playing ? "Action_pause" : "Action_play";
        String actionTitle = playing ? "Pause" : "Play";
        int actionImage = playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play;
        Notification.Action action = createAction(actionImage, actionTitle, actionString);
        showNotification(action);
    }

    public boolean isRepeat() {
        return this.repeat;
    }

    /**
     * Removes the notification and the foreground state without touching the player.
     */
    public void cancelNotification() {
        stopForeground(true);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(notificationId);
    }

}
