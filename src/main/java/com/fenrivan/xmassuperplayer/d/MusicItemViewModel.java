/*
 * Carries one list row's icon resource, background resource and track, and supplies the two static
 * binding adapters that ItemMusicBinding calls with those values.
 */
package com.fenrivan.xmassuperplayer.d;

import android.databinding.BindingAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.b.a.c_2;
import com.fenrivan.xmassuperplayer.Model.Music;

/**
 * Per-row values for ItemMusicBinding. That binding passes imageResource and backgroundResource to
 * the two adapters below.
 */
public class MusicItemViewModel {

    private int imageResource;
    private int backgroundResource;
    private Music music;

    public MusicItemViewModel(int imageResource, int backgroundResource, Music music) {
        this.music = music;
        this.imageResource = imageResource;
        this.backgroundResource = backgroundResource;
    }

    @BindingAdapter("imageResource")
    public static void setImageResource(ImageView imageView, int resource) {
        c_2.a(imageView).a(resource).a(imageView);
    }

    @BindingAdapter("backgroundResource")
    public static void setBackgroundResource(LinearLayout linearLayout, int backResource) {
        // A resource id of 0 removes the row's background, which is what a null view model binds
        // to.
        linearLayout.setBackgroundResource(backResource);
    }

    /**
     * Read from the Music object on each call, so a null music fails only when the row binds, not
     * at construction.
     */
    public String getName() {
        return music.getName();
    }

    public int getImageResource() {
        return imageResource;
    }

    public int getBackgroundResource() {
        return backgroundResource;
    }
}
