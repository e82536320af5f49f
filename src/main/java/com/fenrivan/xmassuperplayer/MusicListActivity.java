/*
 * Track list screen that MainActivity opens for a result. It reads the tracks from the data extra,
 * shows them in a list view through MusicAdapter and hands the same list object to a
 * NotificationViewModel. A pick made through either the list view or the view model's item
 * listener returns its position as musicListPosition with RESULT_OK, then finishes. The action
 * listener flips the backup flag and stores it through App.
 */
package com.fenrivan.xmassuperplayer;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.fenrivan.xmassuperplayer.Model.Music;
import com.fenrivan.xmassuperplayer.adapter.MusicAdapter;
import com.fenrivan.xmassuperplayer.adapter.MusicRecyclerAdapter;
import com.fenrivan.xmassuperplayer.b.ActionListener;
import com.fenrivan.xmassuperplayer.d.NotificationViewModel;
import com.fenrivan.xmassuperplayer.databinding.FragmentListBinding;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;

import java.util.List;

public class MusicListActivity extends BaseActivity {
    private List<Music> musicList;
    private NotificationViewModel notificationViewModel;
    private AdView adView;
    /**
     * Flips the backup flag in the field, in the view model and in App's stored preference
     * together.
     */
    private ActionListener notificationToggle = new ActionListener() {
        @Override
        public void onAction() {
            // Toggles from the field, which onCreate loads from App, so the first tap inverts the
            // stored value.
            if (backupEnabled) {
                backupEnabled = false;
                notificationViewModel.setNotificationHidden(false);
                app.setBackupFlag(false);
            } else {
                backupEnabled = true;
                notificationViewModel.setNotificationHidden(true);
                app.setBackupFlag(true);

                // Turning the flag on clears notifications at once, except the player's foreground
                // one. That one, and turning the flag off, rely on MainActivity reapplying the flag
                // in onResume or onActivityResult.
                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
            }

        }
    };
    /**
     * Declared after notificationToggle, but only read when a callback runs, by which time it is
     * initialised.
     */
    private boolean backupEnabled = false;

    // Handled like a back press
    @Override
    public boolean onSupportNavigateUp() {
        // Leaving without a pick keeps the default RESULT_CANCELED, so MainActivity keeps its
        // current track.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_music_list);

        c_2 adRequest = new c_2.a().a();
        adView = binding.adView;
        adView.a(adRequest);
        // These ad callbacks only log, whereas MainActivity hides its ad view on close.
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
            }
        });

        Toolbar toolbar = binding.toolbar;
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.music_list));
        // Shows the up arrow, and a tap on it reaches onSupportNavigateUp.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable arrow = getResources().getDrawable(R.drawable.baseline_arrow_back_white_36);
        getSupportActionBar().setHomeAsUpIndicator(arrow);

        // Read before the view model is built, because the view model takes it as its starting
        // state.
        backupEnabled = app.isBackupFlag();

        // List from MainActivity's data extra; if the screen is started without extras, getExtras
        // returns null and this line throws.
        musicList = getIntent().getExtras().getParcelableArrayList("data");

        notificationViewModel = new NotificationViewModel(musicList, backupEnabled);
        // Same result as a row tap in the list view, for picks made through the view model.
        notificationViewModel.setListener(new MusicRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("musicListPosition", position);
                // setResult comes before finish so that MainActivity's onActivityResult receives
                // the position.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // The adapter gets the same list object as the view model.
        binding.setAdapter(new MusicAdapter(this, musicList, R.layout.item_music, 12));
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("musicListPosition", position);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        binding.setNotificationViewModel(notificationViewModel);
        binding.setActionListener(notificationToggle);
    }

}
