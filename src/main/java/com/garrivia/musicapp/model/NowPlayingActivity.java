/*
 * Declares an empty Android Activity with no overridden lifecycle methods.
 */
package com.garrivia.musicapp.model;

import android.app.Activity;

public class NowPlayingActivity extends Activity {}
