/*
 * Feeds a RecyclerView with rows of the item_music layout. Each row is bound through data binding
 * to a MusicItemViewModel built from its Music, its cover and a cycling accent color. A holder
 * gets its binding on creation, again on attach if it has none, and unbinds on detach.
 * setMusicList fills the rows, and a click on a row reports its position to the registered
 * ItemClickListener.
 */
package com.fenrivan.xmassuperplayer.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenrivan.xmassuperplayer.Model.Music;
import com.fenrivan.xmassuperplayer.R;
import com.fenrivan.xmassuperplayer.ResourceIds;
import com.fenrivan.xmassuperplayer.d.MusicItemViewModel;
import com.fenrivan.xmassuperplayer.databinding.ItemMusicBinding;

import java.util.ArrayList;
import java.util.List;

public class MusicRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * The adapter's own list: setMusicList copies items into it rather than keeping the caller's
     * list.
     */
    private List<Music> musics = new ArrayList<>();
    private ItemClickListener itemClickListener;

    static class MusicViewHolder extends RecyclerView.ViewHolder {
        ItemMusicBinding binding;

        MusicViewHolder(View itemView) {
            super(itemView);
            ensureBound();
        }

        void bindSong(MusicItemViewModel viewModel) {
            if (binding != null)
                binding.setMusicItemViewModel(viewModel);
        }

        /**
         * Binds only when no binding exists yet, so repeated calls from the constructor and on
         * attach do no harm.
         */
        void ensureBound() {
            if (binding == null) {
                binding = DataBindingUtil.bind(this.itemView);
            }
        }

        void releaseBinding() {
            if (binding != null) {
                binding.unbind();
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return musics.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MusicViewHolder) holder, position);
    }

    /**
     * Runs the base attach step, then makes sure the holder has a binding before it is shown.
     */
    public void attachViewHolder(MusicViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.ensureBound();
    }

    /**
     * The color index cycles, so position 6 with four colors gives index 2. The cover index uses
     * the position directly, so it must be below coverIds.length. The click listener captures this
     * position when the row is bound, and setItemClickListener must be called before any click.
     */
    public void bindItem(MusicViewHolder holder, final int position) {
        Music music = musics.get(position);
        int colorIndex = position % ResourceIds.colorIds.length;
        MusicItemViewModel vm = new MusicItemViewModel(ResourceIds.coverIds[position], ResourceIds.colorIds[colorIndex], music);
        holder.bindSong(vm);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Null or empty input clears the rows, while a non-empty list is added after the items already
     * held. In both cases every row is redrawn.
     */
    public void setMusicList(List<Music> musics) {
        if (musics == null || musics.isEmpty()) {
            this.musics.clear();
        } else {
            this.musics.addAll(musics);
        }
        notifyDataSetChanged();
    }

    public void detachViewHolder(MusicViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.releaseBinding();
    }

    public MusicViewHolder inflateViewHolder(ViewGroup container, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // A new FrameLayout stands in as the parent so the inflated root gets layout params
        // without being attached; the RecyclerView attaches the view itself.
        View itemView = inflater.inflate(R.layout.item_music, new FrameLayout(container.getContext()), false);
        return new MusicViewHolder(itemView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        attachViewHolder((MusicViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        detachViewHolder((MusicViewHolder) holder);
    }
}
