/*
 * Reuses the album row binding for Bookmark artist records, reading each row's count straight from
 * the Bookmark instead of the parent's Song cast.
 */
package com.garrivia.musicapp.adapter;

import android.content.Context;

import com.garrivia.musicapp.model.Bookmark;
import com.garrivia.musicapp.ui.SelectionListener;

import java.util.List;

/** Artist rows: the name and the number of songs. */
public class ArtistAdapter extends AlbumAdapter<Bookmark> {

    public ArtistAdapter(Context context, List<Bookmark> artists, SelectionListener listener) {
        super(context, artists, listener);
    }

    @Override
    protected int songCount(Bookmark artist) {
        return artist.getSongCount();
    }
}
