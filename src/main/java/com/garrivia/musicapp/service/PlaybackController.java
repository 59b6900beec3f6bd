/*
 * Drives one MediaPlayer for a background playback service. Commands arrive as Intent actions and
 * are routed to play, pause, stop, next, previous and shuffle routines, which move
 * PlayQueue.currentIndex and then call play(). Queue position and playback modes live in static
 * PlayQueue fields, and several are also written to shared preferences so the widget and the
 * queue-restore path see the same values. After each change, MainActivity.uiHandler gets a message
 * code and the home-screen widget is redrawn; while a track plays, a runnable reports its position
 * every 500 ms. A second static handler, controlHandler, takes seek, looping, position-query and
 * stop-updates requests, and a phone-state listener pauses playback during calls.
 */
package com.garrivia.musicapp.service;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Visualizer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.garrivia.musicapp.activity.MainActivity;
import com.garrivia.musicapp.dialog.ArtworkLoader;
import com.garrivia.musicapp.dialog.DebugLog;
import com.garrivia.musicapp.dialog.NotificationHelper;
import com.garrivia.musicapp.dialog.PlayQueue;
import com.garrivia.musicapp.dialog.PrefsHelper;
import com.garrivia.musicapp.dialog.ToastHelper;
import com.garrivia.musicapp.fragment.EqualizerFragment;
import com.garrivia.musicapp.model.SortableTrack;
import com.garrivia.musicapp.receiver.MusicWidgetProvider;
import com.musicplayer.garrivia.mp3.R;

import java.io.IOException;
import java.util.Collections;

/**
 * Runs on the looper passed in and receives playback commands as Intents in msg.obj.
 * PlayQueue.paused is true while playback is paused or stopped with a prepared track, and
 * play() then resumes rather than reloading.
 */
public class PlaybackController extends Handler {

    /**
     * Codes sent to MainActivity.uiHandler: MSG_REFRESH_UI after a track loads or fails to load,
     * MSG_PAUSE on pause or stop, MSG_PLAY on resume, and MSG_PROGRESS with a long[]{position,
     * duration} in obj, in milliseconds.
     */
    public static final int MSG_REFRESH_UI  = 11;
    public static final int MSG_PAUSE       = 12;
    public static final int MSG_PLAY        = 13;
    public static final int MSG_PROGRESS    = 14;
    /**
     * Every startForeground call uses this ID, so each call replaces the one ongoing notification
     * instead of adding another.
     */
    private static final int NOTIFICATION_ID = 111;
    /**
     * Set true at the end of initService() and false in release(), so other code can tell whether
     * controlHandler is live.
     */
    public static boolean isServiceReady     = false;
    /**
     * Created in initService() and set to null in release(), so senders must check for null before
     * posting.
     */
    public static Handler controlHandler     = null;

    private MediaPlayer mediaPlayer;
    private Equalizer equalizer;
    private Visualizer visualizer;
    private BassBoost bassBoost;
    private PresetReverb reverb;
    private CountDownTimer sleepTimer;
    private PlaybackService service;
    private SharedPreferences prefs;
    /**
     * Set when play() fails to load a track and cleared when a track starts. While it is set,
     * resuming only shows a toast, the position query reports zeros, and track completion does
     * nothing beyond flagging a reload.
     */
    private boolean hasPlaybackError = false;
    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that
     * constructs this controller, not to the looper passed in.
     */
    private Handler progressHandler = new Handler();

    /**
     * Reposts itself only while the player is playing, so after a pause the loop ends on its next
     * run; removeCallbacks ends it at once.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                long position = mediaPlayer.getCurrentPosition();
                long duration = mediaPlayer.getDuration();
                long[] progress = {position, duration};
                if (MainActivity.uiHandler != null) {
                    MainActivity.uiHandler.sendMessage(MainActivity.uiHandler.obtainMessage(
                            MSG_PROGRESS, progress));
                }
                progressHandler.postDelayed(this, 500);
            }
        }
    };

    /**
     * Field initializers, including phoneStateListener, run before this body, so the listener
     * already exists when initService() registers it.
     */
    public PlaybackController(Looper looper, PlaybackService svc) {
        super(looper);
        service = svc;
        initService();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj instanceof Intent) {
            Intent intent = (Intent) msg.obj;
            handleIntent(intent);
        }
    }

    /**
     * Actions that match no case are ignored, as are a null intent and a null action.
     */
    private void handleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) return;

        switch (intent.getAction()) {
            case "action_stop":
                stop();
                break;

            case "action_pause":
                pause();
                break;

            case "action_play":
                // The shuffle pool is rebuilt before playing, so a play command starts a new
                // shuffle cycle.
                PlayQueue.reshuffle();
                play();
                break;

            case "action_previous":
                playPrevious();
                break;

            case "action_next":
                playNext();
                break;

            case "action_play_shuffle":
                // When the extra is absent, the list ID becomes 0.
                PlayQueue.currentListId = intent.getLongExtra("song_list_id", 0);
                PlayQueue.reshuffle();
                playRandom();
                break;

            case "action_play_shuffle_widget":
                // The toggle reads the stored preference rather than the in-memory flag and writes
                // the new value back, so the two agree afterwards.
                boolean prevShuffle = prefs.getBoolean("pref_shuffle", false);
                PlayQueue.shuffle = !prevShuffle;
                prefs.edit().putBoolean("pref_shuffle", PlayQueue.shuffle).apply();
                PlayQueue.reshuffle();
                updateWidget();
                break;

            case "action_play_repeat_widget":
                // Cycles the repeat mode: off -> repeat all -> repeat one -> off
                if (!PlayQueue.repeatAll) {
                    // repeatAll is stored as "pref_repeat_all" and repeatOne as "pref_repeat_one".
                    // repeatOne is only ever true together with repeatAll.
                    PlayQueue.repeatAll = true;
                } else if (PlayQueue.repeatOne) {
                    PlayQueue.repeatAll = false;
                    PlayQueue.repeatOne = false;
                } else {
                    PlayQueue.repeatAll = true;
                    PlayQueue.repeatOne = true;
                }
                // Both flags are written together so a later read never sees repeatOne without
                // repeatAll.
                prefs.edit().putBoolean("pref_repeat_one", PlayQueue.repeatOne)
                        .putBoolean("pref_repeat_all", PlayQueue.repeatAll).apply();
                updateWidget();
                break;

            case "action_time_countdown":
                // The preference holds minutes. For example, 15 becomes 900 s and then a 900000 ms
                // timer; 0 cancels the timer.
                int timerMins = PrefsHelper.getPreferences(service).getInt("pref_time_countdown", 0);
                int timerSecs = timerMins * 60;
                startSleepTimer(timerSecs);
                break;

            case "action_init_player":
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                if (!PlayQueue.queue.isEmpty()) {
                    // If the index is out of range, no track is loaded and the player is left
                    // without a data source.
                    if (PlayQueue.currentIndex >= 0 && PlayQueue.currentIndex < PlayQueue.queue.size()) {
                        try {
                            // The track is prepared but not started, so a later "action_play"
                            // resumes it.
                            String file = PlayQueue.queue.get(PlayQueue.currentIndex).getPath();
                            mediaPlayer.setDataSource(file);
                            mediaPlayer.prepare();
                            initAudioEffects();
                        } catch (IOException e) {
                            // The failure is only logged; the player stays unprepared and no UI
                            // update is sent.
                            DebugLog.logError(e.toString());
                        }
                    }
                }
                break;
        }
    }

    private void startSleepTimer(int durationSecs) {
        // Zero cancels a running timer and starts none. Any other value replaces the running timer
        // with a new one.
        if (durationSecs == 0) {
            if (sleepTimer != null) sleepTimer.cancel();
            sleepTimer = null;
        } else {
            if (sleepTimer != null) {
                sleepTimer.cancel();
            }
            // CountDownTimer counts in milliseconds. onTick is empty, so only onFinish matters: it
            // clears the timer preferences so the settings show the timer as off, then stops
            // playback.
            sleepTimer = new CountDownTimer(durationSecs * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    SharedPreferences.Editor editor = PrefsHelper.getPreferences(service).edit();
                    editor.putInt("pref_time_countdown", 0);
                    editor.putBoolean("pref_enable_timer", false);
                    editor.apply();
                    stop();
                }
            }.start();
        }
    }

    /**
     * Call-state events pause and resume playback. prefs is set first because the handlers below
     * and the player routines read it.
     */
    public void initService() {
        prefs = PrefsHelper.getPreferences(service);
        TelephonyManager telephonyManager = (TelephonyManager) service
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        initMediaPlayer();

        // Built with the no-argument constructor, so it runs on the looper of the thread that
        // calls initService().
        controlHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 7:
                        // arg1 is a progress value that PrefsHelper converts to milliseconds using
                        // the track duration. The updater restarts only when playback is not
                        // paused.
                        int position = PrefsHelper.progressToPosition(msg.arg1, mediaPlayer.getDuration());
                        mediaPlayer.seekTo(position);
                        if (!PlayQueue.paused) {
                            startProgressUpdates();
                        }
                        break;

                    case 10:
                        // obj must hold a Boolean; the cast unboxes it, so a null obj throws.
                        mediaPlayer.setLooping((boolean) msg.obj);
                        break;

                    case 9:
                        if (mediaPlayer != null) {
                            long[] positionDuration = new long[2];
                            // After a load failure the player holds no valid track, so zeros are
                            // reported instead of reading it.
                            if (hasPlaybackError) {
                                positionDuration[0] = 0;
                                positionDuration[1] = 0;
                            } else {
                                positionDuration[0] = mediaPlayer.getCurrentPosition();
                                positionDuration[1] = mediaPlayer.getDuration();
                            }
                            if (MainActivity.uiHandler != null) {
                                MainActivity.uiHandler.sendMessage(MainActivity.uiHandler.obtainMessage(
                                        MSG_PROGRESS, positionDuration));
                            }
                        }
                        break;

                    case 8:
                        // Stops the progress reports without pausing playback.
                        progressHandler.removeCallbacks(progressUpdater);
                        break;
                }
            }
        };

        isServiceReady = true;
    }

    /**
     * Every track that finishes goes through onTrackCompleted(), which picks what plays next.
     */
    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                onTrackCompleted();
            }
        });
    }

    /**
     * Creates the effects on first use. The equalizer can still be null if its constructor threw;
     * PlayQueue.equalizerCreated tells callers which case happened.
     */
    public Equalizer getEqualizer() {
        if (equalizer == null) {
            initAudioEffects();
        }
        return equalizer;
    }

    public BassBoost getBassBoost() {
        return bassBoost;
    }

    /**
     * reloadOnPlay is set first so that a later play() reloads the finished track instead of
     * resuming at its end. Example: with repeat and shuffle off and a 5-track queue at index 4,
     * playback stops. With shuffle on and repeat all off, tracks are taken from shuffleOrder until
     * it is empty, then playback stops.
     */
    private void onTrackCompleted() {
        DebugLog.logError("playCompletedSong");
        PlayQueue.reloadOnPlay = true;
        if (hasPlaybackError) return;

        // The last-track check runs before the paused check, so reaching the end stops playback
        // even when paused was set.
        if (!PlayQueue.repeatAll && !PlayQueue.shuffle && PlayQueue.currentIndex == PlayQueue.queue.size() - 1) {
            stop();
        } else if (!PlayQueue.paused) {
            if (PlayQueue.repeatOne) {
                play();
            } else if (PlayQueue.shuffle) {
                if (!PlayQueue.repeatAll) {
                    if (PlayQueue.shuffleOrder.isEmpty()) {
                        stop();
                    } else {
                        PlayQueue.currentIndex = PlayQueue.shuffleOrder.remove(0);
                        play();
                    }
                } else {
                    playRandom();
                }
            } else {
                playNext();
            }
        }
    }

    private void notifyUiChanged() {
        if (MainActivity.uiHandler != null) {
            MainActivity.uiHandler.sendEmptyMessage(MSG_REFRESH_UI);
        }
        updateWidget();
    }

    private void updateWidget() {
        // The views come from MusicWidgetProvider.buildWidgetViews and are pushed to every
        // instance of that provider.
        ComponentName widget = new ComponentName(service, MusicWidgetProvider.class);
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(service);
        int[] ids = widgetManager.getAppWidgetIds(widget);
        Intent intent = new Intent(service, MusicWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        widgetManager.updateAppWidget(widget, MusicWidgetProvider.buildWidgetViews(service));
    }

    /**
     * shuffleOrder holds the indices not yet played in this cycle. When it is empty it is refilled
     * with 0..size-1 and shuffled, and each call removes its head. Example: with size 3 and a pool
     * of [2,0,1], index 2 plays and [0,1] remains. A one-track queue plays index 0 and leaves the
     * pool untouched.
     */
    private void playRandom() {
        int size = PlayQueue.queue.size();
        if (size > 0) {
            if (size > 1) {
                if (PlayQueue.shuffleOrder.isEmpty()) {
                    for (int i = 0; i < size; i++) {
                        PlayQueue.shuffleOrder.add(i);
                    }
                    Collections.shuffle(PlayQueue.shuffleOrder);
                }
                PlayQueue.currentIndex = PlayQueue.shuffleOrder.remove(0);
            } else {
                PlayQueue.currentIndex = 0;
            }
            // Clearing paused makes play() load the new index instead of resuming the old track.
            PlayQueue.paused = false;
            play();
        }
    }

    /**
     * Clearing paused forces play() to load the track. At the last index with repeat all off,
     * nothing plays and the index stays put. With an empty queue, the method retries only when
     * ArtworkLoader.restoreQueue reports a restored queue; otherwise it just redraws the widget.
     */
    private void playNext() {
        PlayQueue.paused = false;
        int size = PlayQueue.queue.size();
        if (size > 0) {
            if (PlayQueue.shuffle) {
                playRandom();
            } else {
                if (PlayQueue.currentIndex < size - 1) {
                    PlayQueue.currentIndex++;
                    play();
                } else if (PlayQueue.repeatAll) {
                    PlayQueue.currentIndex = 0;
                    play();
                }
            }
        } else if (ArtworkLoader.restoreQueue(service)) {
            playNext();
        } else {
            updateWidget();
        }
    }

    /**
     * Mirrors playNext(). At index 0 with repeat all on, it wraps to the last track; with shuffle
     * on it picks a random track, not the one played before.
     */
    private void playPrevious() {
        PlayQueue.paused = false;
        int size = PlayQueue.queue.size();
        if (size > 0) {
            if (PlayQueue.shuffle) {
                playRandom();
            } else {
                if (PlayQueue.currentIndex > 0) {
                    PlayQueue.currentIndex--;
                    play();
                } else if (PlayQueue.repeatAll) {
                    PlayQueue.currentIndex = size - 1;
                    play();
                }
            }
        } else if (ArtworkLoader.restoreQueue(service)) {
            playPrevious();
        } else {
            updateWidget();
        }
    }

    /**
     * There are two paths. The player reloads the current index when playback isn't paused or
     * reloadOnPlay is set, and otherwise it resumes from the paused position. currentIndex must be
     * within the queue, because the get below runs outside the try.
     */
    public void play() {
        if (!PlayQueue.queue.isEmpty()) {
            if (!PlayQueue.paused || PlayQueue.reloadOnPlay) {
                SortableTrack song = PlayQueue.queue.get(PlayQueue.currentIndex);
                try {
                    String file = song.getPath();
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        PlayQueue.paused = true;
                        progressHandler.removeCallbacks(progressUpdater);
                    }
                    // MediaPlayer accepts setDataSource only in its idle state, and reset() puts
                    // it there from any earlier state; prepare() then loads the file synchronously
                    // on this thread.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(file);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    hasPlaybackError = false;

                    // Effects attach to the player's audio session; they are created once, and on
                    // later calls only the visualizer is re-enabled.
                    initAudioEffects();
                    if (PlayQueue.repeatOne) {
                        mediaPlayer.setLooping(true);
                    }
                    PlayQueue.paused = false;
                    PlayQueue.reloadOnPlay = false;
                    PlayQueue.currentSongId = song.getMediaId();
                    notifyUiChanged();
                    // History and restore state are saved only after the track has actually
                    // started.
                    saveHistory();
                    startProgressUpdates();
                } catch (Exception e) {
                    if (mediaPlayer.isPlaying()) {
                        notifyUiChanged();
                    }
                    ToastHelper.show(service, R.string.cannot_play_song, Toast.LENGTH_SHORT);
                    progressHandler.removeCallbacks(progressUpdater);
                    PlayQueue.paused = true;
                    notifyUiChanged();
                    service.startForeground(NOTIFICATION_ID, NotificationHelper.buildNotification(service));
                    long[] zeroPosition = {0, 0};
                    if (MainActivity.uiHandler != null) {
                        MainActivity.uiHandler.sendMessage(MainActivity.uiHandler.obtainMessage(
                                MSG_PROGRESS, zeroPosition));
                    }
                    hasPlaybackError = true;
                    return;
                }
                service.startForeground(NOTIFICATION_ID, NotificationHelper.buildNotification(service));
            } else {
                // This is the resume path: the prepared track continues from where it was paused.
                if (hasPlaybackError) {
                    ToastHelper.show(service, R.string.cannot_play_song, Toast.LENGTH_LONG);
                } else {
                    mediaPlayer.start();
                    PlayQueue.paused = false;
                    notifyPlayStarted();
                    startProgressUpdates();
                    service.startForeground(NOTIFICATION_ID, NotificationHelper.buildNotification(service));
                }
            }
        } else if (ArtworkLoader.restoreQueue(service)) {
            play();
        } else {
            updateWidget();
        }
    }

    /**
     * The first equalizer creation also writes the equalizer preference as disabled and the style
     * position as -1, so the settings start from the off state each time a new equalizer is made.
     */
    private void initAudioEffects() {
        if (equalizer == null) {
            DebugLog.logError("initEqualizer");
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("pref_enable_equalizer", false);
            editor.putInt("pref_style_position", -1);
            editor.apply();
            try {
                // Priority 0, attached to the player's audio session. equalizerCreated records whether
                // creation succeeded; release() frees each effect that this instance made.
                equalizer = new Equalizer(0, mediaPlayer.getAudioSessionId());
                PlayQueue.equalizerCreated = true;
            } catch (Exception e) {
                PlayQueue.equalizerCreated = false;
                DebugLog.logError(e.toString());
            }
        }
        if (visualizer == null) {
            visualizer = new Visualizer(mediaPlayer.getAudioSessionId());
            // The capture size is the largest the device allows, and the capture rate is half the
            // maximum. Only waveform data is requested, and each buffer is forwarded to
            // EqualizerFragment.visualizerHandler when that handler exists.
            visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
            visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                @Override
                public void onWaveFormDataCapture(Visualizer v, byte[] data, int rate) {
                    if (EqualizerFragment.visualizerHandler != null) {
                        EqualizerFragment.visualizerHandler.sendMessage(EqualizerFragment.visualizerHandler
                                .obtainMessage(EqualizerFragment.VISUALIZER_MESSAGE, data));
                    }
                }

                @Override
                public void onFftDataCapture(Visualizer v, byte[] data, int rate) {
                }
            }, Visualizer.getMaxCaptureRate() / 2, true, false);
        }
        // Runs on every call, so the visualizer is enabled again after each track load.
        visualizer.setEnabled(true);
    }

    private void notifyPlayStarted() {
        if (MainActivity.uiHandler != null) {
            MainActivity.uiHandler.sendEmptyMessage(MSG_PLAY);
        }
        updateWidget();
    }

    /**
     * The history is a comma-separated list of media IDs, newest first, with no duplicates.
     * Example: with history "5,3,13," and new ID 3, ",5,3,13," becomes ",5,13,", then "5,13,",
     * giving "3,5,13,". The cap keeps the newest entries; split drops the trailing empty piece, so
     * the count is exact.
     */
    private void saveHistory() {
        String newEntry = PlayQueue.queue.get(PlayQueue.currentIndex).getMediaId() + ",";
        String historyList = prefs.getString("pref_list_history", "");
        String updatedHistory = newEntry;
        if (!"".equals(historyList)) {
            // Matched with a leading comma so that "3," does not hit the end of "13,".
            updatedHistory += ("," + historyList).replace("," + newEntry, ",").substring(1);
        }
        String[] parts = updatedHistory.split(",");
        int maxHistory = prefs.getInt("pref_num_of_song_history", 50);
        if (parts.length > maxHistory) {
            updatedHistory = "";
            for (int i = 0; i < maxHistory; i++) {
                updatedHistory += parts[i] + ",";
            }
        }
        // The list, song and index saved here are the values the queue-restore path can reload
        // from.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pref_list_history", updatedHistory);
        editor.putLong("song_list_id", PlayQueue.currentListId);
        editor.putLong("song_id", PlayQueue.currentSongId);
        editor.putInt("song_pos", PlayQueue.currentIndex);
        editor.putInt("song_type", PlayQueue.currentListType);
        editor.apply();
    }

    /**
     * paused is set even when nothing was playing, so the UI and the next play() treat the track
     * as paused. Foreground is kept, with the notification rebuilt to show the paused state.
     */
    public void pause() {
        if (!PlayQueue.queue.isEmpty()) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                PlayQueue.paused = true;
                progressHandler.removeCallbacks(progressUpdater);
            }
            PlayQueue.paused = true;
            notifyPaused();
            service.startForeground(NOTIFICATION_ID, NotificationHelper.buildNotification(service));
        } else {
            updateWidget();
        }
    }

    private void notifyPaused() {
        if (MainActivity.uiHandler != null) {
            MainActivity.uiHandler.sendEmptyMessage(MSG_PAUSE);
        }
        updateWidget();
    }

    /**
     * The player is paused rather than stopped, so the track stays prepared and play() can resume
     * it. stopForeground(true) also removes the notification. With an empty queue, nothing
     * happens.
     */
    public void stop() {
        if (!PlayQueue.queue.isEmpty()) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            PlayQueue.paused = true;
            progressHandler.removeCallbacks(progressUpdater);
            notifyPaused();
            service.stopForeground(true);
        }
    }

    public void release() {
        // The progress updates and the sleep timer would otherwise still run on the released player.
        progressHandler.removeCallbacks(progressUpdater);
        if (sleepTimer != null) sleepTimer.cancel();
        mediaPlayer.release();
        mediaPlayer = null;
        // This instance's own effects: the static equalizerCreated flag may be left by an earlier service.
        if (equalizer != null) equalizer.release();
        if (visualizer != null) visualizer.release();
        // Control messages still queued would reach the released player too.
        controlHandler.removeCallbacksAndMessages(null);
        controlHandler = null;
        isServiceReady = false;
        DebugLog.logError("service onDestroy");
        updateWidget();
        TelephonyManager telephonyManager = (TelephonyManager) service
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // Unregistering keeps the listener from calling play() on the released player.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    // =========================================================================
    // Progress
    // =========================================================================

    private void startProgressUpdates() {
        // Posted with no delay, so the first progress report goes out at once.
        progressHandler.post(progressUpdater);
    }

    /**
     * This needs the player, so it cannot be called after release().
     */
    public int getAudioSessionId() {
        return mediaPlayer.getAudioSessionId();
    }

    // =========================================================================
    // Phone State Listener
    // =========================================================================

    private boolean pausedByCall = false;

    /**
     * Ringing or an active call pauses playback only if it was playing and records that in
     * pausedByCall. When the phone goes idle, only a track paused this way resumes; a track the
     * user paused stays paused. Resuming takes play()'s resume path because paused is set.
     */
    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (pausedByCall) {
                        play();
                        pausedByCall = false;
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                case TelephonyManager.CALL_STATE_RINGING:
                    if (!PlayQueue.paused) {
                        pause();
                        pausedByCall = true;
                    }
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };
}
