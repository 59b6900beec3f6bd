/*
 * Drives PlaybackService as the app does: commands arrive as intents through onStartCommand, and
 * the test watches the static PlayQueue fields, shared preferences, notifications, widgets and UI
 * handler messages. The service works on its own handler thread, so tests either wait for that
 * thread with Harness.drain or poll with await, which also idles the main looper. Before each test
 * the four-song library fills the queue with index 0 current and action_init_player is handled.
 * After each test the service is destroyed unless it already was, and its thread is stopped. The
 * media player shadow plays each file for its registered length, so moving the clock with advance
 * makes tracks end.
 */
package com.garrivia.musicapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.garrivia.musicapp.testing.Harness.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrivia.musicapp.activity.MainActivity;
import com.garrivia.musicapp.dialog.ArtworkLoader;
import com.garrivia.musicapp.dialog.PlayQueue;
import com.garrivia.musicapp.dialog.PrefsHelper;
import com.garrivia.musicapp.model.SortableTrack;
import com.garrivia.musicapp.receiver.MusicWidgetProvider;
import com.garrivia.musicapp.testing.Harness;
import com.musicplayer.garrivia.mp3.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.phone.PhoneAudioEffects;
import stubs.phone.PhoneEqualizer;
import stubs.phone.PhoneWidgets;

/** The playback service as the app drives it, on the sample library (Dawn 4 s, Moonrise 5 s, Morning Walk 3 s, Tide 2 s). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PhoneAudioEffects.class, PhoneEqualizer.class, PhoneWidgets.class})
public class PlaybackServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private PlaybackService service;
    private List<SortableTrack> songs;
    // Each command gets the next start id, one higher than the last, as Android passes them.
    private int startId;

    @Before
    public void playerWithTheSampleLibrary() throws Exception {
        Harness.library(new File("stubs/music"));
        songs = ArtworkLoader.getSongs(app, null);
        // The queue holds the library in getSongs order, which is Dawn, Moonrise, Morning Walk,
        // Tide.
        PlayQueue.queue.addAll(songs);
        PlayQueue.currentIndex = 0;
        PlayQueue.currentSongId = songs.get(0).getMediaId();
        service = Harness.service();
        // The init command must be fully handled before a test sends play commands, which is why
        // drain waits for the service's thread.
        send("action_init_player");
        Harness.drain(service);
    }

    @After
    public void stopThePlayer() throws Exception {
        Harness.stop(service);
    }

    private void send(String action) {
        service.onStartCommand(new Intent(app, PlaybackService.class).setAction(action), 0, ++startId);
    }

    /** Hands the service the commands that buttons, receivers and notifications sent, as Android does. */
    private void deliver() {
        // Idling the main looper first lets pending clicks and broadcasts record their service
        // starts. Each recorded intent is then passed to onStartCommand in order until none are
        // left.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            service.onStartCommand(intent, 0, ++startId);
        }
    }

    private void playing(final int index) throws Exception {
        // Waits for three things: playback unpaused, the expected index, and song_pos saved at
        // that index. Together they show the service has also stored the position.
        await(() -> !PlayQueue.paused && PlayQueue.currentIndex == index
                && PrefsHelper.getPreferences(app).getInt("song_pos", -1) == index);
    }

    /** The clock moves on, as the songs play; the service's thread keeps up with it. */
    private void advance(long millis) throws Exception {
        // Moves the clock in 250 ms steps and drains the service's thread after each one, so work
        // handed to that thread is done before time moves further. The last idle runs whatever
        // that work posted back.
        for (long done = 0; done < millis; done += 250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Harness.drain(service);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playPauseNextPreviousAndStop() throws Exception {
        send("action_play");
        await(() -> !PlayQueue.paused);
        send("action_pause");
        await(() -> PlayQueue.paused);
        // From index 0, next goes to 1 and previous back to 0. With repeatAll on, previous at 0
        // wraps to the last index, 3, and next from 3 wraps to 0.
        send("action_next");
        playing(1);
        send("action_previous");
        playing(0);
        PlayQueue.repeatAll = true;
        send("action_previous");
        playing(3);
        send("action_next");
        playing(0);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // While playing there is exactly one notification. Stop removes it and leaves the queue
        // paused.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        send("action_stop");
        await(() -> shadowOf(notifications).getAllNotifications().isEmpty());
        assertTrue(PlayQueue.paused);
    }

    @Test
    public void anEmptyQueueIsRestoredFromTheLastSession() throws Exception {
        // The queue is emptied, so play has to rebuild it from the saved session. Type 7 with list
        // id -1 brings back all four songs and resumes at the saved position 3.
        PrefsHelper.getPreferences(app).edit().putLong("song_id", songs.get(3).getMediaId()).putInt("song_pos", 3)
                .putInt("song_type", 7).putLong("song_list_id", -1).apply();
        PlayQueue.queue.clear();
        PlayQueue.currentIndex = -1;
        send("action_play");
        playing(3);
        assertEquals(4, PlayQueue.queue.size());
    }

    @Test
    public void shufflePlaysInShuffleOrderAndTheWidgetTogglesCycle() throws Exception {
        // The shuffle order is copied right after the shuffled start, so once the current track
        // ends the test can check that play moved to that order's first entry.
        PlayQueue.shuffle = true;
        service.onStartCommand(new Intent(app, PlaybackService.class).setAction("action_play_shuffle")
                .putExtra("song_list_id", 42L), 0, ++startId);
        await(() -> !PlayQueue.paused);
        assertEquals(42, PlayQueue.currentListId);
        final List<Integer> order = new ArrayList<>(PlayQueue.shuffleOrder);
        // Waiting the current track's length plus 100 ms makes the shadow player complete it.
        advance(songs.get(PlayQueue.currentIndex).getDuration() + 100);
        await(() -> PlayQueue.currentIndex == order.get(0));

        // The widget's shuffle button turns pref_shuffle on, then off, and PlayQueue.shuffle
        // follows.
        send("action_play_shuffle_widget");
        await(() -> PrefsHelper.getPreferences(app).getBoolean("pref_shuffle", false));
        send("action_play_shuffle_widget");
        await(() -> !PrefsHelper.getPreferences(app).getBoolean("pref_shuffle", true));
        assertFalse(PlayQueue.shuffle);
        // Each row is {repeat all, repeat one}. Starting from both off, the repeat button cycles
        // through all, then all with one, then off.
        boolean[][] cycle = {{true, false}, {true, true}, {false, false}};
        for (final boolean[] expected : cycle) {
            send("action_play_repeat_widget");
            await(() -> PrefsHelper.getPreferences(app).getBoolean("pref_repeat_all", false) == expected[0]
                    && PrefsHelper.getPreferences(app).getBoolean("pref_repeat_one", false) == expected[1]);
        }
    }

    @Test
    public void tracksEndIntoTheNextOrRepeatAndStopAtTheEndOfTheQueue() throws Exception {
        // Next moves from index 0 to 1, and when Moonrise's 5 s run out play moves to 2. Next then
        // moves to 3, and when Tide's 2 s end with no repeat, playback pauses and stays at index
        // 3.
        send("action_next");
        playing(1);
        advance(songs.get(1).getDuration() + 100);
        playing(2);
        send("action_next");
        playing(3);
        advance(songs.get(3).getDuration() + 100);
        await(() -> PlayQueue.paused);
        assertEquals("the end of the queue stops", 3, PlayQueue.currentIndex);

        // With both repeats on, repeat one wins. Track 2 (3 s) played for twice its length stays
        // at index 2 and keeps playing.
        PlayQueue.repeatAll = true;
        PlayQueue.repeatOne = true;
        send("action_previous");
        playing(2);
        advance(songs.get(2).getDuration() * 2 + 100);
        assertEquals("repeat one loops the track", 2, PlayQueue.currentIndex);
        assertFalse(PlayQueue.paused);
    }

    @Test
    public void progressReachesThePlayerAndSeekMovesIt() throws Exception {
        final List<long[]> progress = new ArrayList<>();
        // Replaces the activity's UI handler so that progress messages land in the list. The
        // assertions read obj as {position, duration}, with 4000 ms for Dawn.
        MainActivity.uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == PlaybackController.MSG_PROGRESS) progress.add((long[]) msg.obj);
            }
        };
        send("action_play");
        await(() -> !PlayQueue.paused);
        advance(1000);
        assertFalse(progress.isEmpty());
        long[] last = progress.get(progress.size() - 1);
        assertEquals(4000, last[1]);
        // The range allows for the 250 ms clock steps and the delay before playback starts.
        assertTrue("about a second in: " + last[0], last[0] >= 500 && last[0] <= 1100);

        // arg1 75 moves playback to 75% of Dawn's 4000 ms, which is 3000 ms, as the assertion
        // below checks.
        PlaybackController.controlHandler.sendMessage(PlaybackController.controlHandler.obtainMessage(7, 75, 0));
        advance(500);
        last = progress.get(progress.size() - 1);
        assertTrue("seeked to 3 s: " + last[0], last[0] >= 3000);
    }

    @Test
    public void theSleepTimerStopsPlaybackAndSwitchedOffLetsItPlay() throws Exception {
        // Repeat all keeps the 4 s Dawn and the rest of the queue looping, so only the timer can
        // pause playback during the long waits.
        PlayQueue.repeatAll = true;
        send("action_play");
        await(() -> !PlayQueue.paused);
        // A countdown of 0 without pref_enable_timer leaves playback running.
        PrefsHelper.getPreferences(app).edit().putInt("pref_time_countdown", 0).apply();
        send("action_time_countdown");
        advance(1000);
        assertFalse("still playing", PlayQueue.paused);

        // A one-minute countdown: playback is still running at 30 s and paused by 61 s, and
        // pref_enable_timer is switched back off.
        PrefsHelper.getPreferences(app).edit().putInt("pref_time_countdown", 1).putBoolean("pref_enable_timer", true).apply();
        send("action_time_countdown");
        advance(30000);
        assertFalse(PlayQueue.paused);
        advance(31000);
        assertTrue("stopped after a minute", PlayQueue.paused);
        assertFalse(PrefsHelper.getPreferences(app).getBoolean("pref_enable_timer", true));
    }

    @Test
    public void aServiceDestroyedMidSongLeavesNoProgressUpdatesOrSleepTimerBehind() throws Exception {
        // Starts a timer, destroys the service mid-song and then runs the clock past the timer's
        // minute. The test passes only if no progress update or timer work fails against the
        // destroyed service.
        send("action_play");
        await(() -> !PlayQueue.paused);
        PrefsHelper.getPreferences(app).edit().putInt("pref_time_countdown", 1).apply();
        send("action_time_countdown");
        Harness.drain(service);
        service.onDestroy();
        advance(61000);
        Harness.drain(service);
    }

    @Test
    public void aPhoneCallPausesAndItsEndResumes() throws Exception {
        send("action_play");
        await(() -> !PlayQueue.paused);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The telephony shadow's call state drives the service: ringing pauses playback and idle
        // resumes it.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
        await(() -> PlayQueue.paused);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        await(() -> !PlayQueue.paused);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theNotificationShowsTheSongItsButtonsActAndItOpensThePlayer() throws Exception {
        send("action_play");
        await(() -> !PlayQueue.paused);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // The expanded layout is inflated into a throwaway parent so its text can be read and its
        // buttons clicked. The clicks fire pending intents, which deliver() hands to the service.
        View expanded = notification.bigContentView.apply(app, new FrameLayout(app));
        assertEquals("Dawn", text(expanded, R.id.song_title));
        assertEquals("Ana Lumen", text(expanded, R.id.song_artist));

        expanded.findViewById(R.id.btn_play_pause).performClick();
        deliver();
        await(() -> PlayQueue.paused);
        // The notification is fetched again after the pause, because the service posts an updated
        // one. Its next button then moves play to index 1.
        notification = shadowOf(notifications).getAllNotifications().get(0);
        notification.bigContentView.apply(app, new FrameLayout(app)).findViewById(R.id.btn_next_song).performClick();
        deliver();
        playing(1);

        // Tapping the notification opens MainActivity with action_expanded_panel.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("action_expanded_panel", open.getAction());
    }

    @Test
    public void theWidgetShowsTheSongAndItsButtonsActWithTheirIcons() throws Exception {
        final AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // Creating the widget runs the provider's update, which shows the current song, Dawn.
        final int id = shadowOf(widgets).createWidget(MusicWidgetProvider.class, R.layout.music_widget_provider_layout);
        assertEquals("Dawn", text(shadowOf(widgets).getViewFor(id), R.id.song_title));

        shadowOf(widgets).getViewFor(id).findViewById(R.id.btn_next_song).performClick();
        deliver();
        playing(1);
        // After next, the widget shows Moonrise with the pause button visible while playing.
        // Pausing swaps in the play button.
        await(() -> "Moonrise".equals(text(shadowOf(widgets).getViewFor(id), R.id.song_title)));
        assertEquals(View.VISIBLE, shadowOf(widgets).getViewFor(id).findViewById(R.id.btn_pause).getVisibility());

        shadowOf(widgets).getViewFor(id).findViewById(R.id.btn_pause).performClick();
        deliver();
        await(() -> shadowOf(widgets).getViewFor(id).findViewById(R.id.btn_play).getVisibility() == View.VISIBLE);
        // Starting from both repeats off, one click moves to repeat all, shown by the
        // ic_repeat_all icon.
        shadowOf(widgets).getViewFor(id).findViewById(R.id.btn_repeat).performClick();
        deliver();
        await(() -> {
            android.graphics.drawable.Drawable icon =
                    ((ImageView) shadowOf(widgets).getViewFor(id).findViewById(R.id.btn_repeat)).getDrawable();
            return icon != null && shadowOf(icon).getCreatedFromResId() == R.drawable.ic_repeat_all;
        });
    }

    @Test
    public void headsetClicksPlayPauseAndSkipAndUnpluggingPauses() throws Exception {
        send("action_play");
        await(() -> !PlayQueue.paused);
        // One click pauses, the next resumes, and a double click skips to index 1. The
        // audio-becoming-noisy broadcast of an unplugged headset then pauses playback.
        headset(1);
        await(() -> PlayQueue.paused);
        headset(1);
        await(() -> !PlayQueue.paused);
        headset(2);
        playing(1);
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        deliver();
        await(() -> PlayQueue.paused);
    }

    private void headset(int clicks) throws Exception {
        for (int i = 0; i < clicks; i++) {
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                // Each click is a key-down and a key-up media-button broadcast, with clicks 100 ms
                // apart.
                app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                        .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_HEADSETHOOK)));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The final 600 ms idle lets any delayed handling of the clicks run before deliver()
        // passes on the commands they started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        deliver();
    }
}
