/*
 * Declares an empty activity with nothing added to the base Activity.
 */
package com.garrivia.musicapp.playback;

import android.app.Activity;

public class LibraryActivity extends Activity {

}
