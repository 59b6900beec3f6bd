package com.garrivia.musicapp;

import com.garrivia.musicapp.model.SortableTrack;

import java.util.LinkedHashMap;
import java.util.Map;

/** The library's tracks known to the app, kept in step when a track is deleted or renamed. */
public class PlaylistStore {

    private static final PlaylistStore INSTANCE = new PlaylistStore();
    private final Map<Long, SortableTrack> tracks = new LinkedHashMap<>();

    public static PlaylistStore getInstance() {
        return INSTANCE;
    }

    public synchronized void removeTrack(SortableTrack track) {
        tracks.remove(track.getMediaId());
    }

    public synchronized void updateTrack(SortableTrack track) {
        tracks.put(track.getMediaId(), track);
    }
}
