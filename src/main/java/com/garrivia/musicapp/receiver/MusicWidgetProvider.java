/*
 * Builds the home-screen widget's RemoteViews: seven buttons wired to PendingIntents that open the
 * splash activity or send actions to the playback service, plus the current track's title, artist
 * and artwork and icons for the shuffle and repeat settings. The track comes from the in-memory
 * PlayQueue when its index is valid, and otherwise from a track id saved in preferences. A
 * request-code counter is read from preferences, advanced once per PendingIntent and written back,
 * so each build continues numbering where the last one stopped. onUpdate pushes a freshly built
 * view to every widget id it receives.
 */
package com.garrivia.musicapp.receiver;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.garrivia.musicapp.activity.SplashActivity;
import com.garrivia.musicapp.dialog.ArtworkLoader;
import com.garrivia.musicapp.dialog.PlayQueue;
import com.garrivia.musicapp.dialog.PrefsHelper;
import com.garrivia.musicapp.model.SortableTrack;
import com.garrivia.musicapp.service.PlaybackController;
import com.garrivia.musicapp.service.PlaybackService;
import com.musicplayer.garrivia.mp3.R;

public class MusicWidgetProvider extends AppWidgetProvider {
    /**
     * Static copy of the counter stored under "pref_req_code"; buildWidgetViews reloads it from
     * preferences on entry, so the stored value, not this field, carries the count between calls.
     */
    static int requestCode = 0;
    private double firstRatio;
    private double secondRatio;
    private String firstLabel;
    private double thirdRatio;
    private String secondLabel;
    private int firstCount;
    private double fourthRatio;
    private int secondCount;
    private String thirdLabel;
    private String fourthLabel;

    public MusicWidgetProvider() {
        initWidgetState();
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // An empty id array skips the loop, and no views are built.
        final int N = appWidgetIds.length;

        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int i = 0; i < N; i++) {
            int appWidgetId = appWidgetIds[i];

            // Get the layout for the App Widget and attach an on-click listener
            // to the button
            RemoteViews views = buildWidgetViews(context);
            // Each iteration builds its own views, so the request counter advances by seven per
            // widget.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
        initWidgetState();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatches widget broadcasts such as update requests to onUpdate.
        super.onReceive(context, intent);
        initWidgetState();
    }

    /**
     * Besides returning views, each call rewrites the stored request counter and sends the
     * repeat-one flag to the playback controller's handler.
     */
    public static RemoteViews buildWidgetViews(Context context) {
        SharedPreferences sharedPreferences = PrefsHelper.getPreferences(context);
        // The default of 10 applies only when no counter has been stored yet.
        requestCode = sharedPreferences.getInt("pref_req_code", 10);

        Intent smallViewIntent = new Intent(context, SplashActivity.class);
        smallViewIntent.setAction("action_expanded_panel");
        // Post-increment: the code is the fixed offset plus the counter's current value, and the
        // counter then rises by one. Example starting at 10: 28 here, 30 for play and 32 for
        // pause, with the counter ending at 17 after all seven.
        PendingIntent smallViewActionPI = PendingIntent.getActivity(context, 18 + requestCode++, smallViewIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The service intents differ by action, so each resolves to its own PendingIntent;
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching one.
        Intent playIntent = new Intent(context, PlaybackService.class);
        playIntent.setAction("action_play");
        PendingIntent playPendingIntent = PendingIntent.getService(context, 19 + requestCode++, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent pauseIntent = new Intent(context, PlaybackService.class);
        pauseIntent.setAction("action_pause");
        PendingIntent pausePendingIntent = PendingIntent.getService(context, 20 + requestCode++, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent prevIntent = new Intent(context, PlaybackService.class);
        prevIntent.setAction("action_previous");
        PendingIntent prevPendingIntent = PendingIntent.getService(context, 22 + requestCode++, prevIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent nextIntent = new Intent(context, PlaybackService.class);
        nextIntent.setAction("action_next");
        PendingIntent nextPendingIntent = PendingIntent.getService(context, 21 + requestCode++, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent shuffleIntent = new Intent(context, PlaybackService.class);
        shuffleIntent.setAction("action_play_shuffle_widget");
        PendingIntent shufflePendingIntent = PendingIntent.getService(context, 24 + requestCode++, shuffleIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent repeatIntent = new Intent(context, PlaybackService.class);
        repeatIntent.setAction("action_play_repeat_widget");
        PendingIntent repeatPendingIntent = PendingIntent.getService(context, 25 + requestCode++, repeatIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteViews widgetViews = new RemoteViews(context.getPackageName(), R.layout.music_widget_provider_layout);

        widgetViews.setOnClickPendingIntent(R.id.song_thumbnail, smallViewActionPI);
        widgetViews.setOnClickPendingIntent(R.id.btn_pre_song, prevPendingIntent);
        widgetViews.setOnClickPendingIntent(R.id.btn_next_song, nextPendingIntent);
        widgetViews.setOnClickPendingIntent(R.id.btn_pause, pausePendingIntent);
        widgetViews.setOnClickPendingIntent(R.id.btn_play, playPendingIntent);
        widgetViews.setOnClickPendingIntent(R.id.btn_shuffle, shufflePendingIntent);
        widgetViews.setOnClickPendingIntent(R.id.btn_repeat, repeatPendingIntent);

        // The bounds test keeps the get below from throwing; an index of -1 or an empty queue
        // sends control to the saved-track branch instead.
        if (PlayQueue.currentIndex >= 0 && PlayQueue.currentIndex < PlayQueue.queue.size() && !PlayQueue.queue.isEmpty()) {
            // Exactly one of play and pause is visible. Paused shows play.
            if (PlayQueue.paused) {
                widgetViews.setViewVisibility(R.id.btn_pause, View.GONE);
                widgetViews.setViewVisibility(R.id.btn_play, View.VISIBLE);
            } else {
                widgetViews.setViewVisibility(R.id.btn_pause, View.VISIBLE);
                widgetViews.setViewVisibility(R.id.btn_play, View.GONE);
            }
            SortableTrack savedTrack = PlayQueue.queue.get(PlayQueue.currentIndex);

            widgetViews.setTextViewText(R.id.song_title, savedTrack.getTitle());
            widgetViews.setTextViewText(R.id.song_artist, savedTrack.getArtist());
            // Artwork is looked up by the track's album id; a null bitmap falls back to
            // the default thumbnail.
            Bitmap thumbnail = ArtworkLoader.loadArtwork(context, savedTrack.getAlbumId());
            if (thumbnail != null) {
                widgetViews.setImageViewBitmap(R.id.song_thumbnail, thumbnail);
            } else {
                widgetViews.setImageViewResource(R.id.song_thumbnail, R.drawable.ic_music_thumbnail);
            }
        } else {
            // With no valid queue position, the last track id saved under "song_id" is looked up,
            // defaulting to 0 when none was saved.
            long savedId = sharedPreferences.getLong("song_id", 0);

            SortableTrack savedTrack = ArtworkLoader.getTrackById(context, savedId);
            if (savedTrack != null) {
                widgetViews.setTextViewText(R.id.song_title, savedTrack.getTitle());
                widgetViews.setTextViewText(R.id.song_artist, savedTrack.getArtist());
                Bitmap thumbnail = ArtworkLoader.loadArtwork(context, savedTrack.getAlbumId());
                if (thumbnail != null) {
                    widgetViews.setImageViewBitmap(R.id.song_thumbnail, thumbnail);
                } else {
                    widgetViews.setImageViewResource(R.id.song_thumbnail,R.drawable. ic_music_thumbnail);
                }
            } else {
                // No track was found for the id, so placeholder strings and the default thumbnail
                // are shown.
                widgetViews.setTextViewText(R.id.song_title, context.getString(R.string.no_song_selected));
                widgetViews.setTextViewText(R.id.song_artist, context.getString(R.string.no_artist));
                widgetViews.setImageViewResource(R.id.song_thumbnail, R.drawable.ic_music_thumbnail);
            }
            // With no active queue position, the widget always shows play and hides pause.
            widgetViews.setViewVisibility(R.id.btn_pause, View.GONE);
            widgetViews.setViewVisibility(R.id.btn_play, View.VISIBLE);
        }

        // Shuffle enabled shows ic_no_shuffle, and disabled shows ic_shuffle.
        if (sharedPreferences.getBoolean("pref_shuffle", false)) {
            widgetViews.setImageViewResource(R.id.btn_shuffle,R.drawable.ic_no_shuffle);
        } else {
            widgetViews.setImageViewResource(R.id.btn_shuffle,R.drawable.ic_shuffle);
        }

        boolean repeatOne = sharedPreferences.getBoolean("pref_repeat_one", false);
        boolean repeatAll = sharedPreferences.getBoolean("pref_repeat_all", false);
        // The repeat-one icon needs both flags set; repeatOne alone falls through to the
        // non-repeat icon.
        if (repeatOne && repeatAll) {
            widgetViews.setImageViewResource(R.id.btn_repeat,R.drawable.ic_repeat_one);
        } else if (repeatAll) {
            widgetViews.setImageViewResource(R.id.btn_repeat,R.drawable.ic_repeat_all);
        } else {
            widgetViews.setImageViewResource(R.id.btn_repeat,R.drawable.ic_non_repeat);
        }
        // Sends message code 10 with repeatOne boxed as a Boolean; skipped while the handler has
        // not been set.
        if (PlaybackController.controlHandler != null)
            PlaybackController.controlHandler.sendMessage(PlaybackController.controlHandler.obtainMessage(10, repeatOne));

        // apply writes asynchronously; the counter saved here is where the next call's numbering
        // starts.
        sharedPreferences.edit().putInt("pref_req_code", requestCode).apply();
        return widgetViews;
    }

    // Assigns fixed values to the placeholder fields.
    public String initWidgetState() {
        secondLabel = "vQwd3Pf4kSUY";
        firstCount = 77;
        fourthRatio = 1.6263032587282567e-18;
        thirdRatio = 1.8971375900641885E81;
        firstLabel = "QShSth2wWUhj";
        secondRatio = -1.7793127380610797e-40;
        firstRatio = 1.0203424474364599E132;
        fourthLabel = "r2TOU1lfdpS4";
        secondCount = 82;
        thirdLabel = "LkJ6lwUD5WmJ";
        int total = secondCount + firstCount;
        return "F5Tg84nOKpsLpfhAti2D";
    }

}
