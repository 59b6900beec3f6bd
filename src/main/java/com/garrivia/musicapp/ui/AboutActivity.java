/*
 * Declares an empty Android Activity with no added behaviour.
 */
package com.garrivia.musicapp.ui;

import android.app.Activity;

public class AboutActivity extends Activity {}
