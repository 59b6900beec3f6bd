/*
 * Checks the music library queries, the history and favourites lists, playlists, queue actions,
 * restoring a saved queue and the time and seek-bar maths against the sample folder under
 * Robolectric. Before each test, Harness.library points the media store stub at stubs/music,
 * registers each file with the media player shadow and puts the static PlayQueue state back to an
 * empty, paused queue. Songs are found by title through song(), so the tests depend on the
 * folder's four titles rather than on ids. Queue and preference state set in a test is read back
 * through ArtworkLoader and PrefsHelper.
 */
package com.garrivia.musicapp.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.garrivia.musicapp.model.Episode;
import com.garrivia.musicapp.model.SortableTrack;
import com.garrivia.musicapp.testing.Harness;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;


@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * The Robolectric application is the context that every loader and preferences call takes.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void sampleLibrary() {
        // Runs before every test, so queue fields such as currentIndex or shuffle set by an
        // earlier test do not carry over.
        Harness.library(new File("stubs/music"));
    }

    private static List<String> titles(List<SortableTrack> tracks) {
        List<String> titles = new ArrayList<>();
        for (SortableTrack track : tracks) titles.add(track.getTitle());
        return titles;
    }

    /**
     * Scans the whole library (null selection) for an exact title and throws an AssertionError
     * naming that title if none matches. It queries afresh on each call, so the ids it returns
     * match the current provider.
     */
    private SortableTrack song(String title) {
        for (SortableTrack track : ArtworkLoader.getSongs(app, null)) {
            if (track.getTitle().equals(title)) return track;
        }
        throw new AssertionError(title);
    }

    @Test
    public void listsSongsByArtistAndAlbumWithPathAlbumNameAndAlbumId() {
        assertEquals(4, ArtworkLoader.getSongs(app, null).size());
        assertEquals(2, ArtworkLoader.getArtists(app).size());
        assertEquals(3, ArtworkLoader.getArtists(app).get(0).getSongCount());
        assertEquals(3, ArtworkLoader.getAlbums(app).size());
        long artistId = ArtworkLoader.getArtists(app).get(1).getMediaId();
        assertEquals(Arrays.asList("Tide"), titles(ArtworkLoader.getSongs(app, "artist_id = " + artistId)));
        SortableTrack dawn = song("Dawn");
        assertTrue(dawn.getPath().endsWith("First Light/Dawn.wav"));
        assertEquals("First Light", dawn.getAlbum());
        // Durations are in milliseconds, so Dawn lasts 4 s.
        assertEquals(4000, dawn.getDuration());
        assertEquals(Arrays.asList("Dawn", "Morning Walk"),
                titles(ArtworkLoader.getSongs(app, "album_id = " + dawn.getAlbumId())));
        // Dawn's album has a cover and Tide's has none, so loadArtwork returns null for a missing
        // cover.
        assertNotNull(ArtworkLoader.loadArtwork(app, dawn.getAlbumId()));
        assertNull(ArtworkLoader.loadArtwork(app, song("Tide").getAlbumId()));
    }

    @Test
    public void historyAndFavouritesFollowTheirIdListsNewestFirst() {
        long dawn = song("Dawn").getMediaId(), tide = song("Tide").getMediaId(), moon = song("Moonrise").getMediaId();
        // Both lists are comma-separated ids with a trailing comma. The history order Tide, Dawn,
        // Moonrise comes back unchanged, so the first id counts as the newest.
        PrefsHelper.getPreferences(app).edit().putString("pref_list_history", tide + "," + dawn + "," + moon + ",")
                .putString("pref_list_favorites", moon + ",").apply();
        assertEquals(Arrays.asList("Tide", "Dawn", "Moonrise"), titles(ArtworkLoader.getRecentSongs(app)));
        // A limit of 2 keeps the first two ids, which are the newest.
        assertEquals(Arrays.asList("Tide", "Dawn"), titles(ArtworkLoader.getRecentSongs(app, 2, null)));
        assertEquals(Arrays.asList("Moonrise"), titles(ArtworkLoader.getFavoriteSongs(app)));
    }

    @Test
    public void addToPlaylistCreatesItOnceThenAppends() {
        // The first call creates "Road" and the second appends Tide. The third adds the same song
        // again, yet the count stays 2 rather than 3.
        ArtworkLoader.addSongToPlaylist(app, "Road", song("Dawn").getMediaId());
        ArtworkLoader.addSongToPlaylist(app, "Road", song("Tide").getMediaId());
        ArtworkLoader.addSongToPlaylist(app, "Road", song("Tide").getMediaId());
        List<Episode> playlists = ArtworkLoader.getPlaylists(app);
        assertEquals(1, playlists.size());
        assertEquals("Road", playlists.get(0).getTitle());
        assertEquals(2, playlists.get(0).getSongCount());
        assertEquals(Arrays.asList("Dawn", "Tide"), titles(ArtworkLoader.getPlaylistSongs(app, playlists.get(0).getMediaId())));
        ArtworkLoader.deletePlaylist(app, playlists.get(0).getMediaId());
        assertTrue(ArtworkLoader.getPlaylists(app).isEmpty());
    }

    @Test
    public void listActionsOnTheQueue() {
        // The queue is Dawn, Morning Walk, Tide, with Dawn current at index 0.
        PlayQueue.queue.addAll(Arrays.asList(song("Dawn"), song("Morning Walk"), song("Tide")));
        PlayQueue.currentIndex = 0;
        PlayQueue.currentSongId = song("Dawn").getMediaId();

        // The songs go in right after the current index. Tide, already at index 2, is moved rather
        // than copied, so the queue stays four long: Dawn, Tide, Moonrise, Morning Walk.
        ArtworkLoader.playNext(app, Arrays.asList(song("Tide"), song("Moonrise")));
        assertEquals(Arrays.asList("Dawn", "Tide", "Moonrise", "Morning Walk"), titles(PlayQueue.queue));

        // Both songs are already queued, so the size stays 4.
        ArtworkLoader.addToQueue(app, Arrays.asList(song("Dawn"), song("Tide")));
        assertEquals(4, PlayQueue.queue.size());

        // The queue is replaced by the given songs, with shuffle on and list type 4. The service
        // start is read from the shadow application with action_play_shuffle and list id 9; the
        // service itself does not run here.
        ArtworkLoader.playShuffled(app, Arrays.asList(song("Tide")), 9, 4);
        assertEquals(Arrays.asList("Tide"), titles(PlayQueue.queue));
        assertTrue(PlayQueue.shuffle);
        assertEquals(4, PlayQueue.currentListType);
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals("action_play_shuffle", started.getAction());
        assertEquals(9, started.getLongExtra("song_list_id", 0));
    }

    @Test
    public void coldStartRestoresTheSavedQueueOrNothing() {
        // With no song saved in preferences, nothing is restored and the call returns false.
        assertFalse(ArtworkLoader.restoreQueue(app));
        SortableTrack walk = song("Morning Walk");
        // With type 5 and Morning Walk's album id as the list id, the queue is rebuilt from that
        // album: Dawn, then Morning Walk at the saved position 1.
        PrefsHelper.getPreferences(app).edit().putLong("song_id", walk.getMediaId()).putInt("song_pos", 1)
                .putInt("song_type", 5).putLong("song_list_id", walk.getAlbumId()).putBoolean("pref_repeat_one", true).apply();
        assertTrue(ArtworkLoader.restoreQueue(app));
        assertEquals(Arrays.asList("Dawn", "Morning Walk"), titles(PlayQueue.queue));
        assertEquals(1, PlayQueue.currentIndex);
        assertEquals(5, PlayQueue.currentListType);
        assertTrue(PlayQueue.repeatOne);
        assertTrue(PlayQueue.paused);
    }

    @Test
    public void timeAndSeekBarConversionsAtTheirEdges() {
        // 65999 ms truncates to 65 s, shown as "01:05". One hour switches the format to h:mm:ss.
        assertEquals("00:00", PrefsHelper.formatTime(0));
        assertEquals("01:05", PrefsHelper.formatTime(65999));
        assertEquals("1:00:00", PrefsHelper.formatTime(3600000));
        // Progress is a percentage from 0 to 100. A zero duration gives 0 instead of a division by
        // zero, a position past the end is capped at 100, and 2000 of 4000 gives 50.
        // progressToPosition turns 50% of 4000 back into 2000.
        assertEquals(0, PrefsHelper.computeProgress(500, 0));
        assertEquals(50, PrefsHelper.computeProgress(2000, 4000));
        assertEquals(100, PrefsHelper.computeProgress(5000, 4000));
        assertEquals(2000, PrefsHelper.progressToPosition(50, 4000));
    }
}
