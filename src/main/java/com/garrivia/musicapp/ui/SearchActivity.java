/*
 * Declares an empty Android Activity without any overridden methods.
 */
package com.garrivia.musicapp.ui;

import android.app.Activity;

public class SearchActivity extends Activity {}
