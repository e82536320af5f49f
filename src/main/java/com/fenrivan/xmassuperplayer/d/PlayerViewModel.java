/*
 * Tracks a position in a fixed playlist of Music objects and exposes the current track's title,
 * cover, progress, max and a repeat flag as bindable properties. Setters and track moves raise
 * numeric property ids that FragmentPlayerBinding turns into dirty bits, and loadCoverWithFade is
 * the adapter it calls to show the cover.
 */
package com.fenrivan.xmassuperplayer.d;

import android.animation.ObjectAnimator;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;
import android.widget.ImageView;

import com.b.a.b_2;
import com.b.a.c_2;
import com.b.a.g.b.e;
import com.fenrivan.xmassuperplayer.Model.Music;
import com.fenrivan.xmassuperplayer.R;
import com.fenrivan.xmassuperplayer.ResourceIds;

import java.util.List;

public class PlayerViewModel extends BaseObservable {

    private List<Music> playlist;

    private final ObservableInt index = new ObservableInt();
    private final ObservableInt progress = new ObservableInt();
    private final ObservableInt max = new ObservableInt();
    private final ObservableField<Music> currentMusic = new ObservableField<>();
    private final ObservableBoolean repeat = new ObservableBoolean();
    private int coverResource;

    public PlayerViewModel(List<Music> musics) {
        this.index.set(0);
        this.playlist = musics;
        // The list must be non-empty, since track 0 is read here, and ResourceIds.coverIds must
        // have an entry for every index the playlist can reach.
        this.currentMusic.set(playlist.get(index.get()));
        this.repeat.set(false);
        this.coverResource = ResourceIds.coverIds[getIndex()];
    }

    @Bindable
    public String getTitle() {
        return currentMusic.get().getName();
    }

    @Bindable
    public int getProgress() {
        // Progress and max live on the Music object, so each track keeps its own values, and
        // switching track makes these getters return the new track's numbers.
        return currentMusic.get().getMusicCurrentPostion();
    }

    public void setProgress(int pos) {
        currentMusic.get().setMusicCurrentPostion(pos);
        notifyPropertyChanged(R.id.seekBarPlayer);
        // binding id of getProgress
        notifyPropertyChanged(7);
    }

    public void setMax(int totalTime) {
        currentMusic.get().setMusicMax(totalTime);
        // binding id of getMax
        notifyPropertyChanged(8);
    }

    @Bindable
    public boolean isRepeat() {
        return repeat.get();
    }

    public void setRepeat(boolean repeat) {
        this.repeat.set(repeat);
        // binding id of isRepeat
        notifyPropertyChanged(2);
    }

    @Bindable
    public int getMax() {
        return currentMusic.get().getMusicMax();
    }

    @Bindable
    public int getCoverResource() {
        return coverResource;
    }

    public Music getCurrentMusic() {
        // Reads the playlist at the index, which holds the same element that currentMusic was last
        // set to.
        return playlist.get(index.get());
    }

    /**
     * No bounds check is made, so pos must be a valid playlist index. Ids 10 and 4 reach
     * FragmentPlayerBinding as its title and cover bits.
     */
    public void setIndex(int pos) {
        this.index.set(pos);
        currentMusic.set(playlist.get(index.get()));
        this.coverResource = ResourceIds.coverIds[getIndex()];
        // binding ids of getTitle and getCoverResource
        notifyPropertyChanged(10);
        notifyPropertyChanged(4);
    }

    public void next() {
        int newIndex = index.get() + 1;
        // Wraps past the end: with 3 tracks, index 2 becomes 3, which is not below the size, so it
        // resets to 0.
        if (playlist.size() <= newIndex) newIndex = 0;
        index.set(newIndex);
        currentMusic.set(playlist.get(index.get()));
        this.coverResource = ResourceIds.coverIds[getIndex()];
        notifyPropertyChanged(10);
        notifyPropertyChanged(4);
    }

    public void previous() {
        int newIndex = index.get() - 1;
        // Wraps before the start: with 3 tracks, index 0 becomes -1 and resets to 2.
        if (newIndex < 0) newIndex = playlist.size() - 1;
        index.set(newIndex);
        currentMusic.set(playlist.get(index.get()));
        this.coverResource = ResourceIds.coverIds[getIndex()];
        notifyPropertyChanged(10);
        notifyPropertyChanged(4);
    }

    public int getIndex() {
        return index.get();
    }

    @BindingAdapter("imageBgResource")
    public static void loadCoverWithFade(ImageView imageView, int resource) {
        // The callback starts the view fully transparent and raises alpha to 1 over 2500 ms, so
        // each cover change fades in.
        e.a fade = new e.a() {
            @Override
            public void a(View view) {
                view.setAlpha(0f);
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "alpha",
                        0.0f, 1.0f);
                animatorX.setDuration(2500);
                animatorX.start();
            }
        };
        c_2.a(imageView).a(resource)
                .a(b_2.a(fade))
                .a(imageView);
    }
}
