/*
 * Declares an Activity subclass that adds nothing to the Activity it inherits.
 */
package com.garrivia.musicapp.adapter;

import android.app.Activity;

/**
 * Has no members, so every lifecycle method runs the Activity default.
 */
public class FallbackActivity extends Activity {
}
