/*
 * Declares an empty Android Activity that inherits all default behaviour.
 */
package com.garrivia.musicapp.model;

import android.app.Activity;

public class QueueActivity extends Activity {}
