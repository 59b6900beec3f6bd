/*
 * Builds the playback notification for the current queue item and routes headset media-button
 * presses to playback control. buildNotification takes the track at PlayQueue.currentIndex and
 * reuses one static builder. On Lollipop and later it first calls attachMediaSession to swap in a
 * fresh media session and MediaStyle. It then fills a compact layout and, from Jelly Bean on, an
 * expanded layout through bindRemoteViews. Every PendingIntent draws its request code from the
 * static requestCode counter, which is loaded from preferences at the start of each build and
 * saved back at the end. Headset-hook presses are counted in static counters and resolved 500 ms
 * after the first press: one press toggles play and pause, and two or more skip to the next track.
 */
package com.garrivia.musicapp.dialog;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;
import android.widget.RemoteViews;

import com.garrivia.musicapp.activity.MainActivity;
import com.garrivia.musicapp.model.SortableTrack;
import com.garrivia.musicapp.playback.PlaybackControl;
import com.garrivia.musicapp.service.PlaybackService;
import com.musicplayer.garrivia.mp3.R;

public class NotificationHelper {
    // media button
    static int pressCount = 0;
    /**
     * Counts headset-hook presses inside the current 500 ms window. The delayed runnable reads it
     * to choose an action and then resets it together with pressCount.
     */
    static int clickCount = 0;
    /**
     * Shared request-code counter for every PendingIntent built here. buildNotification overwrites
     * it from PrefKeys.REQ_CODE at the start of each build and stores it back at the end, so the
     * value persists between builds.
     */
    private static int requestCode;

    /**
     * Kept across builds, so settings applied to it, such as the style, stay in place until they
     * are replaced.
     */
    private static NotificationCompat.Builder notificationBuilder;
    /** The session of the last build, released when the next build makes its own. */
    private static MediaSessionCompat mMediaSession;

    private double ratioA;
    private double ratioB;
    private double ratioC;
    private double ratioD;
    private String channelLabel;
    private String tickerLabel;
    private String titleLabel;
    private int sizeA;
    private int sizeB;
    private int sizeC;
    private int sizeD;
    private int sizeE;
    private String iconLabel;
    private double ratioE;
    private int sizeF;
    private String groupLabel;
    private int sizeG;
    private String actionLabel;
    private int sizeH;
    private double ratioF;
    private int sizeI;

    public NotificationHelper() {
        initDefaults();
    }

    static {
        // Starting value before any build. buildNotification replaces it with the stored value,
        // using the same 10 as the default when nothing is stored.
        requestCode = 10;
    }

    /**
     * Build notification
     *
     * @param context Context
     * @return Notification
     */
    public static Notification buildNotification(Context context) {
        // build notification
        // Using RemoteViews to bind custom layouts into Notification
        requestCode = PrefsHelper.getPreferences(context).getInt(PrefKeys.REQ_CODE, 10);
        // The queue position must point at a valid item. The same item feeds both layouts, so the
        // compact and expanded views always show one track.
        final SortableTrack item = PlayQueue.queue.get(PlayQueue.currentIndex);
        RemoteViews mNotifyView = new RemoteViews(context.getPackageName(),
                R.layout.custom_notification);

        // Tap on notification to get back to application
        Intent notifyIntent = new Intent(context,
                MainActivity.class);
        notifyIntent.setAction("action_expanded_panel");
        // With a stored value of 10, this intent gets request code 28 and the counter moves to 11.
        // FLAG_UPDATE_CURRENT updates a matching existing PendingIntent in place instead of
        // failing or duplicating it.
        PendingIntent openAppPendingIntent =
                PendingIntent.getActivity(context, requestCode++ + 18, notifyIntent,
                        PendingIntent
                                .FLAG_UPDATE_CURRENT);

        // Create a new Notification Builder object
        if (notificationBuilder == null) {
            // Created only on the first build. Only the small icon is set here; the content comes
            // from the RemoteViews assigned after build().
            notificationBuilder = new NotificationCompat.Builder(
                    context)
                    .setSmallIcon(R.mipmap.ic_launcher);
        }

        // Lollipop and above: attach a media session
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Runs on every build, so each call releases the last session, activates a new one and
            // replaces the builder's style.
            attachMediaSession(context, notificationBuilder);
        }
        // The builder is built before the custom views are bound. The contentView assignment below
        // then overrides the compact view the builder produced.
        Notification mNotification = notificationBuilder.build();

        // Binding the compact layout with mBigLayout false leaves its previous button without an
        // intent. This bind advances requestCode by six.
        bindRemoteViews(context, mNotifyView, item, false);
        mNotification.contentView = mNotifyView;

        // setup bigContentView
        // Notification with EXPANDED_LAYOUT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            RemoteViews mNotifyViewExpanded = new RemoteViews(context.getPackageName(),
                    R.layout.custom_notification_expanded);

            // The second bind draws six more request codes. On Jelly Bean and later, a build
            // starting from a stored value of 10 ends at 23; on older versions it ends at 17.
            bindRemoteViews(context, mNotifyViewExpanded, item, true);
            mNotification.bigContentView = mNotifyViewExpanded;
        }

        mNotification.contentIntent = openAppPendingIntent;
        // Saving after both binds lets the next build, even in a new process, start past every
        // code used here. apply() writes asynchronously.
        PrefsHelper.getPreferences(context).edit().putInt(PrefKeys.REQ_CODE, requestCode).apply();

        return mNotification;
    }

    /**
     * Attaches a MediaSessionCompat to the builder so that media buttons
     * (e.g. the headset hook) control playback.
     *
     * @param context Context
     * @param builder NotificationCompat.Builder
     */
    private static void attachMediaSession(final Context context, NotificationCompat.Builder
            builder) {
        // Releasing the previous session first keeps only one session from this helper alive. The
        // first call finds null and skips the release.
        if (mMediaSession != null) mMediaSession.release();
        mMediaSession = new MediaSessionCompat(context, "MediaNotification");
        // The session is activated and flagged for media buttons and transport controls before the
        // callback is set.
        mMediaSession.setActive(true);
        mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat
                .FLAG_HANDLES_TRANSPORT_CONTROLS);

        // The callback captures context, which the delayed runnable later passes to the
        // PlaybackControl calls.
        mMediaSession.setCallback(new MediaSessionCompat.Callback() {
            // Assigns fixed values to the callback's own fields. It runs once when the callback is
            // created and again at the end of each media-button event.
            public String initCallbackState() {
                sessionRatioB = 1.6965835850324304e-178;
                sessionRatioC = 1.0078851339800119E103;
                sessionLabelC = "cTnxVhlmlJbe";
                sessionLabelA = "KDmOkKUtRwuV";
                sessionLabelB = "vLgchffdg1xM";
                sessionCount = 33;
                sessionRatioA = 5.0561999132621776e-61;
                double diffA = sessionRatioA - sessionRatioC;
                double diffB = sessionRatioC - sessionRatioB;
                sessionLabelB.concat(sessionLabelA);
                return "Ap9MeeHkB9jp1jLsK4jU";
            }

            private double sessionRatioB;

            private double sessionRatioC;

            private String sessionLabelC;

            private String sessionLabelA;

            private String sessionLabelB;

            private int sessionCount;

            private double sessionRatioA;

            {
                initCallbackState();
            }

            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                boolean isHandled = false;
                // The key event travels in the intent's extras under Intent.EXTRA_KEY_EVENT. When
                // it is absent, the method returns false, reporting the event as not handled.
                final Bundle bundle = mediaButtonEvent.getExtras();
                final KeyEvent keyEvent = (KeyEvent) bundle.get(Intent.EXTRA_KEY_EVENT);

                if (keyEvent == null) {
                    isHandled = false;
                } else {
                    final int action = keyEvent.getAction();
                    // A new Handler is created for each event and bound to the looper of the
                    // delivering thread. The delayed runnable runs on that same thread.
                    final Handler handler = new Handler();

                    switch (keyEvent.getKeyCode()) {
                        case KeyEvent.KEYCODE_HEADSETHOOK:
                            // handle single and double press
                            if (action == KeyEvent.ACTION_DOWN) {
                                // Only ACTION_DOWN is counted, so one press-and-release adds one
                                // click. pressCount decides whether to schedule the runnable, and
                                // clickCount decides what it does.
                                pressCount += 1;
                                clickCount += 1;

                                // Reads the counters only when it runs, so presses made after it
                                // was posted but before it fires still change its decision.
                                Runnable clickRunnable = new Runnable(){
                                    {
                                        initRunnableState();
                                    }

                                    @Override
                                    public void run() {
                                        // The user only pressed the button once.
                                        if (clickCount == 1) {
                                            DebugLog.logDebug("MediaSessionCompat", "single click");
                                            // Paused means play, otherwise pause, the same rule
                                            // bindRemoteViews uses for the play/pause button.
                                            if (PlayQueue.paused) {
                                                PlaybackControl.play(context);
                                            } else {
                                                PlaybackControl.pause(context);
                                            }
                                        }
                                        // The user pressed the button twice.
                                        if (clickCount >= 2) {
                                            DebugLog.logDebug("MediaSessionCompat", "double click");
                                            // Three or more presses in one window also reach this
                                            // branch, and they still skip only one track.
                                            PlaybackControl.next(context);
                                        }
                                        // Resetting both counters closes the window. The next
                                        // ACTION_DOWN sees pressCount 1 again and posts a fresh
                                        // runnable.
                                        clickCount = 0;
                                        pressCount = 0;
                                        initRunnableState();
                                    }

                                    public String initRunnableState() {
                                        clickRatioB = 1.4360043331453564E146;
                                        clickStepD = 35;
                                        clickDelay = 59;
                                        clickStepE = 20;
                                        clickLabelB = "bYWVTonYvYmm";
                                        clickLimit = 22;
                                        clickStepC = 5;
                                        clickRatio = -1.1706557063684971E145;
                                        clickBase = 78;
                                        clickStepB = 1;
                                        clickOffset = 16;
                                        clickStepA = 1;
                                        clickSpan = 61;
                                        clickLabelA = "gFUgwqRhVITE";
                                        int sumClick = clickBase + clickStepE;
                                        clickLabelB.concat(clickLabelA);
                                        return "v9duwzROJVNvhXQvNnj5";
                                    }

                                    private int clickSpan;
                                    private int clickOffset;
                                    private int clickLimit;
                                    private int clickDelay;
                                    private int clickStepA;
                                    private int clickBase;
                                    private int clickStepB;
                                    private int clickStepE;
                                    private int clickStepC;
                                    private double clickRatio;
                                    private double clickRatioB;
                                    private String clickLabelB;
                                    private String clickLabelA;
                                    private int clickStepD;
                                };

                                // Only the first press posts the runnable. With presses at 0 ms
                                // and 300 ms, the runnable runs at 500 ms, finds clickCount 2 and
                                // calls next; the second press posts nothing.
                                switch (pressCount) {
                                    case 1:
                                        DebugLog.logDebug("MediaSessionCompat", "getKeyCode: " +
                                                keyEvent.getKeyCode());
                                        handler.postDelayed(clickRunnable, 500);
                                        break;
                                    default:
                                        break;
                                }
                            }

                            // Pause/Play [KEY CODE: HEADSETHOOK]
                            isHandled = true;
                            break;

                        // Every other key code also returns true with no playback action. Because
                        // super is not called, the base callback's default key mapping does not
                        // run either.
                        default:
                            // This is not a headset hook event.
                            isHandled = true;
                            break;
                    }
                }
                // Runs on every path before returning, including the null key-event case.
                initCallbackState();
                return isHandled;
            }

        });

        // MediaStyle carries the session token, linking the notification to this session. setStyle
        // replaces whatever style the shared builder held from the previous build.
        android.support.v4.media.app.NotificationCompat.MediaStyle style =
                new android.support.v4.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(mMediaSession.getSessionToken());

        builder.setStyle(style);
    }

    /**
     * Update the RemoteViews
     *
     * @param context    Context for getting the application's package name
     * @param mNotifyView RemoteViews
     * @param item       Song
     * @param mBigLayout boolean
     */
    private static void bindRemoteViews(Context context, RemoteViews mNotifyView, SortableTrack
            item, boolean mBigLayout) {
        // This extra increment means one bind advances requestCode by six. With 11 on entry, play
        // gets 31 (12 + 19), pause 33, stop 39, and the counter ends at 17.
        requestCode += 1;
        /*
         * Notification Button controller
         *
         * Perform intent onClick of button
         *
         * PendingIntent			|	meaning/effect
         *-------------------------+--------------------------------
         * action_play              |   Play
         * action_pause             |   Pause
         * action_next              |   Next
         * action_previous          |   Back
         * action_stop              |   Stop
         */

        // Play Button
        final Intent notifyPlayIntent = new Intent(context,
                PlaybackService.class);
        notifyPlayIntent.setAction("action_play");
        PendingIntent playPendingIntent = PendingIntent.getService(context, requestCode++ + 19,
                notifyPlayIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Pause Button
        final Intent notifyPauseIntent = new Intent(
                context,
                PlaybackService.class);
        notifyPauseIntent.setAction("action_pause");
        PendingIntent pausePendingIntent = PendingIntent.getService(context, requestCode++ + 20,
                notifyPauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Previous Button
        Intent notifyPreviousIntent = new Intent(
                context,
                PlaybackService.class);
        notifyPreviousIntent.setAction("action_previous");
        PendingIntent previousPendingIntent = PendingIntent.getService(context, requestCode++ +
                22, notifyPreviousIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        // Next Button
        Intent notifyNextIntent = new Intent(context,
                PlaybackService.class);
        notifyNextIntent.setAction("action_next");
        PendingIntent nextPendingIntent = PendingIntent.getService(context, requestCode++ + 21,
                notifyNextIntent, PendingIntent
                        .FLAG_UPDATE_CURRENT);

        // Stop Button
        Intent notifyStopIntent = new Intent(context,
                PlaybackService.class);
        notifyStopIntent.setAction("action_stop");
        PendingIntent stopPendingIntent = PendingIntent.getService(context, requestCode++ + 23,
                notifyStopIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Finally, update the notification's text with text specified within the arguments
        mNotifyView.setTextViewText(R.id.song_title, item.getTitle());
        mNotifyView.setTextViewText(R.id.song_artist, item.getArtist());
        // Next and stop are bound in both layouts.
        mNotifyView.setOnClickPendingIntent(R.id.btn_next_song, nextPendingIntent);
        mNotifyView.setOnClickPendingIntent(R.id.btn_cancel_notify, stopPendingIntent);
        if (mBigLayout) {
            // Only the expanded layout gets an intent on the previous button.
            mNotifyView.setOnClickPendingIntent(R.id.btn_pre_song, previousPendingIntent);
        }
        // Must match the single-click rule in onMediaButtonEvent. While paused the
        // button shows play and sends action_play; otherwise it shows pause and sends
        // action_pause.
        if (PlayQueue.paused) {
            mNotifyView.setImageViewResource(R.id.btn_play_pause, R.drawable
                    .ic_play_arrow_white_24px);
            mNotifyView.setOnClickPendingIntent(R.id.btn_play_pause, playPendingIntent);
        } else {
            mNotifyView.setImageViewResource(R.id.btn_play_pause, R.drawable.ic_pause_white_24px);
            mNotifyView.setOnClickPendingIntent(R.id.btn_play_pause, pausePendingIntent);
        }

        // Load album art, falling back to a placeholder
        Bitmap currentAlbumBitmap = ArtworkLoader.loadArtwork(context
                .getApplicationContext(), item.getAlbumId());

        if (currentAlbumBitmap != null)
            mNotifyView.setImageViewBitmap(R.id.album_art, currentAlbumBitmap);
        else
            mNotifyView.setImageViewResource(R.id.album_art, R.drawable.ic_music_thumbnail);
    }

    /**
     * Runs from the constructor and touches only instance fields. It has no effect on the static
     * notification, counter or session state above.
     */
    public String initDefaults() {
        titleLabel = "N1yjwLSqpQ6c";
        sizeI = 5;
        ratioA = -2.0307816338630043e-298;
        sizeG = 26;
        ratioC = -1.9829930311539946e-218;
        sizeE = 80;
        sizeD = 77;
        ratioD = -5.405246990154148E235;
        ratioF = -5.714936956411375e-99;
        tickerLabel = "QvKslh3DLlks";
        groupLabel = "mx4KaBsngD8a";
        channelLabel = "LGrGlg5RXGN5";
        actionLabel = "PQ1vqcKknArQ";
        sizeA = 86;
        sizeF = 85;
        iconLabel = "OuoFj9KDlFXV";
        ratioE = 5.480631139990886E47;
        ratioB = 2.362961732548004E92;
        sizeH = 3;
        sizeB = 17;
        sizeC = 4;
        int sumA = sizeE + sizeB;
        int sumB = sizeB + sizeI;
        int sumC = sizeI + sizeA;
        double diffA = ratioA - ratioC;
        return "JXKXtIjOfDWtqoQvXAEa";
    }
}
