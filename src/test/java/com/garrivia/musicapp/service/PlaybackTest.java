package com.garrivia.musicapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.garrivia.musicapp.dialog.ArtworkLoader;
import com.garrivia.musicapp.dialog.PlayQueue;
import com.garrivia.musicapp.dialog.PrefsHelper;
import com.garrivia.musicapp.model.SortableTrack;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.MediaStoreProvider;
import stubs.phone.PhoneAudioEffects;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneAudioEffects.class)
public class PlaybackTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private PlaybackService service;
    private List<SortableTrack> songs;

    @Before
    public void playerWithTheSampleLibrary() {
        MediaStoreProvider.musicFolder = new File("stubs/music");
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        songs = ArtworkLoader.getSongs(app, null);
        for (SortableTrack song : songs) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAlbum()),
                    new ShadowMediaPlayer.MediaInfo((int) song.getDuration(), 0));
        }
        PlayQueue.queue.clear();
        PlayQueue.queue.addAll(songs);
        PlayQueue.shuffleOrder.clear();
        PlayQueue.currentIndex = 2;
        PlayQueue.pendingId = songs.get(2).getMediaId();
        PlayQueue.repeatAll = true;
        PlayQueue.shuffle = false;
        PlayQueue.isBusy = false;
        PlayQueue.isLoaded = false;
        service = Robolectric.setupService(PlaybackService.class);
        send("action_init_player");
    }

    @After
    public void stopThePlayer() {
        service.onDestroy();
    }

    private void send(String action) {
        service.onStartCommand(new Intent(app, PlaybackService.class).setAction(action), 0, 1);
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.call());
    }

    @Test
    public void nextTrackSavesTheHistoryWithoutTouchingLongerIds() throws Exception {
        final long id = songs.get(3).getMediaId();
        PrefsHelper.getPreferences(app).edit().putString("pref_list_history", "1" + id + ",2,").apply();
        send("action_next");
        await(() -> PrefsHelper.getPreferences(app).getString("pref_list_history", "").startsWith(id + ","));
        assertEquals(id + ",1" + id + ",2,", PrefsHelper.getPreferences(app).getString("pref_list_history", ""));
        assertEquals(3, PrefsHelper.getPreferences(app).getInt("song_pos", -1));
        assertEquals(id, PrefsHelper.getPreferences(app).getLong("song_id", -1));
    }

    @Test
    public void switchingTheSleepTimerOffKeepsPlaying() throws Exception {
        send("action_play");
        await(() -> !PlayQueue.repeatAll);
        PrefsHelper.getPreferences(app).edit().putInt("pref_time_countdown", 0).apply();
        send("action_time_countdown");
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("still playing", PlayQueue.repeatAll);
    }
}
