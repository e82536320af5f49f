package com.fenrivan.xmassuperplayer.d;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;

import com.fenrivan.xmassuperplayer.Model.Music;
import com.fenrivan.xmassuperplayer.adapter.MusicRecyclerAdapter;

import java.util.List;

/**
 * Holds the flag that FragmentListBinding uses to pick the notification icon.
 */
public class NotificationViewModel extends BaseObservable {
    private List<Music> musicList;

    private MusicRecyclerAdapter recyclerAdapter;

    private final ObservableBoolean notificationHidden = new ObservableBoolean();

    public NotificationViewModel(List<Music> musics, boolean hidden) {
        musicList = musics;
        // The adapter is created here, and setListener only forwards a click listener to it.
        recyclerAdapter = new MusicRecyclerAdapter();
        notificationHidden.set(hidden);
    }

    public void setListener(MusicRecyclerAdapter.ItemClickListener listener) {
        recyclerAdapter.setItemClickListener(listener);
    }

    @Bindable
    public boolean isNotificationHidden() {
        return notificationHidden.get();
    }

    public void setNotificationHidden(boolean hidden) {
        // Field id 1 is what FragmentListBinding maps to dirty bit 0x8. If it changes, the icon
        // stops following the flag.
        notificationHidden.set(hidden);
        // binding id of isNotificationHidden
        notifyPropertyChanged(1);
    }
}
