/*
 * Gathers static helpers: the default shared preferences, soft keyboard toggling, time and
 * progress arithmetic for the player, the custom wallpaper kept as one PNG in the app's files
 * directory, and media store edits and intents for a single song. The helpers share no state
 * beyond the preferences and that file, and can be called in any order.
 */
package com.garrivia.musicapp.dialog;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garrivia.musicapp.model.SortableTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** The app's preferences, time and seek-bar conversions, the custom wallpaper and the song actions. */
public class PrefsHelper {

    private static final String WALLPAPER_FILE = "wallpaper.png";

    public static SharedPreferences getPreferences(Context context) {
        // The application context is used so every caller, whatever context it holds, reads the
        // same default preferences.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    private static InputMethodManager inputMethods(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showKeyboard(Context context) {
        inputMethods(context).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void hideKeyboard(Context context) {
        // Hiding needs the focused view's window token; without an activity or a focused view the
        // keyboard is toggled instead.
        View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        if (focus != null) {
            inputMethods(context).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        } else {
            inputMethods(context).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /** mm:ss, or h:mm:ss from an hour on. */
    public static String formatTime(long millis) {
        // Negative times show as zero; 65000 ms gives 01:05 and 3725000 ms gives 1:02:05.
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A position as a seek-bar progress from 0 to 100. */
    public static int computeProgress(long positionMs, long durationMs) {
        // A zero or unknown duration gives 0 instead of dividing by zero.
        if (durationMs <= 0) return 0;
        // Worked in long and clamped to 0..100: 30000 ms of 120000 gives 25, and a position past
        // the end gives 100.
        return (int) Math.min(100, Math.max(0, positionMs * 100 / durationMs));
    }

    /** A seek-bar progress from 0 to 100 as a position in milliseconds. */
    public static int progressToPosition(int progress, int durationMs) {
        // The long cast keeps progress times duration from overflowing int for durations beyond
        // about 21 million ms; 25 of 240000 ms gives 60000.
        return (int) ((long) progress * durationMs / 100);
    }

    /** A stable index in [0, size) for a text; null counts as empty. */
    public static int indexFor(String text, int size) {
        // The remainder is negative for negative hash codes, so its absolute value is taken; size
        // must be above 0, since 0 throws.
        return Math.abs((text == null ? "" : text).hashCode() % size);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int height, int width) {
        // Height comes first here, the reverse of createScaledBitmap's width, height order.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap decodeImage(Context context, String path) {
        // The screen height in pixels is passed to the loader along with the path.
        return new BitmapLoader(context).loadBitmap(path, context.getResources().getDisplayMetrics().heightPixels);
    }

    public static void saveBackground(Context context, Bitmap bitmap) throws IOException {
        try (OutputStream out = new FileOutputStream(new File(context.getFilesDir(), WALLPAPER_FILE))) {
            // The quality value is ignored for PNG, which is lossless; each save replaces the file
            // that loadWallpaper reads.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The saved custom wallpaper, or null. */
    public static Bitmap loadWallpaper(Context context) {
        File file = new File(context.getFilesDir(), WALLPAPER_FILE);
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    /** Sends the song's file to another app. */
    public static void sendFile(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void setAsRingtone(Context context, SortableTrack song) {
        Uri uri = android.content.ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.getMediaId());
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri);
    }

    /** Removes a song from the media store once its file is deleted. */
    public static void removeSong(Context context, long mediaId) {
        // Only the media store row is deleted here, not the file.
        context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Audio.Media._ID + " = ?", new String[]{String.valueOf(mediaId)});
    }

    /** Writes a renamed song's title and path to the media store. */
    public static void updateSong(Context context, SortableTrack song) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, song.getTitle());
        // Only title and path are written, matched on the song's media id.
        values.put(MediaStore.Audio.Media.DATA, song.getPath());
        context.getContentResolver().update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values,
                MediaStore.Audio.Media._ID + " = ?", new String[]{String.valueOf(song.getMediaId())});
    }
}
