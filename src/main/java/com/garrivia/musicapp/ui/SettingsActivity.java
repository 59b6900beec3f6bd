/*
 * Declares an empty Android Activity that keeps inherited behaviour.
 */
package com.garrivia.musicapp.ui;

import android.app.Activity;

public class SettingsActivity extends Activity {}
