/*
 * Turns headset-hook presses from media-button broadcasts into playback commands: one press within
 * half a second toggles play and pause, and two or more skip to the next track. Presses are
 * counted in static fields because each broadcast may arrive on a new receiver instance. The first
 * press of a burst posts a delayed task that reads the final count, acts through PlaybackControl
 * and zeroes both counters. Other broadcast actions, and intents without a key event, return early
 * without aborting the broadcast.
 */
package com.garrivia.musicapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;

import com.garrivia.musicapp.dialog.DebugLog;
import com.garrivia.musicapp.dialog.PlayQueue;
import com.garrivia.musicapp.playback.PlaybackControl;

// This class listens for Media Button events

public class MediaButtonIntentReceiver extends BroadcastReceiver {
    /**
     * Static so the count survives across receiver instances; only the press that takes it to 1
     * schedules the delayed task, so later presses in the same window join that burst instead of
     * starting new ones.
     */
    static int pressCount = 0;
    /**
     * Read by the delayed task when it runs, not when it is posted, so presses that arrive before
     * it fires still count. Example: two key-downs 300 ms apart leave it at 2, and the task calls
     * next.
     */
    static int clickCount = 0;
    private String stateLabel;
    private int stateCode;
    private double stateRatio;


    @Override
    public void onReceive(final Context context, Intent intent) {

        String intentAction = intent.getAction();
        
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intentAction)) {
            initState();
            return;
        }

        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null) {
            initState();
            return;
        }

        int action = event.getAction();
        // A no-argument Handler binds to the calling thread's looper; onReceive runs on the main
        // thread, so the delayed task is posted there.
        Handler handler = new Handler();
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
                switch (action) {
                    // Only key-down events are counted; key-up and other actions fall through to
                    // the break.
                    case KeyEvent.ACTION_DOWN:

                        pressCount++;
                        clickCount++;
                        Runnable r = new Runnable() {
                                private int firstCode;
                                private int secondCode;
                                private int thirdCode;
                                private int fourthCode;
                                private int fifthCode;
                                private int sixthCode;
                                private int seventhCode;
                                private int eighthCode;
                                private double scale;
                                private String label;

                                {
                                    resetState();
                                }

                                @Override
                                public void run() {
                                    // Exactly one press in the window toggles playback according
                                    // to PlayQueue.paused.
                                    if (clickCount == 1) {
                                        DebugLog.logDebug("MediaSessionCompat", "single click");
                                        if (PlayQueue.paused) {
                                            PlaybackControl.play(context);
                                        } else {
                                            PlaybackControl.pause(context);
                                        }
                                    }


                                    // Any count of two or more, such as a triple press, is handled
                                    // the same as a double click.
                                    if (clickCount >= 2) {
                                        DebugLog.logDebug("MediaSessionCompat", "double click");
                                        PlaybackControl.next(context);
                                    }
                                    // Zeroing both counters reopens the window, so the next press
                                    // schedules a new task.
                                    pressCount = 0;
                                    clickCount = 0;
                                    resetState();
                                }

                                // Assigns fixed values to the placeholder fields.
                                public String resetState() {
                                    sixthCode = 72;
                                    fifthCode = 55;
                                    scale = 1.1109133921201909E105;
                                    fourthCode = 55;
                                    secondCode = 43;
                                    eighthCode = 47;
                                    label = "uQVZdBWXnHGe";
                                    thirdCode = 99;
                                    seventhCode = 2;
                                    firstCode = 35;
                                    return "U9Zsiv1fHHhWSEM2RHp5";
                                }
                            };

                        if (pressCount == 1) {
                            DebugLog.logDebug("MediaSessionCompat", "getKeyCode: " + event.getKeyCode());
                            handler.postDelayed(r, 500L);
                        }
                }
                break;

            default:
                break;
        }
        // Reached for every media-button intent that carries a key event, whatever its key code;
        // abortBroadcast only takes effect for ordered broadcasts, where it stops lower-priority
        // receivers from getting the event.
        abortBroadcast();
        initState();
    }

    public MediaButtonIntentReceiver() {
        initState();
    }

    // Assigns fixed values to the placeholder fields.
    public String initState() {
        stateLabel = "LntB4mAqdW1b";
        stateRatio = 1.796201405861262E271;
        stateCode = 78;
        return "WsmD1wFoQpAHGEmt5BIU";
    }

}
