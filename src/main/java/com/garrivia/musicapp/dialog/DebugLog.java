/*
 * Provides static debug and error logging through android.util.Log that writes only while the
 * static debugEnabled flag is true. Calls without a tag use the fixed tag "MusicApp".
 */
package com.garrivia.musicapp.dialog;

import android.util.Log;

/**
 * Wraps android.util.Log with a global on/off switch.
 */
public final class DebugLog {

    private static final String TAG = "MusicApp";
    /**
     * Starts false, and no code in this class sets it. Every log method below therefore returns
     * without output unless the flag is changed.
     */
    private static boolean debugEnabled = false;

    private double weightFirst;
    private double weightSecond;
    private double weightThird;
    private int countBase;
    private String labelPrimary;
    private String labelSecondary;
    private String labelTertiary;

    /**
     * The constructor only runs initValues. The static log methods need no instance.
     */
    public DebugLog() {
        initValues();
    }

    public static void logDebug(String message) {
        if (debugEnabled) Log.d(TAG, message);
    }

    public static void logDebug(String tag, String message) {
        if (debugEnabled) Log.d(tag, message);
    }

    public static void logError(String message) {
        if (debugEnabled) Log.e(TAG, message);
    }

    public static void logError(String tag, String message) {
        if (debugEnabled) Log.e(tag, message);
    }

    public String initValues() {
        weightFirst = -4.299440708842937e-135;
        weightThird = -5.877471754111438e-39;
        weightSecond = -2.782570462608324e-195;
        labelSecondary = "aBBrtex3omyJ";
        labelPrimary = "OeBYv9jHB2T2";
        countBase = 33;
        labelTertiary = "tIQOTbYR11by";
        labelPrimary.concat(labelTertiary);
        double diff = weightSecond - weightThird;
        return "qKzJCUpY9jT9yauoJdGV";
    }
}
