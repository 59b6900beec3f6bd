/*
 * Reads songs, albums, artists and playlists from the Android media store into model objects, and
 * edits playlists there. Song queries go through queryTracks, which turns cursor rows into
 * SortableTrack objects by fixed column position. The history and favourites lists instead come
 * from comma-ended id strings in the shared preferences, resolved one id at a time. The queue
 * methods change PlayQueue's static queue, current index and shuffle order in place, and each
 * adjusts the index and shuffle order along with the list so the three stay consistent;
 * restoreQueue rebuilds that state from stored preference keys.
 */
package com.garrivia.musicapp.dialog;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.garrivia.musicapp.model.Bookmark;
import com.garrivia.musicapp.model.Episode;
import com.garrivia.musicapp.model.Song;
import com.garrivia.musicapp.model.SortableTrack;
import com.garrivia.musicapp.playback.PlaybackControl;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The music library read from Android's media store, and the play queue's list actions.
 */
public class ArtworkLoader {

    private static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");
    /**
     * The order matters: queryTracks reads these by index, from 0 the id through 7 the duration,
     * into the SortableTrack constructor, so any column list passed there must keep this order.
     */
    private static final String[] TRACK_COLUMNS = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION};

    public static Uri toArtwork(long albumId) {
        return ContentUris.withAppendedId(ALBUM_ART_URI, albumId);
    }

    /** The album's cover, or null when it has none. */
    public static Bitmap loadArtwork(Context context, long albumId) {
        // Any failure, including an album with no cover file, ends in the catch and yields null;
        // the stream is closed either way.
        try (InputStream in = context.getContentResolver().openInputStream(toArtwork(albumId))) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    private static List<SortableTrack> queryTracks(Context context, Uri uri, String[] columns, String selection,
                                                   String[] args, String order) {
        List<SortableTrack> tracks = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(uri, columns, selection, args, order);
        // A null cursor, which the resolver can return, gives an empty list rather than an error.
        if (cursor == null) return tracks;
        try {
            while (cursor.moveToNext()) {
                tracks.add(new SortableTrack(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getLong(5), cursor.getLong(6),
                        cursor.getLong(7)));
            }
        } finally {
            cursor.close();
        }
        return tracks;
    }

    /** All songs, or those matching a media store selection such as "artist_id = 4". */
    public static List<SortableTrack> getSongs(Context context, String selection) {
        // The selection is inserted as raw SQL with no arguments bound; null selects every song.
        // Results are ordered by title.
        return queryTracks(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, TRACK_COLUMNS, selection, null,
                MediaStore.Audio.Media.TITLE);
    }

    private static List<SortableTrack> songsWhere(Context context, String column, long value) {
        // Unlike getSongs, the value is bound as a query argument, so only the column name becomes
        // part of the SQL.
        return queryTracks(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, TRACK_COLUMNS, column + " = ?",
                new String[]{String.valueOf(value)}, MediaStore.Audio.Media.TITLE);
    }

    public static SortableTrack getTrackById(Context context, long songId) {
        List<SortableTrack> tracks = songsWhere(context, MediaStore.Audio.Media._ID, songId);
        // Null when no song has that id, for example one deleted since its id was stored.
        return tracks.isEmpty() ? null : tracks.get(0);
    }

    /** Albums as Song rows: album id, album name, artist, number of songs. */
    public static List<Song> getAlbums(Context context) {
        List<Song> albums = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST,
                        MediaStore.Audio.Albums.NUMBER_OF_SONGS}, null, null, MediaStore.Audio.Albums.ALBUM);
        if (cursor == null) return albums;
        try {
            while (cursor.moveToNext()) {
                // The album name fills both the second and fourth constructor arguments; the count
                // comes from the album's number-of-songs column.
                albums.add(new Song(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(1),
                        cursor.getInt(3), 0));
            }
        } finally {
            cursor.close();
        }
        return albums;
    }

    /** Artists as Bookmark rows: artist id, name, number of songs. */
    public static List<Bookmark> getArtists(Context context) {
        List<Bookmark> artists = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Artists._ID, MediaStore.Audio.Artists.ARTIST,
                        MediaStore.Audio.Artists.NUMBER_OF_TRACKS}, null, null, MediaStore.Audio.Artists.ARTIST);
        if (cursor == null) return artists;
        try {
            while (cursor.moveToNext()) {
                artists.add(new Bookmark(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), 0));
            }
        } finally {
            cursor.close();
        }
        return artists;
    }

    public static List<Episode> getPlaylists(Context context) {
        return getRecentPlaylists(context, 0);
    }

    /** Playlists with their song counts, most recently changed first, at most limit of them (0 for all). */
    public static List<Episode> getRecentPlaylists(Context context, int limit) {
        List<Episode> playlists = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME}, null, null,
                MediaStore.Audio.Playlists.DATE_MODIFIED + " DESC");
        if (cursor == null) return playlists;
        try {
            // The limit is checked after moveToNext, so once it is reached the loop ends without
            // reading more rows; with limit 3 and five playlists only the three most recently
            // changed are returned.
            while (cursor.moveToNext() && (limit <= 0 || playlists.size() < limit)) {
                long id = cursor.getLong(0);
                // The count costs one member query per playlist, since the playlists table is read
                // only for id and name.
                playlists.add(new Episode(id, cursor.getString(1), getPlaylistSongs(context, id).size(), 0));
            }
        } finally {
            cursor.close();
        }
        return playlists;
    }

    private static Uri membersUri(long playlistId) {
        return MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
    }

    public static List<SortableTrack> getPlaylistSongs(Context context, long playlistId) {
        // Cloned so the shared TRACK_COLUMNS array is not changed for other queries.
        String[] columns = TRACK_COLUMNS.clone();
        // In the members table the first column must be the song's audio id, not the member row
        // id, so each SortableTrack carries the same media id as in getSongs.
        columns[0] = MediaStore.Audio.Playlists.Members.AUDIO_ID;
        return queryTracks(context, membersUri(playlistId), columns, null, null,
                MediaStore.Audio.Playlists.Members.PLAY_ORDER);
    }

    /** Songs whose ids a comma-ended preference list holds, in its order. */
    private static List<SortableTrack> getListedSongs(Context context, String key) {
        List<SortableTrack> songs = new ArrayList<>();
        // The list is stored as ids each followed by a comma, such as "12,7,"; split drops the
        // trailing empty piece, and an empty preference yields one empty string, skipped below.
        for (String id : PrefsHelper.getPreferences(context).getString(key, "").split(",")) {
            if (id.isEmpty()) continue;
            // One query per id; ids whose songs are no longer in the media store are dropped, and
            // the stored order is kept.
            SortableTrack track = getTrackById(context, Long.parseLong(id));
            if (track != null) songs.add(track);
        }
        return songs;
    }

    /** The play history, newest first. */
    public static List<SortableTrack> getRecentSongs(Context context) {
        return getRecentSongs(context, 0, null);
    }

    /** The play history, newest first, at most limit songs (0 for all), those matching selection when given. */
    public static List<SortableTrack> getRecentSongs(Context context, int limit, String selection) {
        List<SortableTrack> songs = getListedSongs(context, "pref_list_history");
        List<SortableTrack> result = new ArrayList<>();
        // When a selection is given, a history song is kept only if it is also among the songs
        // that selection matches.
        List<SortableTrack> matching = selection == null ? null : getSongs(context, selection);
        for (SortableTrack song : songs) {
            // The limit counts kept songs, not scanned ones: with limit 10 and a selection, the
            // first ten matching history songs are returned.
            if (limit > 0 && result.size() >= limit) break;
            if (matching == null || indexOf(matching, song.getMediaId()) >= 0) result.add(song);
        }
        return result;
    }

    public static List<SortableTrack> getFavoriteSongs(Context context) {
        return getListedSongs(context, "pref_list_favorites");
    }

    /** Adds the song to the playlist of that name, creating the playlist when there is none. */
    public static void addSongToPlaylist(Context context, String playlistName, long songId) {
        ContentResolver resolver = context.getContentResolver();
        long playlistId = -1;
        Cursor cursor = resolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Playlists._ID}, MediaStore.Audio.Playlists.NAME + " = ?",
                new String[]{playlistName}, null);
        if (cursor != null) {
            // When several playlists share the name, the first row returned is used.
            if (cursor.moveToFirst()) playlistId = cursor.getLong(0);
            cursor.close();
        }
        // The media store keeps these dates in seconds, not milliseconds.
        long now = System.currentTimeMillis() / 1000;
        if (playlistId == -1) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Playlists.NAME, playlistName);
            values.put(MediaStore.Audio.Playlists.DATE_ADDED, now);
            values.put(MediaStore.Audio.Playlists.DATE_MODIFIED, now);
            Uri created = resolver.insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
            if (created == null) return;
            playlistId = ContentUris.parseId(created);
        } else {
            ContentValues values = new ContentValues();
            // Touching the date moves this playlist to the front of getRecentPlaylists, which
            // orders by it.
            values.put(MediaStore.Audio.Playlists.DATE_MODIFIED, now);
            resolver.update(ContentUris.withAppendedId(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, playlistId),
                    values, null, null);
        }
        // A song already in the playlist is not added twice, though its date has already been
        // updated.
        if (indexOf(getPlaylistSongs(context, playlistId), songId) >= 0) return;
        ContentValues member = new ContentValues();
        member.put(MediaStore.Audio.Playlists.Members.AUDIO_ID, songId);
        // The play order is the current member count, so the song goes last: with three members it
        // gets play order 3.
        member.put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, getPlaylistSongs(context, playlistId).size());
        resolver.insert(membersUri(playlistId), member);
    }

    public static void deletePlaylist(Context context, long playlistId) {
        context.getContentResolver().delete(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                MediaStore.Audio.Playlists._ID + " = ?", new String[]{String.valueOf(playlistId)});
    }

    private static int indexOf(List<SortableTrack> tracks, long mediaId) {
        for (int i = 0; i < tracks.size(); i++) {
            if (tracks.get(i).getMediaId() == mediaId) return i;
        }
        return -1;
    }

    /** Action 4097: the songs play right after the current one, leaving their earlier copies. */
    public static void playNext(Context context, List<SortableTrack> songs) {
        // The current song and repeats within the given list are left out, so the incoming list
        // holds each media id once.
        List<SortableTrack> incoming = new ArrayList<>();
        for (SortableTrack song : songs) {
            if (song.getMediaId() != PlayQueue.currentSongId && indexOf(incoming, song.getMediaId()) < 0) incoming.add(song);
        }
        for (SortableTrack song : incoming) {
            int i = indexOf(PlayQueue.queue, song.getMediaId());
            if (i >= 0) {
                PlayQueue.queue.remove(i);
                // Each removal before the current song shifts it one place left, so the index
                // follows it: removing index 1 while playing index 4 leaves the current song at 3.
                if (i < PlayQueue.currentIndex) PlayQueue.currentIndex--;
            }
        }
        // Inserted right after the current song, in the given order.
        PlayQueue.queue.addAll(PlayQueue.currentIndex + 1, incoming);
        PlayQueue.reshuffle();
        // Counting down while inserting at the front leaves the new songs' indexes at the head of
        // the shuffle order in queue order: with current index 2 and two songs, 4 then 3 go to the
        // front, giving 3, 4.
        for (int k = incoming.size(); k > 0; k--) {
            if (PlayQueue.shuffle) {
                PlayQueue.shuffleOrder.remove(Integer.valueOf(PlayQueue.currentIndex + k));
                PlayQueue.shuffleOrder.add(0, PlayQueue.currentIndex + k);
            }
        }
    }

    /** Action 4098: the songs not queued yet go to the end of the queue. */
    public static void addToQueue(Context context, List<SortableTrack> songs) {
        for (SortableTrack song : songs) {
            // A song repeated in the given list is added once, since the first copy is already
            // queued when the second is checked; with shuffle on, its new index is appended to the
            // shuffle order too.
            if (indexOf(PlayQueue.queue, song.getMediaId()) < 0) {
                PlayQueue.queue.add(song);
                if (PlayQueue.shuffle) PlayQueue.shuffleOrder.add(PlayQueue.queue.size() - 1);
            }
        }
    }

    /** Action 4105: the list replaces the queue and plays shuffled; listType 3 playlist, 4 artist, 5 album. */
    public static void playShuffled(Context context, List<SortableTrack> songs, long listId, int listType) {
        PlayQueue.shuffle = true;
        PrefsHelper.getPreferences(context).edit().putBoolean("pref_shuffle", true).apply();
        PlayQueue.queue.clear();
        PlayQueue.queue.addAll(songs);
        // The shuffle order is kept when the same list is shuffled again and dropped only when the
        // list changes.
        if (PlayQueue.currentListId != listId) {
            PlayQueue.shuffleOrder.clear();
        }
        PlayQueue.currentListType = listType;
        PlaybackControl.playShuffle(context, listId);
    }

    /** The songs of a saved list: its type as SongListFragment loads it, and its id. */
    private static List<SortableTrack> loadList(Context context, int listType, long listId) {
        // Type 1 history, 2 favourites, 3 playlist, 4 artist, 5 album, 6 the ten newest history
        // songs, anything else every song; listId matters only for 3 to 5.
        switch (listType) {
            case 1: return getRecentSongs(context);
            case 2: return getFavoriteSongs(context);
            case 3: return getPlaylistSongs(context, listId);
            case 4: return songsWhere(context, MediaStore.Audio.Media.ARTIST_ID, listId);
            case 5: return songsWhere(context, MediaStore.Audio.Media.ALBUM_ID, listId);
            case 6: return getRecentSongs(context, 10, null);
            default: return getSongs(context, null);
        }
    }

    /**
     * Rebuilds the last queue from the saved list, position and song, with the shuffle and repeat
     * flags. True when a queue with a current song was restored; it starts paused.
     */
    public static boolean restoreQueue(Context context) {
        SharedPreferences prefs = PrefsHelper.getPreferences(context);
        long songId = prefs.getLong("song_id", -1);
        // With no saved song there is nothing to restore and PlayQueue is left as it was.
        if (songId == -1) return false;
        int listType = prefs.getInt("song_type", 0);
        long listId = prefs.getLong("song_list_id", -1);
        List<SortableTrack> songs = loadList(context, listType, listId);
        int position = prefs.getInt("song_pos", -1);
        // The saved position is trusted only when it is in range and still holds the saved song;
        // if the list changed and the song moved from 5 to 3, the search finds 3.
        if (position < 0 || position >= songs.size() || songs.get(position).getMediaId() != songId) {
            position = indexOf(songs, songId);
        }
        // The song is gone from the list, so the queue is not touched.
        if (position < 0) return false;
        PlayQueue.queue.clear();
        PlayQueue.queue.addAll(songs);
        PlayQueue.currentIndex = position;
        PlayQueue.currentSongId = songId;
        PlayQueue.currentListId = listId;
        PlayQueue.currentListType = listType;
        // Restored queues start paused, with shuffle and both repeat modes as last stored; each
        // flag defaults to off.
        PlayQueue.paused = true;
        PlayQueue.shuffle = prefs.getBoolean("pref_shuffle", false);
        PlayQueue.repeatAll = prefs.getBoolean("pref_repeat_all", false);
        PlayQueue.repeatOne = prefs.getBoolean("pref_repeat_one", false);
        PlayQueue.reshuffle();
        return true;
    }
}
