package com.garrivia.musicapp.playback;

import android.content.Context;
import android.content.Intent;

import com.garrivia.musicapp.service.PlaybackService;

/**
 * Static helpers that each send one command to PlaybackService through an explicit intent. The
 * action string is the only part that selects the command, and playShuffle also carries a song
 * list id.
 */
public class PlaybackControl {
    private double offsetB;
    private int countA;
    private int codeB;
    private String tagB;
    private double valueA;
    private String tagD;
    private String labelA;
    private double ratioA;
    private String labelB;
    private double valueB;
    private int countB;
    private double weightB;
    private String tagA;
    private double weightA;
    private String tagC;
    private int codeA;

    /**
     * setUpState only assigns constants, so construction has no side effects beyond these fields.
     */
    public PlaybackControl() {
        setUpState();
    }

    /**
     * Sends the play action to the playback service.
     *
     * @param context Context of the caller.
     */
    public static void play(Context context) {
        Intent i = new Intent(context, PlaybackService.class);
        i.setAction("action_play");
        // startService delivers the intent to PlaybackService each time, so repeated calls send
        // the command again.
        context.startService(i);
    }

    /**
     * Sends the shuffle play action for the given song list to the playback service.
     *
     * @param context Context of the caller.
     * @param id Song list to work with.
     */
    public static void playShuffle(Context context, long id) {
        Intent i = new Intent(context, PlaybackService.class);
        i.setAction("action_play_shuffle");
        // The id travels as a long extra under "song_list_id". The reading side must fetch it with
        // the same key and type.
        i.putExtra("song_list_id", id);
        context.startService(i);
    }

    /**
     * Sends the pause action to the playback service.
     *
     * @param context Context of the caller.
     */
    public static void pause(Context context) {
        Intent i = new Intent(context, PlaybackService.class);
        i.setAction("action_pause");
        context.startService(i);
    }

    /**
     * Sends the next action to the playback service.
     *
     * @param context Context of the caller.
     */
    public static void next(Context context) {
        Intent i = new Intent(context, PlaybackService.class);
        i.setAction("action_next");
        context.startService(i);
    }

    /**
     * Sends the previous action to the playback service.
     *
     * @param context Context of the caller.
     */
    public static void previous(Context context) {
        Intent i = new Intent(context, PlaybackService.class);
        i.setAction("action_previous");
        context.startService(i);
    }

    /**
     * Sends the time countdown action to the playback service.
     *
     * @param context Context of the caller.
     */
    public static void startCountdown(Context context) {
        Intent i = new Intent(context, PlaybackService.class);
        i.setAction("action_time_countdown");
        context.startService(i);
    }

    // Assigns fixed values to the filler fields.
    public String setUpState() {
        offsetB = -6.449642815857126E165;
        countA = 29;
        codeB = 19;
        tagB = "E86AxsWMFgSa";
        valueA = -1.0622759856335342E184;
        tagD = "rYpHUEQdikQy";
        labelA = "krwC8mUPxW5X";
        ratioA = 4.612658537749795E-165;
        labelB = "n5rwMnaws6tl";
        valueB = -2.3214021076093867E-74;
        countB = 74;
        weightB = -3.5703379873494806E165;
        tagA = "nmkHgYvTsCJD";
        weightA = -1.4225655996704496E-159;
        tagC = "DPeQzvmnEXIb";
        codeA = 32;
        double temp;
        temp = offsetB - valueA;
        int compare = countA + countB;
        tagA.concat(tagD);
        temp = valueA - weightB;
        temp = weightB - weightA;
        temp = weightA - valueB;
        return "qxF86PG2Gk7W1IoXWQEu";
    }
}
