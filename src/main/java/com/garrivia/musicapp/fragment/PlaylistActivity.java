/*
 * Declares an empty activity that adds nothing to the platform Activity.
 */
package com.garrivia.musicapp.fragment;

import android.app.Activity;

public class PlaylistActivity extends Activity {

}
