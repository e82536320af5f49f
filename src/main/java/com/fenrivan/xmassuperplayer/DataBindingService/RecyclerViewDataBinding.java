/*
 * Data-binding adapter for a RecyclerView whose layout sets both app:adapterx and app:data; it
 * installs the adapter and hands it the music list.
 */
package com.fenrivan.xmassuperplayer.DataBindingService;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import com.fenrivan.xmassuperplayer.Model.Music;
import com.fenrivan.xmassuperplayer.adapter.MusicRecyclerAdapter;

import java.util.List;

public class RecyclerViewDataBinding {

    /**
     * Because this is an instance method, generated bindings reach it through a
     * DataBindingComponent. Both attributes are required, and the adapter is set again on every
     * rebind.
     */
    @BindingAdapter({"app:adapterx", "app:data"})
    public void bind(RecyclerView view, MusicRecyclerAdapter adapter, List<Music> data) {
        view.setAdapter(adapter);
        adapter.setMusicList(data);
    }
}
