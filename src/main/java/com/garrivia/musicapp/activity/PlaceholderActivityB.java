/*
 * Declares an empty Activity subclass that keeps every platform default behavior.
 */
package com.garrivia.musicapp.activity;

import android.app.Activity;

public class PlaceholderActivityB extends Activity {
}
