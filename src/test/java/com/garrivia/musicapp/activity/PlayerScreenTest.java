/*
 * Exercises the music player's main screen against the stub music library and a PlaybackService,
 * with the phone's audio effects and equalizer replaced by stub shadows. Most tests start through
 * playing(), which fills the static PlayQueue, refreshes the player and pushes init and play
 * commands into the service. services() drains the command intents the screen sends and replays
 * them into the same service, so buttons act as they would on a device. The tests cover the
 * sliding panel, transport buttons, queue page, favourites, sleep timer, equalizer, waveform
 * drawing, artwork loads that finish out of order and wallpapers.
 */
package com.garrivia.musicapp.activity;

import static com.garrivia.musicapp.testing.Harness.await;
import static com.garrivia.musicapp.testing.Harness.find;
import static com.garrivia.musicapp.testing.Harness.idle;
import static com.garrivia.musicapp.testing.Harness.screen;
import static com.garrivia.musicapp.testing.Harness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrivia.musicapp.dialog.ArtworkLoader;
import com.garrivia.musicapp.dialog.PlayQueue;
import com.garrivia.musicapp.dialog.PrefsHelper;
import com.garrivia.musicapp.service.PlaybackService;
import com.garrivia.musicapp.testing.Harness;
import com.garrivia.musicapp.view.WaveformView;
import com.musicplayer.garrivia.mp3.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.File;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.phone.PhoneAudioEffects;
import stubs.phone.PhoneEqualizer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp", shadows = {PhoneAudioEffects.class, PhoneEqualizer.class})
public class PlayerScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private PlaybackService service;
    private MainActivity main;
    // Actions of every intent drained so far; they are kept across calls so a test can check for a
    // command sent earlier.
    private final List<String> actions = new ArrayList<>();

    // Runs before each test: Harness prepares frame timing and the library from stubs/music, and
    // supplies the service that services() feeds.
    @Before
    public void phoneWithMusic() {
        Harness.framesFollowTheClock();
        Harness.library(new File("stubs/music"));
        service = Harness.service();
    }

    @After
    public void stopThePlayer() throws Exception {
        Harness.stop(service);
    }

    /** Every command sent to the playback service so far, each also handed to it. */
    private List<String> services() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            actions.add(intent.getAction());
            // An intent without an action is still recorded, as null, but is not handed to the
            // service; the start id passed in is the running count of drained intents.
            if (intent.getAction() != null) service.onStartCommand(intent, 0, actions.size());
        }
        return actions;
    }

    private SlidingUpPanelLayout panel() {
        return (SlidingUpPanelLayout) main.findViewById(R.id.sliding_layout);
    }

    /** The main screen playing the first of all songs. */
    private void playing() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // PlayQueue is static state read by both the screen and the service, so the queue is
        // filled directly here.
        PlayQueue.queue.addAll(ArtworkLoader.getSongs(app, null));
        PlayQueue.currentIndex = 0;
        PlayQueue.currentSongId = PlayQueue.queue.get(0).getMediaId();
        main.refreshPlayer();
        // Handles whatever refreshPlayer sent before the explicit init and play commands below, so
        // those two run last.
        services();
        service.onStartCommand(new Intent(app, PlaybackService.class).setAction("action_init_player"), 0, 98);
        service.onStartCommand(new Intent(app, PlaybackService.class).setAction("action_play"), 0, 99);
        // Playback counts as started once the queue is unpaused and the service has an audio
        // session.
        await(() -> !PlayQueue.paused && service.getAudioSessionId() != 0);
        idle();
    }

    @Test
    public void theNotificationsIntentOpensThePlayerExpandedAlsoOnTheRunningScreen() {
        // The expanded-panel action in the launching intent opens the player already expanded.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent("action_expanded_panel")).setup();
        main = controller.get();
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel().getPanelState());
        assertTrue(main.findViewById(R.id.play_song_layout).isShown());

        main.onBackPressed();
        Harness.frames(main, 1000);
        assertEquals("back collapses the player first", SlidingUpPanelLayout.PanelState.COLLAPSED, panel().getPanelState());
        // newIntent delivers the same action to the running activity, which must expand the
        // collapsed panel again.
        controller.newIntent(new Intent("action_expanded_panel"));
        Harness.frames(main, 1000);
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel().getPanelState());
    }

    /** The image shows a picture of its own, not one of the app's drawables (such as ic_music_thumbnail). */
    private boolean showsAlbumCover(int imageId) {
        android.graphics.drawable.Drawable drawable = ((ImageView) main.findViewById(imageId)).getDrawable();
        // A drawable built from a resource reports a positive resource id; a decoded bitmap
        // reports 0 or less, which is taken here as a real cover.
        return drawable != null && shadowOf(drawable).getCreatedFromResId() <= 0;
    }

    @Test
    public void aTapOnTheMiniPlayerOpensTheFullPlayerAndBackClosesIt() throws Exception {
        playing();
        // Runs twice, so opening must still work after the panel has been closed once.
        for (int open = 0; open < 2; open++) {
            // Dawn is the title of the playing first song, shown in the mini player.
            tap(main, "Dawn");
            Harness.frames(main, 1000);
            assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel().getPanelState());
            assertTrue(main.findViewById(R.id.play_song_layout).isShown());
            assertTrue(main.findViewById(R.id.seek_bar_duration).isShown());
            main.onBackPressed();
            Harness.frames(main, 1000);
            assertTrue(main.findViewById(R.id.playback_controls_layout).isShown());
        }
    }

    @Test
    public void playerControlsTheQueuePageLikeShuffleIconAndSleepTimer() throws Exception {
        playing();
        // The mini player's cover arrives asynchronously, so the test waits for it before
        // expanding the panel.
        await(() -> showsAlbumCover(R.id.playback_song_thumbnail));
        main.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        await(() -> main.findViewById(R.id.album_art) != null);
        assertTrue("the art page made now shows the playing song's cover", showsAlbumCover(R.id.album_art));
        // Pause travels to the service as an intent; the icon only switches to ic_play after the
        // service has paused.
        main.findViewById(R.id.btn_play_pause).performClick();
        assertTrue(services().contains("action_pause"));
        await(() -> PlayQueue.paused && shadowOf(((ImageView) main.findViewById(R.id.iv_play_pause)).getDrawable())
                .getCreatedFromResId() == R.drawable.ic_play);
        main.findViewById(R.id.btn_play_pause).performClick();
        assertTrue(services().contains("action_play"));
        main.findViewById(R.id.btn_next_song).performClick();
        assertTrue(services().contains("action_next"));
        await(() -> PlayQueue.currentIndex == 1);
        // Moonrise is the second song in library order, so it shows after next.
        await(() -> "Moonrise".equals(((TextView) main.findViewById(R.id.song_title)).getText().toString()));
        main.findViewById(R.id.btn_pre_song).performClick();
        assertTrue(services().contains("action_previous"));
        await(() -> PlayQueue.currentIndex == 0 && !PlayQueue.paused);

        android.widget.SeekBar seek = (android.widget.SeekBar) main.findViewById(R.id.seek_bar_duration);
        com.garrivia.musicapp.fragment.PlaySongFragment player = (com.garrivia.musicapp.fragment.PlaySongFragment)
                main.getSupportFragmentManager().findFragmentById(R.id.player_layout);
        // With the song's length shown as 00:04, the test expects a seek to progress 75 to land at
        // 00:03.
        await(() -> "00:04".equals(((TextView) main.findViewById(R.id.text_duration)).getText().toString()));
        seek.setProgress(75);
        player.onStopTrackingTouch(seek);
        // Advances the main looper by 600 ms so the seek and the position update it schedules can
        // run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        await(() -> "00:03".equals(((TextView) main.findViewById(R.id.text_current_duration)).getText().toString()));
        main.findViewById(R.id.btn_next_song).performClick();
        services();
        await(() -> PlayQueue.currentIndex == 1 && !PlayQueue.paused);

        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        idle();
        RecyclerView queue = (RecyclerView) pager.findViewById(R.id.rv_list_songs);
        // The queue page lists all four library songs.
        assertEquals(4, queue.getAdapter().getItemCount());
        await(() -> queue.findViewHolderForAdapterPosition(3) != null);
        // services() is called inside the wait so that the play command from the tap reaches the
        // service while the test is waiting.
        queue.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_song).performClick();
        await(() -> {
            services();
            return PlayQueue.currentIndex == 3 && !PlayQueue.paused;
        });

        // The more-action menu of row 1; its details dialog is expected to name Ana Lumen as the
        // artist.
        queue.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.more_action).performClick();
        tap(main, "Details");
        assertTrue(((TextView) screen(main).findViewById(android.R.id.message)).getText().toString()
                .startsWith("Artist: Ana Lumen"));
        tap(main, "OK");

        pager.setCurrentItem(0);
        idle();
        // Like acts on the playing song, queue index 3, and stores its id in a comma-terminated
        // favourites list, so one liked song gives "<id>,".
        tap(main, "Like");
        assertEquals(PlayQueue.queue.get(3).getMediaId() + ",",
                PrefsHelper.getPreferences(app).getString("pref_list_favorites", ""));
        assertNotNull(find(screen(main), "Liked"));
        // Tide is the song at queue index 3.
        assertEquals("Tide", ArtworkLoader.getFavoriteSongs(app).get(0).getTitle());
        ImageView shuffle = (ImageView) pager.findViewById(R.id.btn_shuffle);
        // Shuffle is off, so the shuffle button shows ic_no_shuffle.
        assertEquals(R.drawable.ic_no_shuffle, shadowOf(shuffle.getDrawable()).getCreatedFromResId());

        main.findViewById(R.id.btn_timer).performClick();
        idle();
        View timer = screen(main);
        // Five taps on add one give 5 minutes; enabling the timer then saves 5 and sends a
        // countdown command to the service.
        for (int i = 0; i < 5; i++) timer.findViewById(R.id.btn_add_one).performClick();
        assertEquals("5 minutes", ((TextView) timer.findViewById(R.id.text_timer)).getText().toString());
        ((CompoundButton) timer.findViewById(R.id.btn_enable_timer)).setChecked(true);
        idle();
        assertEquals(5, PrefsHelper.getPreferences(app).getInt("pref_time_countdown", 0));
        assertTrue(services().contains("action_time_countdown"));
    }

    @Test
    public void theEqualizerSwitchesPresetsAndBandsAndShowsTheWaveform() throws Exception {
        playing();
        Harness.menu(main, "Equalizer");
        assertEquals("Equalizer", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        Equalizer equalizer = service.getEqualizer();
        CompoundButton onOff = (CompoundButton) main.findViewById(R.id.enable_equalizer);
        // Switching the equalizer on must enable the service's equalizer and save the choice in
        // preferences.
        onOff.setChecked(true);
        idle();
        assertTrue(equalizer.getEnabled());
        assertTrue(PrefsHelper.getPreferences(app).getBoolean("pref_enable_equalizer", false));

        AppCompatSpinner presets = (AppCompatSpinner) main.findViewById(R.id.spinner_music_styles);
        // There are 11 presets; position 9 is Rock, which is expected to set band 0 to 500.
        assertEquals(11, presets.getCount());
        presets.setSelection(9);
        idle();
        assertEquals("Rock", presets.getSelectedItem().toString());
        assertEquals(500, equalizer.getBandLevel((short) 0));

        View waveform = ((ViewGroup) main.findViewById(R.id.visualizer_layout)).getChildAt(0);
        // Clears the flag so that only a redraw caused by the capture below counts.
        shadowOf(waveform).clearWasInvalidated();
        PhoneAudioEffects.capture();
        idle();
        assertTrue("the playing session's waveform is drawn", shadowOf(waveform).wasInvalidated());

        // A second equalizer screen is opened and left with back; the waveform view found
        // afterwards must still receive captures.
        Harness.menu(main, "Equalizer");
        main.onBackPressed();
        idle();
        View again = ((ViewGroup) main.findViewById(R.id.visualizer_layout)).getChildAt(0);
        shadowOf(again).clearWasInvalidated();
        PhoneAudioEffects.capture();
        idle();
        assertTrue("also after a second equalizer screen was opened and closed", shadowOf(again).wasInvalidated());

        // A canvas that records how many floats the most recent drawLines call passed, for either
        // overload.
        final int[] drawn = new int[1];
        Canvas counting = new Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLines(float[] points, Paint paint) {
                drawn[0] = points.length;
            }

            @Override
            public void drawLines(float[] points, int offset, int count, Paint paint) {
                drawn[0] = count;
            }
        };
        WaveformView shape = (WaveformView) again;
        // An 8-byte waveform is drawn first and a 4-byte one after it: 4 samples join as 3
        // segments of 4 floats each, 12 in all, so the shorter draw must not reuse points from the
        // longer one.
        shape.setWaveform(new byte[8]);
        shape.draw(counting);
        shape.setWaveform(new byte[4]);
        shape.draw(counting);
        assertEquals("a shorter waveform draws its own three segments only", 12, drawn[0]);
    }

    @Test
    public void theArtOfTheLastSongAskedForStaysWhenAnEarlierLoadEndsLater() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        PlayQueue.queue.addAll(ArtworkLoader.getSongs(app, null));
        List<Runnable> loads = new ArrayList<>();
        // AsyncTask work is collected instead of run, so the test decides the order in which the
        // loads finish.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        PlayQueue.currentIndex = 0;
        main.refreshPlayer();
        // The second refresh asks for the art of song 3; its load runs first and the older load
        // for song 0 runs last, yet song 3's result must be the one that stays.
        PlayQueue.currentIndex = 3;
        main.refreshPlayer();
        loads.get(1).run();
        loads.get(0).run();
        idle();
        assertEquals("Tide, whose album has no cover", R.drawable.ic_music_thumbnail, shadowOf(((ImageView)
                main.findViewById(R.id.playback_song_thumbnail)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theEqualizerSwitchShowsWhetherTheNewSessionsEqualizerIsOn() {
        // The equalizer is saved as on before the screen opens; the switch must match the actual
        // state of the session's equalizer.
        PrefsHelper.getPreferences(app).edit().putBoolean("pref_enable_equalizer", true).apply();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Harness.menu(main, "Equalizer");
        CompoundButton onOff = (CompoundButton) main.findViewById(R.id.enable_equalizer);
        assertEquals(service.getEqualizer().getEnabled(), onOff.isChecked());
    }

    @Test
    public void aBuiltInOrAnImportedBackgroundShowsBehindThePlayer() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Harness.menu(main, "Change background");
        // Change background starts WallpaperActivity for a result; the same request intent is used
        // to open the picker here.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        WallpaperActivity wallpapers = Robolectric.buildActivity(WallpaperActivity.class, request.intent).setup().get();
        idle();
        RecyclerView grid = (RecyclerView) wallpapers.findViewById(R.id.rv_wallpaper);
        // The test waits for the thumbnail at grid position 2, bg2, to load before tapping it.
        ImageView cell = (ImageView) grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_wallpaper);
        await(() -> cell.getDrawable() != null);
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_wallpaper).performClick();
        assertTrue(wallpapers.isFinishing());
        assertEquals(R.drawable.bg2, PrefsHelper.getPreferences(app).getInt("pref_wallpaper", -1));
        // Hands the picker's result back to the main screen, which then draws its background from
        // a bitmap.
        shadowOf(main).receiveResult(request.intent, shadowOf(wallpapers).getResultCode(), null);
        assertTrue(main.findViewById(R.id.background).getBackground() instanceof BitmapDrawable);

        WallpaperActivity importing = Robolectric.buildActivity(WallpaperActivity.class, request.intent).setup().get();
        // Create new asks for an image through a chooser that wraps an ACTION_GET_CONTENT intent.
        importing.findViewById(R.id.btn_create_new).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(importing).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT,
                ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Uri image = Uri.fromFile(new File("src/main/res/drawable/bg7.png").getAbsoluteFile());
        shadowOf(importing).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        await(importing::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(importing).getResultCode());
        // An imported image stores 0 as the wallpaper id, and the image is saved so that
        // loadWallpaper can return it.
        assertEquals(0, PrefsHelper.getPreferences(app).getInt("pref_wallpaper", -1));
        assertNotNull(PrefsHelper.loadWallpaper(app));
    }
}
