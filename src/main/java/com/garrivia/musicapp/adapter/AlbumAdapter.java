/*
 * Binds a list of media records to rows that each show a title and a count formatted by the
 * num_of_songs string, using the playlist row layout. The count comes from songCount, which
 * subclasses override for their record type. When a listener is given, each row reports taps by
 * its adapter position.
 */
package com.garrivia.musicapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrivia.musicapp.model.MediaRecord;
import com.garrivia.musicapp.model.Song;
import com.garrivia.musicapp.ui.SelectionListener;
import com.musicplayer.garrivia.mp3.R;

import java.util.List;

/** Album rows: the name and the number of songs. Taps are picked up by the list's touch listener. */
public class AlbumAdapter<T extends MediaRecord> extends RecyclerView.Adapter<AlbumAdapter.RowHolder> {

    private final Context context;
    private final List<T> items;
    /**
     * May be null; then rows get no click listener.
     */
    private final SelectionListener listener;

    public AlbumAdapter(Context context, List<T> items, SelectionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /** The number of songs on an album row. */
    protected int songCount(T item) {
        // The default casts to Song, so an adapter over any other record type must override this,
        // as ArtistAdapter does.
        return ((Song) item).getSongCount();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlists_vertical, parent, false));
    }

    @Override
    public void onBindViewHolder(final RowHolder holder, int position) {
        T item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.count.setText(context.getString(R.string.num_of_songs, songCount(item)));
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time rather than captured at bind time, so a row
                    // that has moved since binding still reports where it is now.
                    listener.onPositionSelected(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView count;

        RowHolder(View view) {
            super(view);
            title = view.findViewById(R.id.playlist_title);
            count = view.findViewById(R.id.num_of_song);
        }
    }
}
