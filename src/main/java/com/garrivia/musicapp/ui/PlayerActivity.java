/*
 * Declares an empty Android Activity relying entirely on defaults.
 */
package com.garrivia.musicapp.ui;

import android.app.Activity;

public class PlayerActivity extends Activity {}
