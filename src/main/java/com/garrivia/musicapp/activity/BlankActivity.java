/*
 * Declares an activity that adds nothing to the platform Activity it extends.
 */
package com.garrivia.musicapp.activity;

import android.app.Activity;

public class BlankActivity extends Activity {
}
