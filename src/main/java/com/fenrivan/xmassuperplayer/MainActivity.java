/*
 * Main player screen. It decodes the track list from an asset, builds a PlayerViewModel over it
 * and binds to the MonsterPlayer service, which reports back through playerListener. Track changes
 * update the view model first, and its index and current track are then passed to
 * player.loadTrack. While the seek bar is dragged, service progress is ignored, and the drag ends
 * in one seek. The backup flag from App is sent to the service as notification hiding on connect,
 * on resume and after a list pick.
 */
package com.fenrivan.xmassuperplayer;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.fenrivan.xmassuperplayer.Model.Music;
import com.fenrivan.xmassuperplayer.Service.MonsterPlayer;
import com.fenrivan.xmassuperplayer.b.PlayerControls;
import com.fenrivan.xmassuperplayer.d.PlayerViewModel;
import com.fenrivan.xmassuperplayer.databinding.FragmentPlayerBinding;
import com.fenrivan.xmassuperplayer.util.AssetReader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MainActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to the pick made in MusicListActivity.
     */
    private static int REQUEST_MUSIC_LIST = 10001;
    private Toolbar toolbar;
    private FragmentPlayerBinding binding;
    /**
     * Null until onServiceConnected, and null again after onServiceDisconnected.
     */
    private MonsterPlayer player;
    private PlayerViewModel playlistController;
    /**
     * True while the user drags the seek bar; setProgress drops progress reports until then so the
     * thumb stays under the finger.
     */
    private boolean seeking = false;
    private JSONArray musicJson;

    private int adsInt = 0;
    private AdView adView;
    private boolean backupEnabled = false;
    private List<Music> musicList;
    private ServiceConnection serviceConnection;
    /**
     * Set by a first back press and cleared 2000 ms later; a second press inside that window
     * exits.
     */
    private boolean exitPending = false;

    /**
     * Given both to the layout binding and to the service as its playback callback, so it handles
     * button actions and playback reports alike.
     */
    private PlayerControls playerListener = new PlayerControls() {

        @Override
        public void previous() {
            // The view model moves first, and loadTrack then takes the new index and track from
            // it.
            playlistController.previous();
            player.loadTrack(playlistController.getIndex(), playlistController.getCurrentMusic());
            player.updatePlayPauseNotification();
            adView.setVisibility(View.VISIBLE);
        }

        @Override
        public void setProgress(int progress) {
            if (!seeking) {
                playlistController.setProgress(progress);
            }
        }

        @Override
        public void setPaused(boolean paused) {
            // true shows btnPlay in place of btnPause; false reverses that.
            if (paused) {
                showPlayButton();
            } else {
                showPauseButton();
            }
        }

        @Override
        public void play() {
            // play and pause only send action strings to the service; the buttons change in
            // setPaused.
            player.handleAction("Action_play");
        }

        @Override
        public void setMax(int max) {
            playlistController.setMax(max);
        }

        @Override
        public void next() {
            playlistController.next();
            player.loadTrack(playlistController.getIndex(), playlistController.getCurrentMusic());
            player.updatePlayPauseNotification();
            adView.setVisibility(View.VISIBLE);
        }

        @Override
        public void pause() {
            player.handleAction("Action_pause");
        }

        @Override
        public void toggleRepeat() {
            // Toggles repeat in the service and in the view model, which picks the button's
            // drawable.
            boolean repeat = !player.isRepeat();
            playlistController.setRepeat(repeat);
            player.setRepeat(repeat);
        }

        @Override
        public void showMusicList() {
            openMusicList();
        }

        @Override
        public void showAd() {
            adView.setVisibility(View.VISIBLE);
        }
    };

    private void bindPlayerService() {
        Intent intent = new Intent(this, MonsterPlayer.class);
        // Started as well as bound, so the service keeps running after unbindService in onDestroy
        // until it stops.
        startService(intent);

        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                MonsterPlayer.LocalBinder binder = (MonsterPlayer.LocalBinder) service;
                player = binder.getService();
                player.setPlaybackCallback(playerListener);
                // Reads playlistController, which onCreate builds before it calls
                // bindPlayerService.
                player.loadTrack(playlistController.getIndex(), playlistController.getCurrentMusic());

                backupEnabled = app.isBackupFlag();
                // Applies the stored backup flag to the service on each connection.
                player.setNotificationHidden(backupEnabled);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                player = null;
            }
        };
        // BIND_AUTO_CREATE creates the service for this binding if it is not already running.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }


    private void setupToolbar() {
        toolbar = binding.toolbar;
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.app_name));
    }

    // music.txt holds a Base64-encoded JSON array of tracks
    private void loadMusicJson() {
        try {
            // Failures are only printed and leave musicJson as it was; onCreate reads it straight
            // after this call.
            String musicString = AssetReader.readAssetText(this, "music.txt");
            byte[] data = Base64.decode(musicString, Base64.DEFAULT);
            String text = new String(data, "UTF-8");
            musicJson = new JSONArray(text);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void showPlayButton() {
        binding.btnPlay.setVisibility(View.VISIBLE);
        // GONE frees btnPause's space, while showPauseButton uses INVISIBLE so btnPlay keeps its
        // slot.
        binding.btnPause.setVisibility(View.GONE);
    }

    private void showPauseButton() {
        binding.btnPlay.setVisibility(View.INVISIBLE);
        binding.btnPause.setVisibility(View.VISIBLE);
    }

    private void openMusicList() {
        Intent intent = new Intent(this, MusicListActivity.class);
        // The cast holds because Gson fills a List type with an ArrayList.
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) musicList);
        startActivityForResult(intent, REQUEST_MUSIC_LIST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MUSIC_LIST) {
            if (resultCode == RESULT_OK) {
                // Position returned by the list screen, from either its list view or its item
                // listener.
                int result = data.getExtras().getInt("musicListPosition");
                playlistController.setIndex(result);
                // A recreated screen may not be connected yet; onServiceConnected then loads it.
                if (player != null) {
                    player.loadTrack(playlistController.getIndex(), playlistController.getCurrentMusic());

                    backupEnabled = app.isBackupFlag();
                    // The flag may have changed on the list screen, so it is reread and sent
                    // before the notification refresh.
                    player.setNotificationHiddenAndUpdate(backupEnabled);
                    player.updatePlayPauseNotification();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (exitPending) {
            super.onBackPressed();
            return;
        }
        exitPending = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The Handler uses the main looper; after 2000 ms a back press warns again instead of
        // exiting.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                exitPending = false;
            }
        }, 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupToolbar, which reads its toolbar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setupToolbar();
        loadMusicJson();

        c_2 adRequest = new c_2.a()
                .b("B3EEABB8EE11C2BE770B684D95219ECB")
                .b("83DD62551737890142E6F3A6181A60F9")
                .a();
        adsInt = app.loadLoginState();

        adView = binding.adView;
        adView.a(adRequest);
        adView.setAdListener(new a_2() {
            @Override
            public void a() {
                Log.i("Ads", "onAdLoaded");
            }

            @Override
            public void a(int errorCode) {
                Log.i("Ads", "onAdFailedToLoad");
            }

            @Override
            public void b() {
                Log.i("Ads", "onAdOpened");
            }

            @Override
            public void c() {
                Log.i("Ads", "onAdLeftApplication");
            }

            @Override
            public void d() {
                Log.i("Ads", "onAdClosed");
                // Hidden when the log reports onAdClosed. previous, next and showAd show it
                // again.
                adView.setVisibility(View.INVISIBLE);
            }
        });

        Gson gson = new Gson();
        // TypeToken keeps the generic List<Music> type, which a class literal would lose to
        // erasure.
        musicList = gson.fromJson(musicJson.toString(), new TypeToken<List<Music>>() {
        }.getType());
        playlistController = new PlayerViewModel(musicList);

        binding.setViewModel(playlistController);
        binding.setPlayerControl(playerListener);

        binding.seekBarPlayer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Last position the user dragged to. Progress set by code arrives with fromUser false
            // and leaves it alone. Starts at 0.
            int seekPosition = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser)
                    seekPosition = progress;

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                // Seeks once on release rather than on each progress change.
                player.seekTo(seekPosition);
            }
        });

        bindPlayerService();
    }

    @Override
    protected void onDestroy() {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Cancels the notifications this app posted before the screen goes away.
        notificationManager.cancelAll();

        super.onDestroy();
        // The binding made in onCreate stands until unbound, whether or not it is connected.
        if (serviceConnection != null) {

            unbindService(serviceConnection);
        }
    }

    @Override
    protected void onResume() {
        // Skipped before the first connection, when onServiceConnected applies the flag instead;
        // otherwise it picks up a change made on the list screen.
        if (player != null) {
            backupEnabled = app.isBackupFlag();
            player.setNotificationHiddenAndUpdate(backupEnabled);

        }
        super.onResume();
    }

}
