/*
 * Declares an empty Android Activity; no methods are overridden.
 */
package com.garrivia.musicapp.ui;

import android.app.Activity;

public class LibraryActivity extends Activity {}
