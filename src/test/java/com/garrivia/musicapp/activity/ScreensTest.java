/*
 * Walks the music app's screens over the library folder that Harness.musicCopy gives; renames and
 * deletes are checked as real file changes there. The tests cover the splash screen restoring the
 * saved queue, home links, song actions, sorting and grid layout, and album, artist and playlist
 * lists. They also cover lists whose AsyncTask work the test holds back and runs itself, including
 * across a recreated activity. Commands to the playback service are only recorded by services()
 * and are not handed to the service.
 */
package com.garrivia.musicapp.activity;

import static com.garrivia.musicapp.testing.Harness.await;
import static com.garrivia.musicapp.testing.Harness.find;
import static com.garrivia.musicapp.testing.Harness.idle;
import static com.garrivia.musicapp.testing.Harness.longPress;
import static com.garrivia.musicapp.testing.Harness.screen;
import static com.garrivia.musicapp.testing.Harness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrivia.musicapp.dialog.ArtworkLoader;
import com.garrivia.musicapp.dialog.PlayQueue;
import com.garrivia.musicapp.dialog.PrefsHelper;
import com.garrivia.musicapp.model.SortableTrack;
import com.garrivia.musicapp.service.PlaybackService;
import com.garrivia.musicapp.testing.Harness;
import com.musicplayer.garrivia.mp3.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File music;
    private PlaybackService service;
    private MainActivity main;

    @Before
    public void phoneWithMusic() throws Exception {
        music = Harness.musicCopy();
        Harness.library(music);
        service = Harness.service();
    }

    @After
    public void stopThePlayer() throws Exception {
        Harness.stop(service);
    }

    /**
     * Finds a song's media id by its title in the library; a missing title fails the test with
     * that title.
     */
    private long id(String title) {
        for (SortableTrack song : ArtworkLoader.getSongs(app, null)) if (song.getTitle().equals(title)) return song.getMediaId();
        throw new AssertionError(title);
    }

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString();
    }

    private void back() {
        main.onBackPressed();
        idle();
    }

    /**
     * Actions of every drained service intent, kept across calls.
     */
    private final List<String> actions = new ArrayList<>();

    /** Every command sent to the playback service so far. */
    private List<String> services() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) actions.add(intent.getAction());
        return actions;
    }

    private void type(String text) {
        ((EditText) screen(main).findViewById(R.id.edit_text)).setText(text);
    }

    @Test
    public void splashRestoresTheLastQueueAndOpensTheMainScreen() throws Exception {
        SortableTrack walk = ArtworkLoader.getTrackById(app, id("Morning Walk"));
        // Saved state as the splash screen reads it: the song, its position 1, list type 5 and the
        // list's id, here Morning Walk's album.
        PrefsHelper.getPreferences(app).edit().putLong("song_id", walk.getMediaId()).putInt("song_pos", 1)
                .putInt("song_type", 5).putLong("song_list_id", walk.getAlbumId()).apply();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The album holds two songs, and Morning Walk sits at index 1.
        assertEquals(2, PlayQueue.queue.size());
        assertEquals(1, PlayQueue.currentIndex);
        assertTrue(services().contains("action_init_player"));
    }

    @Test
    public void homeShowsRecentSongsAndPlaylistsAndItsLinksOpenTheirLists() throws Exception {
        PrefsHelper.getPreferences(app).edit().putString("pref_list_history", id("Tide") + "," + id("Dawn") + ",")
                .putString("pref_list_favorites", id("Moonrise") + ",").apply();
        ArtworkLoader.addSongToPlaylist(app, "Road", id("Tide"));
        open();
        // Waits for the two history songs and the one playlist to load.
        await(() -> ((RecyclerView) main.findViewById(R.id.rv_list_songs)).getAdapter().getItemCount() == 2
                && ((RecyclerView) main.findViewById(R.id.rv_playlist)).getAdapter().getItemCount() == 1);

        // Each row holds the link to tap, the expected toolbar title (or null when the title is
        // not checked), and a text the opened list must show.
        String[][] links = {{"All songs", "All songs", "Dawn"}, {"Favourites", "Favourites", "Moonrise"},
                {"History", "History", "Tide"}, {"Artists", null, "Bruno Vale"}, {"Albums", null, "Harbour"},
                {"Playlists", null, "Road"}};
        for (String[] link : links) {
            tap(main, link[0]);
            final String shown = link[2];
            await(() -> find(screen(main), shown) != null);
            if (link[1] != null) assertEquals(link[1], title());
            back();
            assertEquals("Music Player", title());
        }
        assertNull("favourites hold only Moonrise", favouritesShow("Tide"));

        // More on the home row offers Play next, which is expected to put Tide alone into the
        // empty queue.
        tap(main, "More");
        tap(main, "Play next");
        await(() -> PlayQueue.queue.size() == 1);
        assertEquals(id("Tide"), PlayQueue.queue.get(0).getMediaId());
    }

    /**
     * Opens favourites and waits for Moonrise so the list has loaded, looks for the text, then
     * goes back; returns null when the text is not shown.
     */
    private TextView favouritesShow(String text) throws Exception {
        tap(main, "Favourites");
        await(() -> find(screen(main), "Moonrise") != null);
        TextView found = (TextView) find(screen(main), text);
        back();
        return found;
    }

    @Test
    public void songListTapsPlayAndEachSongActionActs() throws Exception {
        open();
        tap(main, "All songs");
        await(() -> find(screen(main), "Tide") != null);
        tap(main, "Dawn");
        await(() -> services().contains("action_play"));
        // Tapping a song queues the whole list of four and starts at the tapped song, Dawn at
        // index 0.
        assertEquals(4, PlayQueue.queue.size());
        assertEquals(0, PlayQueue.currentIndex);

        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_list_songs);
        final android.widget.ImageView art = (android.widget.ImageView) list.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.song_thumbnail);
        await(() -> art.getDrawable() != null && shadowOf(art.getDrawable()).getCreatedFromResId() != R.drawable.ic_playlist_thumb_trans);
        // Row 3 is Tide, by Bruno Vale on the album Harbour.
        songAction(list, 3, "Details");
        assertTrue(((TextView) find(screen(main), "Tide").getRootView().findViewById(android.R.id.message)).getText()
                .toString().startsWith("Artist: Bruno Vale\nAlbum: Harbour\nPath: "));
        tap(main, "OK");

        songAction(list, 3, "Add to playlist");
        // An empty playlist name is refused with a toast; a playlist named Road is then created
        // for Tide, and adding row 1 to it gives two songs.
        tap(main, "Create new");
        tap(main, "OK");
        assertEquals("Playlist name cannot empty", ShadowToast.getTextOfLatestToast());
        songAction(list, 3, "Add to playlist");
        tap(main, "Create new");
        type("Road");
        tap(main, "OK");
        await(() -> ArtworkLoader.getPlaylists(app).size() == 1);
        songAction(list, 1, "Add to playlist");
        tap(main, "Road");
        await(() -> ArtworkLoader.getPlaylistSongs(app, ArtworkLoader.getPlaylists(app).get(0).getMediaId()).size() == 2);

        // The default ringtone must point at Tide's media id.
        songAction(list, 3, "Set as ringtone");
        assertEquals(id("Tide"), android.content.ContentUris.parseId(
                RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)));
        songAction(list, 3, "Send");
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        songAction(list, 3, "Rename");
        tap(main, "OK");
        assertEquals("The name cannot be empty", ShadowToast.getTextOfLatestToast());
        songAction(list, 3, "Rename");
        type("Low Tide");
        tap(main, "OK");
        await(() -> find(screen(main), "Low Tide") != null);
        // Renaming changes the file on disk too, keeping its folder and its .wav extension.
        assertTrue(new File(music, "Bruno Vale/Harbour/Low Tide.wav").exists());
        assertEquals("Low Tide", ArtworkLoader.getTrackById(app, id("Low Tide")).getTitle());

        // Row 0, Dawn, is playing and cannot be deleted; row 2, Morning Walk, is deleted after
        // confirming, which removes its file and leaves 3 songs.
        songAction(list, 0, "Delete");
        assertEquals("The playing song cannot be deleted", ShadowToast.getTextOfLatestToast());
        songAction(list, 2, "Delete");
        tap(main, "OK");
        await(() -> find(screen(main), "Morning Walk") == null);
        assertFalse(new File(music, "Ana Lumen/First Light/Morning Walk.wav").exists());
        assertEquals(3, ArtworkLoader.getSongs(app, null).size());
    }

    /**
     * Opens a row's more-action menu, lets it appear, then taps the named action.
     */
    private void songAction(RecyclerView list, int row, String action) throws Exception {
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.more_action).performClick();
        idle();
        tap(main, action);
    }

    @Test
    public void sortAndGridFromTheMenuAndShuffleAll() throws Exception {
        open();
        tap(main, "All songs");
        await(() -> find(screen(main), "Tide") != null);
        // Sorted by duration and then reversed, Moonrise is the longest song and comes first.
        Harness.menu(main, "Sort by duration", "Reverse order");
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_list_songs);
        assertEquals("longest first", "Moonrise", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.song_title)).getText().toString());

        assertFalse("a list at first", list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals("of rows", LinearLayout.HORIZONTAL,
                ((LinearLayout) list.getChildAt(0).findViewById(R.id.item_song)).getOrientation());
        // Toggling the layout saves pref_is_grid and swaps rows laid out horizontally for vertical
        // grid cells.
        Harness.menu(main, "List or grid");
        assertTrue(PrefsHelper.getPreferences(app).getBoolean("pref_is_grid", false));
        assertTrue("then a grid", list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals("of cells", LinearLayout.VERTICAL,
                ((LinearLayout) list.getChildAt(0).findViewById(R.id.item_song)).getOrientation());

        // Shuffle all must set the shuffle flag and queue all four songs.
        tap(main, "Shuffle all");
        assertTrue(services().contains("action_play_shuffle"));
        assertTrue(PlayQueue.shuffle);
        assertEquals(4, PlayQueue.queue.size());
    }

    @Test
    public void albumsArtistsAndPlaylistsOpenTheirSongsAndOfferTheListActions() throws Exception {
        open();
        tap(main, "Albums");
        await(() -> find(screen(main), "First Light") != null);
        // A drag that leaves the rows, followed by waiting past the long-press timeout, must not
        // open the row's menu.
        Harness.drag(main, "First Light", 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        assertNull("a finger drawn off the rows is no long press", find(screen(main), "Shuffle"));
        longPress(main, "First Light");
        tap(main, "Shuffle");
        assertTrue(services().contains("action_play_shuffle"));
        // Shuffling the First Light album queues its two songs with list type 5, the same type the
        // splash test saves for an album.
        assertEquals(2, PlayQueue.queue.size());
        assertEquals(5, PlayQueue.currentListType);
        tap(main, "Night Songs");
        await(() -> find(screen(main), "Moonrise") != null);
        assertEquals("Night Songs", title());
        back();
        back();

        tap(main, "Artists");
        await(() -> find(screen(main), "Ana Lumen") != null);
        longPress(main, "Bruno Vale");
        tap(main, "Add to queue");
        // Adding Bruno Vale's songs to the queue of two makes three, so the library holds one song
        // by him.
        assertEquals(3, PlayQueue.queue.size());
        back();

        tap(main, "Playlists");
        await(() -> find(screen(main), "No playlists yet") != null);
    }

    /** What the screens hand to AsyncTask's pool, held until the test runs it. */
    private final List<Runnable> background = new ArrayList<>();

    /**
     * Runs the held tasks in order, including any that are queued while they run, until none
     * remain.
     */
    private void runBackground() {
        while (!background.isEmpty()) background.remove(0).run();
    }

    @Test
    public void listsLoadedInTheBackgroundChangeOnlyWhenTheirScreenIsTold() throws Exception {
        PrefsHelper.getPreferences(app).edit().putString("pref_list_history", id("Tide") + "," + id("Dawn") + ",").apply();
        ArtworkLoader.addSongToPlaylist(app, "Road", id("Tide"));
        // From here on, AsyncTask work lands in background instead of running.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        open();
        RecyclerView recent = (RecyclerView) main.findViewById(R.id.rv_list_songs);
        // Running the background work alone leaves the adapter empty; the results reach the list
        // only once the main looper handles them.
        runBackground();
        assertEquals("home rows wait for the main thread", 0, recent.getAdapter().getItemCount());
        idle();
        assertEquals(2, recent.getAdapter().getItemCount());

        for (String link : new String[]{"Artists", "Playlists"}) {
            tap(main, link);
            RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_view);
            runBackground();
            assertEquals(link + " wait for the main thread", 0, list.getAdapter().getItemCount());
            idle();
            assertTrue(link, list.getAdapter().getItemCount() > 0);
            back();
        }
    }

    @Test
    public void aScreenTurnedWhileItsListLoadsLoadsItAgainAndItsPlayerStillFollowsTheSong() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ActivityController<MainActivity> controller = null;
        // For each screen, the activity is recreated after the tap while its load is still held,
        // and the held work runs afterwards; the new activity must show the list.
        for (String[] link : new String[][]{{"Playlists", "No playlists yet"}, {"Albums", "First Light"}}) {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            main = controller.get();
            idle();
            runBackground();
            tap(main, link[0]);
            controller.recreate();
            main = controller.get();
            runBackground();
            idle();
            assertNotNull(link[0] + " loaded on the turned screen", find(screen(main), link[1]));
        }

        // The player is pointed at song 3 and then the activity is recreated and pointed at song
        // 0; the rebuilt art page must show Dawn's cover rather than a resource drawable.
        PlayQueue.queue.addAll(ArtworkLoader.getSongs(app, null));
        PlayQueue.currentIndex = 3;
        main.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        main.refreshPlayer();
        runBackground();
        idle();
        controller.recreate();
        main = controller.get();
        main.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        idle();
        PlayQueue.currentIndex = 0;
        main.refreshPlayer();
        runBackground();
        idle();
        Drawable cover = ((ImageView) main.findViewById(R.id.album_art)).getDrawable();
        assertTrue("the art page shows Dawn's cover", cover != null && shadowOf(cover).getCreatedFromResId() <= 0);
    }
}
