/*
 * Supplies list rows to an AdapterView, one for each Music item. Each row is a data-binding layout
 * whose variable receives a MusicItemViewModel holding the item's cover, a cycling accent color
 * and the music. The caller supplies the layout and variable ids.
 */
package com.fenrivan.xmassuperplayer.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrivan.xmassuperplayer.Model.Music;
import com.fenrivan.xmassuperplayer.ResourceIds;
import com.fenrivan.xmassuperplayer.d.MusicItemViewModel;

import java.util.List;

public class MusicAdapter<T> extends BaseAdapter {

    private List<Music> musics;

    private Context context;
    private int layoutId;
    private int variableId;

    public MusicAdapter(Context context, List<Music> musics, int layoutId, int variableId) {
        this.context = context;
        this.musics = musics;
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    @Override
    public int getCount() {
        return musics.size();
    }

    @Override
    public Object getItem(int i) {
        return musics.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding;
        // A recycled row already carries its binding, so only new rows are inflated.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        Music music = musics.get(position);
        // Colors repeat every colorIds.length rows, so with four colors position 5 gets index 1.
        // Covers do not cycle, so the position must be below coverIds.length.
        int colorIndex = position % ResourceIds.colorIds.length;
        MusicItemViewModel vm = new MusicItemViewModel(ResourceIds.coverIds[position], ResourceIds.colorIds[colorIndex], music);
        binding.setVariable(variableId, vm);
        return binding.getRoot();
    }
}
