package com.fenrivan.xmassuperplayer.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;

import com.fenrivan.xmassuperplayer.Model.Music;
import com.fenrivan.xmassuperplayer.adapter.MusicRecyclerAdapter;

import java.util.List;

/**
 * Holds the play state that FragmentListBinding uses to pick the notification icon.
 */
public class NotificationViewModel extends BaseObservable {
    private List<Music> musicList;

    private MusicRecyclerAdapter playerControl;

    private final ObservableBoolean playing = new ObservableBoolean();

    public NotificationViewModel(List<Music> musics, boolean play) {
        musicList = musics;
        // The adapter is created here, and setListener only forwards a click listener to it.
        playerControl = new MusicRecyclerAdapter();
        playing.set(play);
    }

    public void setListener(MusicRecyclerAdapter.ItemClickListener listener) {
        playerControl.setItemClickListener(listener);
    }

    @Bindable
    public boolean isPlaying() {
        return playing.get();
    }

    public void setPlaying(boolean play) {
        // Field id 1 is what FragmentListBinding maps to dirty bit 0x8. If it changes, the icon
        // stops following the play state.
        playing.set(play);
        // binding id of isPlaying
        notifyPropertyChanged(1);
    }
}
